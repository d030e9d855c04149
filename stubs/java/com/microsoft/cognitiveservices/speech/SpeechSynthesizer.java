/** Stand-in for the Azure speech synthesizer (the cloud voice isn't rebuilt): records what it was asked to speak, plays nothing. */
package com.microsoft.cognitiveservices.speech;

import android.util.Log;

public class SpeechSynthesizer {
    /** What was spoken last, for tests to read. */
    public static volatile String lastSpokenText;
    public static volatile String lastSpokenLanguage;

    private final SpeechConfig config;

    public SpeechSynthesizer(SpeechConfig config) {
        this.config = config;
    }

    public SpeechSynthesisResult SpeakText(String text) {
        lastSpokenLanguage = config.getSpeechSynthesisLanguage();
        lastSpokenText = text;
        Log.i("SpeechSynthesizer", "speak (stand-in) [" + lastSpokenLanguage + "] " + text);
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted);
    }
}
