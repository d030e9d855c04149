/** Stand-in for the Azure speech synthesizer (the cloud voice isn't rebuilt): records what it was asked to speak, plays nothing. */
package com.microsoft.cognitiveservices.speech;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class SpeechSynthesizer {
    /** What was spoken last, for tests to read. */
    public static volatile String lastSpokenText;
    public static volatile String lastSpokenLanguage;
    /** Synthesizers made and not closed yet, for tests to read. */
    public static final AtomicInteger open = new AtomicInteger();

    private final SpeechConfig config;

    public SpeechSynthesizer(SpeechConfig config) {
        this.config = config;
        open.incrementAndGet();
    }

    public SpeechSynthesisResult SpeakText(String text) {
        lastSpokenLanguage = config.getSpeechSynthesisLanguage();
        lastSpokenText = text;
        Log.i("SpeechSynthesizer", "speak (stand-in) [" + lastSpokenLanguage + "] " + text);
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted);
    }

    public void close() {
        open.decrementAndGet();
    }
}
