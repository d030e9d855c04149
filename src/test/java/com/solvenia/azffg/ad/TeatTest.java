/*
 * Records speech with TeatActivity and checks the WAV file it writes and the recognizer's empty
 * outcome. The test waits for the file to grow past the 44-byte header plus 6400 bytes, then moves
 * the clock five seconds so a no-speech message appears. Stop resets the button and leaves both
 * result fields empty. The header's sample rate, a little-endian int at byte 24, must read 16000
 * both after a normal stop and after the activity is destroyed mid-recording.
 */
package com.solvenia.azffg.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.R;
import com.solvenia.azffg.TeatActivity;
import com.solvenia.azffg.utils.FileUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 11: TeatActivity records a WAV and feeds the recognizer stand-in, which hears no words. */
public class TeatTest extends AppTestBase {

    @Test
    public void recordsWavAndShowsNothingHeard() throws Exception {
        ActivityController<TeatActivity> c = Robolectric.buildActivity(TeatActivity.class).setup();
        TeatActivity teat = c.get();
        File wav = new File(FileUtils.getOutputDirectory(teat), "Audio/youdao.wav");
        // Deleting the old file first makes the length waits measure only this recording.
        wav.delete();
        Button start = teat.findViewById(R.id.btn_start);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("asr start", ShadowToast.getTextOfLatestToast());
        waitFor(() -> wav.length() >= 44 + 6400); // the recorder writes as it records
        // Five idle seconds on the main looper let the no-speech message fire while the recorder
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("未检测到说话", ShadowToast.getTextOfLatestToast());
        teat.findViewById(R.id.btn_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("asr stop", ShadowToast.getTextOfLatestToast());
        assertEquals("START", start.getText().toString());
        assertEquals("", ((TextView) teat.findViewById(R.id.main_tv_result)).getText().toString());
        assertEquals("", ((TextView) teat.findViewById(R.id.tv_result_language)).getText().toString());

        // the app's rate (16 kHz) in the finished header
        byte[] bytes = Files.readAllBytes(wav.toPath());
        // Byte 24 of a standard WAV header holds the sample rate.
        assertEquals(16000, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(24));

        // closed while recording: the recorder stops with the screen and finishes the file
        start.performClick();
        waitFor(() -> wav.length() >= 44 + 6400);
        // Tearing down through destroy, with no stop click, must still leave a complete header.
        c.pause().stop().destroy();
        bytes = Files.readAllBytes(wav.toPath());
        assertEquals(16000, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(24));
    }
}
