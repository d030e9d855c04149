/** Stand-in for the Azure speech SDK's cancellation details (the stand-in never cancels). */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisCancellationDetails {
    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails();
    }
}
