/** Stand-in for the Youdao speech recognizer (no recognition service here): it takes the audio but hears no words. */
package com.youdao.ydasr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

/**
 * All callbacks run on the main thread. startConnect: onAsrStart; each inserted chunk: onAsrVolumeChange;
 * every timeoutStart without words: onAsrError(SILENT_START); stop: onAsrNext with empty text (final), onAsrStop.
 */
public class AsrManager implements LifecycleEventObserver {
    public boolean addWavHead;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ASRParams params;
    private final AsrListener listener;
    private volatile boolean connected;
    private final Runnable silentStart = new Runnable() {
        @Override
        public void run() {
            listener.onAsrError(AsrResultCode.SILENT_START);
            handler.postDelayed(this, params.getTimeoutStart());
        }
    };

    private AsrManager(ASRParams params, AsrListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public static AsrManager getInstance(Context context, String appKey, ASRParams params, AsrListener listener) {
        return new AsrManager(params, listener);
    }

    public void setASRLanguage(String from, String to) {
    }

    public void startConnect() {
        connected = true;
        handler.post(listener::onAsrStart);
        handler.postDelayed(silentStart, params.getTimeoutStart());
    }

    /** 16-bit little-endian PCM; the volume is its mean square in dB (0 for silence). */
    public void insertAudioBytes(byte[] bytes) {
        if (!connected) {
            return;
        }
        double sum = 0;
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            int s = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8));
            sum += s * s;
        }
        double meanSquare = sum / Math.max(1, bytes.length / 2);
        float volume = meanSquare < 1 ? 0f : (float) (10 * Math.log10(meanSquare));
        handler.post(() -> listener.onAsrVolumeChange(volume));
    }

    public void stop() {
        if (!connected) {
            return;
        }
        connected = false;
        handler.removeCallbacks(silentStart);
        handler.post(() -> {
            listener.onAsrNext(new AsrResult("", ""), true);
            listener.onAsrStop();
        });
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            connected = false;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
