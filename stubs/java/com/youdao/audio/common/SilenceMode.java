/** Stand-in for the Youdao audio library's silence handling modes (the one the app passes). */
package com.youdao.audio.common;

public enum SilenceMode {
    SILENCE_MODE_WITHOUT_SILENCE_FRAME
}
