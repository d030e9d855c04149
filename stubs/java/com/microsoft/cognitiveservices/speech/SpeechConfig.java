/** Stand-in for the Azure speech SDK's configuration (the cloud voice isn't rebuilt). */
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {
    private String synthesisLanguage;
    private String synthesisVoiceName;

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig();
    }

    public void setSpeechSynthesisLanguage(String language) {
        synthesisLanguage = language;
    }

    public String getSpeechSynthesisLanguage() {
        return synthesisLanguage;
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
        synthesisVoiceName = voiceName;
    }

    public String getSpeechSynthesisVoiceName() {
        return synthesisVoiceName;
    }
}
