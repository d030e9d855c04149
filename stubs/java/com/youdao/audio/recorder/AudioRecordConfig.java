/** Stand-in for the Youdao audio library's recording settings (android.media.AudioRecord arguments). */
package com.youdao.audio.recorder;

import android.media.AudioFormat;

public class AudioRecordConfig {
    final int audioSource;
    final int channelConfig;
    final int sampleRate;
    final int audioFormat;
    final int bufferSize;

    public AudioRecordConfig(int audioSource, int channelConfig, int sampleRate, int audioFormat, int bufferSize) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
    }

    int channels() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }
}
