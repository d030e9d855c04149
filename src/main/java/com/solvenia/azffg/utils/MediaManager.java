package com.solvenia.azffg.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one audio file at a time; a new call stops the one playing and reuses the player.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // A missing or unreadable file is only logged; the completion listener is not called.
            e.printStackTrace();
        }
    }
}
