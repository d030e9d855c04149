/** Stand-in for the Youdao audio library's recorder listener. */
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

public interface OnAudioRecordListener {
    void onStart();

    void onStop();

    void onSilence(long silenceCount);

    void onRelease();

    void onReady();

    void onAudioFrameRecorded(AudioChunkWrapper data);

    void onError(int code);
}
