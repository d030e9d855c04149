/** Stand-in for the Youdao audio library's silence detector settings (only "no detection" is used). */
package com.youdao.audio.recorder;

public class SilenceDetectorConfig {
    public static final SilenceDetectorConfig NO_SILENCE_CONFIG = new SilenceDetectorConfig();
}
