package com.solvenia.azffg.utils;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import jaygoo.widget.wlv.WaveLineView;

/**
 * Records from the microphone at 8000 Hz in 16-bit PCM and feeds a loudness value to the
 * WaveLineView about every 100 ms, until stopRecording is called.
 */
public class AudioRecordUtils {

    AudioRecord mAudioRecord;
    Object mLock;
    final static int SAMPLE_RATE_IN_HZ = 8000;
    public boolean isGetVoiceRun;
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    private WaveLineView viewLine;
    private Activity activity;

    public AudioRecordUtils(Activity activity, WaveLineView viewLine) {
        mLock = new Object();
        this.viewLine=viewLine;
        this.activity = activity;
    }

    /**
     * The animation starts even when a recording is already running. A second call then returns
     * without opening another recorder.
     */
    public void getNoiseLevel() {//波纹图
        viewLine.startAnim();
        if (isGetVoiceRun) {
            Log.e("zsy", "还在录着呢");
            return;
        }

        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        if (mAudioRecord == null) {
            Log.e("sound", "mAudioRecord初始化失败");
        }
        // Set before the thread starts, so a repeated call is rejected at once.
        isGetVoiceRun = true;
        // Each worker keeps to its own recorder and ends once a later call has opened another.
        final AudioRecord audioRecord = mAudioRecord;

        new Thread(new Runnable() {
            @Override
            public void run() {
                audioRecord.startRecording();
                short[] buffer = new short[BUFFER_SIZE];
                while (isGetVoiceRun && mAudioRecord == audioRecord) {
                    //r是实际读取的数据长度，一般而言r会小于buffersize
                    int r = audioRecord.read(buffer, 0, BUFFER_SIZE);
                    // The volume is the mean square in decibels. A steady amplitude of 1000 gives
                    // 10*log10(1,000,000) = 60.
                    long v = 0;
                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < buffer.length; i++) {
                        // v is a long because a single square can reach 32768^2 and the sum would
                        // overflow an int.
                        v += buffer[i] * buffer[i];
                    }
                    // 平方和除以读取长度，得到音量大小。
                    final double volume = 10 * Math.log10(v / (double) r);

                    synchronized (mLock) {
                        try {
                            // The timed wait paces UI updates to roughly one per 100 ms. Nothing
                            // in this class notifies mLock.
                            mLock.wait(100);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Maps 40 dB to 0 and adds 4 for each dB above it, so 60 dB
                                    // becomes 80.
                                    double ds = (volume - 40) * 4;
                                    viewLine.setVolume((int) ds);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Stop and release run on the worker thread after the flag clears or a later call
                // opened another recorder. The recorder stays open until the current read and wait
                // finish.
                audioRecord.stop();
                audioRecord.release();
                if (mAudioRecord == audioRecord) {
                    mAudioRecord = null;
                }
            }
        }).start();

    }

    public void stopRecording() {
        // Only clears the flag. The loop ends after its current pass.
        isGetVoiceRun = false;
    }

}
