/** Stand-in for the Youdao speech recognizer's listener. */
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

public interface AsrListener {
    void onAsrVolumeChange(float volume);

    void onAsrSilentEnd();

    void onAsrSilentStart();

    void onAsrRestart();

    void onBluetoothAudioConnected();

    void onAsrStart();

    void onAsrStop();

    void onAsrReconnecting();

    void onBluetoothAudioDisconnected();

    void onAsrError(AsrResultCode code);

    void onAsrNext(AsrResult result, boolean isFinal);
}
