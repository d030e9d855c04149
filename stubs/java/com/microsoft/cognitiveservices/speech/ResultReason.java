/** Stand-in for the Azure speech SDK's result reasons (the two the app checks). */
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    SynthesizingAudioCompleted,
    Canceled
}
