/** Stand-in for the Youdao audio library's WAV recorder: records 16-bit PCM with android.media.AudioRecord into a WAV file. */
package com.youdao.audio.recorder;

import android.media.AudioRecord;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * start(): onReady, onStart, then onAudioFrameRecorded for each chunk (recording thread).
 * stop(): waits for the recording thread, completes the WAV header, then onStop.
 * release(): stop(), then onRelease.
 */
public class AudioDefaultWavFileRecorder {
    private static final int ERROR_INIT = 1;
    private static final int ERROR_IO = 2;

    private final AudioRecordConfig config;
    private final File file;
    private final OnAudioRecordListener listener;
    private volatile boolean recording;
    private Thread thread;

    /**
     * This stub ignores the silence config, silence mode and cache directory and never calls
     * onSilence, whereas the Youdao recorder uses them to detect silence.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, SilenceDetectorConfig silenceDetectorConfig,
                                       SilenceMode silenceMode, File cacheDir, OnAudioRecordListener listener) {
        this.config = config;
        this.file = file;
        this.listener = listener;
    }

    public void start() {
        if (recording) {
            return;
        }
        AudioRecord audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                config.audioFormat, config.bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            listener.onError(ERROR_INIT);
            return;
        }
        RandomAccessFile out;
        try {
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
        } catch (IOException e) {
            audioRecord.release();
            listener.onError(ERROR_IO);
            return;
        }
        listener.onReady();
        audioRecord.startRecording();
        recording = true;
        listener.onStart();
        thread = new Thread(() -> record(audioRecord, out), "wav-recorder");
        thread.start();
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        listener.onStop();
    }

    public void release() {
        stop();
        listener.onRelease();
    }

    private void record(AudioRecord audioRecord, RandomAccessFile out) {
        int byteRate = config.sampleRate * config.channels() * 2;
        byte[] buffer = new byte[config.bufferSize];
        long dataLength = 0;
        long startNanos = System.nanoTime();
        try {
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    listener.onError(read);
                    break;
                }
                out.write(buffer, 0, read);
                dataLength += read;
                listener.onAudioFrameRecorded(new AudioChunkWrapper(Arrays.copyOf(buffer, read)));
                // keep to real time: a device's read blocks until the audio is there, a test's returns at once
                long aheadMillis = dataLength * 1000 / byteRate - (System.nanoTime() - startNanos) / 1_000_000;
                if (aheadMillis > 0) {
                    Thread.sleep(aheadMillis);
                }
            }
            writeHeader(out, dataLength, byteRate);
        } catch (IOException | InterruptedException e) {
            listener.onError(ERROR_IO);
        } finally {
            recording = false;
            audioRecord.stop();
            audioRecord.release();
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void writeHeader(RandomAccessFile out, long dataLength, int byteRate) throws IOException {
        int channels = config.channels();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataLength))
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(config.sampleRate).putInt(byteRate)
                .putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLength);
        out.seek(0);
        out.write(header.array());
    }
}
