/** Stand-in for the Azure speech SDK's configuration (the cloud voice isn't rebuilt). */
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {
    private String synthesisLanguage;

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig();
    }

    public void setSpeechSynthesisLanguage(String language) {
        synthesisLanguage = language;
    }

    public String getSpeechSynthesisLanguage() {
        return synthesisLanguage;
    }
}
