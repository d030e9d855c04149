/** Stand-in for the Azure speech SDK's cancellation details. */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisCancellationDetails {
    private final ResultReason reason;

    private SpeechSynthesisCancellationDetails(ResultReason reason) {
        this.reason = reason;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result.getReason());
    }

    @Override
    public String toString() {
        return "SpeechSynthesisCancellationDetails(stand-in) reason=" + reason;
    }
}
