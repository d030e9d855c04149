/** Stand-in for the Azure speech synthesizer (the cloud voice isn't rebuilt): records what it was asked to speak, plays nothing. */
package com.microsoft.cognitiveservices.speech;

import android.util.Log;

public class SpeechSynthesizer {
    /** What was spoken last, for tests to read. */
    public static volatile String lastSpokenText;
    public static volatile String lastSpokenLanguage;
    public static volatile String lastSpokenVoice;

    private final SpeechConfig config;

    public SpeechSynthesizer(SpeechConfig config) {
        this.config = config;
    }

    public SpeechSynthesisResult SpeakText(String text) {
        lastSpokenLanguage = config.getSpeechSynthesisLanguage();
        lastSpokenVoice = config.getSpeechSynthesisVoiceName();
        lastSpokenText = text;
        Log.i("SpeechSynthesizer", "speak (stand-in) [" + lastSpokenLanguage + "/" + lastSpokenVoice + "] " + text);
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted);
    }
}
