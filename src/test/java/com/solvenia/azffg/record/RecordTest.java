/*
 * Drives the history screens through Robolectric. Entries are written to the "jilu" store as JSON
 * before RecordActivity is built. Touch events then swipe a row open so it can be deleted, a tap
 * on a row opens RecordDetailsActivity, and the clear-all button empties the list and the store.
 * The details tests build RecordDetailsActivity with one SubsetBean in its "details" extra, pick a
 * voice from its dialog, and play the entry's recording through ShadowMediaPlayer. State passes
 * between screens only through SPUtils, so each test writes data before it builds the screen that
 * reads it.
 */
package com.solvenia.azffg.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.RealTimeBean;
import com.solvenia.azffg.bean.SubsetBean;
import com.solvenia.azffg.ui.MainActivity;
import com.solvenia.azffg.ui.record.RecordActivity;
import com.solvenia.azffg.ui.record.RecordDetailsActivity;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** History (job 8): the list under "jilu", swipe delete, clear all, and the details screen. */
public class RecordTest extends AppTestBase {

    /** An entry as MainActivity / TranslationResultsActivity write it. */
    static SubsetBean entry(String type, String text, String translation, String lang) {
        // Builds one history entry in the shape the list and details screens read; the source
        // language is always "zh-Hans", and only the type, the texts and the target language vary.
        SubsetBean s = new SubsetBean();
        s.setType(type);
        // The time is stored as a string of the current epoch milliseconds.
        s.setTime(System.currentTimeMillis() + "");
        s.setOriginaltext(text);
        s.setTranslation(translation);
        s.setOriginallang("zh-Hans");
        s.setTranslationlang(lang);
        return s;
    }

    /**
     * Sends one touch event at height 20 inside the view, then runs the main looper's pending work
     * so scrolls and animations it posts are applied before the caller asserts.
     */
    static void touch(View v, int action, float x, long t) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listSwipeDeleteOpenAndClearAll() {
        // Two entries are stored before the screen is built, so RecordActivity finds them when it
        // first loads.
        SPUtils.getInstance().put("jilu", GsonUtils.toJson(Arrays.asList(
                entry("输入翻译", "你好", "hello", "en"), entry("实时对话", "苹果", "apple", "en"))));
        ActivityController<RecordActivity> c = Robolectric.buildActivity(RecordActivity.class).setup();
        ViewGroup list = c.get().findViewById(R.id.record_recycler);
        // The type labels ("输入翻译", "实时对话") are on screen as well as each entry's source and
        // translation text.
        assertTrue(texts(list).containsAll(Arrays.asList("输入翻译", "你好", "hello", "苹果", "apple")));

        // Swipe the first row left: its delete button slides in; tap it.
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Every event carries its own time, and each move comes 50 ms after the one before, so the
        // list sees a steady drag.
        long t = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, 300, t);
        // The moves run from x = 280 down to 100 in steps of 20: ten moves, 200 px to the left of
        // the press at 300.
        for (int x = 280; x >= 100; x -= 20) touch(list, MotionEvent.ACTION_MOVE, x, t += 50);
        touch(list, MotionEvent.ACTION_UP, 100, t + 50);
        assertTrue(row.getScrollX() > 0);
        // The row is scrolled by exactly the width of its second child (the delete button), so
        // after the release it rests fully open, neither partly open nor beyond.
        assertEquals(row.getChildAt(1).getWidth(), row.getScrollX());
        row.findViewById(R.id.record_item_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the delete click and an idle, the first entry's text is gone from the list.
        assertFalse(texts(list).contains("你好"));

        // The remaining entry has moved up to row 0; the intent it starts must carry that entry,
        // so the translation read back is "apple".
        list.getChildAt(0).findViewById(R.id.record_item_content).performClick();
        assertEquals("apple", ((SubsetBean) started(RecordDetailsActivity.class).getSerializableExtra("details")).getTranslation());
        // The first screen is torn down before a new one is built, so the next check reads what
        // was stored, not what that screen still holds.
        c.pause().stop().destroy();

        // The deletion was stored: a new visit lists one entry; clearing all empties list and store.
        c = Robolectric.buildActivity(RecordActivity.class).setup();
        list = c.get().findViewById(R.id.record_recycler);
        // Only the undeleted entry is listed, which shows the swipe deletion was saved to "jilu".
        assertEquals(1, list.getChildCount());
        // the main screen below shows a stored row; clearing the history clears it too
        SPUtils.getInstance().put("realList", GsonUtils.toJson(Arrays.asList(new RealTimeBean("你好", "hello", false, 1, "zh-CN", "en-US", "", "", ""))));
        ViewGroup rows = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_recycler);
        assertEquals(1, rows.getChildCount());
        c.get().findViewById(R.id.deleted_data).performClick();
        // The confirm button is found by its text inside the activity's own window.
        viewWithText(c.get().getWindow().getDecorView(), "确认").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
        assertEquals(0, list.getChildCount());
        // After clearing, the "jilu" store is left as the empty string.
        assertEquals("", SPUtils.getInstance().getString("jilu"));
    }

    @Test
    public void detailsSpeakWithChosenVoiceAndPlayRecording() {
        // No real file is read: ShadowMediaPlayer is told this path lasts 2000 ms and prepares
        // with no delay.
        String path = "/sdcard/rec/record-1.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        SubsetBean e = entry("录音转文字", "", "good morning", "en-US");
        e.setAudioPath(path);
        // The duration "2" is shown on the details screen with a trailing "”" mark, as the
        // assertion below expects.
        e.setAudiiotime("2");
        RecordDetailsActivity a = Robolectric.buildActivity(RecordDetailsActivity.class,
                new Intent().putExtra("details", e)).setup().get();
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("录音转文字", "good morning", "2”")));

        a.findViewById(R.id.details_text_layout).performClick();
        // The voice dialog fills only after the voice list arrives, so the wait is for the dialog
        // and for a voice row inside it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ryan（英式男声）") != null);
        View voices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(voices).contains("Jenny（美式女声）"));
        viewWithText(voices, "Ryan（英式男声）").performClick();
        waitFor(() -> "good morning".equals(SpeechSynthesizer.lastSpokenText));
        // The spoken language is the chosen voice's ("en-GB"), not the entry's stored "en-US".
        assertEquals("en-GB", SpeechSynthesizer.lastSpokenLanguage);

        View image = a.findViewById(R.id.voice_play_image);
        a.findViewById(R.id.ispeech_to_text_voice_layout).performClick();
        // While the recording plays, the play image's background is an AnimationDrawable.
        assertTrue(image.getBackground() instanceof AnimationDrawable);
        // Three seconds of looper time pass the 2000 ms media length, so playback completes and
        // the animation is replaced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(image.getBackground() instanceof AnimationDrawable);
    }

    /** A target code with no hyphen and more than two letters is asked for as it is (the stand-in has no voice for it). */
    @Test
    public void detailsOfThreeLetterLanguageAskForItsVoices() {
        // The target language "yue" has no hyphen and more than two letters; tapping the text asks
        // for its voices and the screen must stay open.
        RecordDetailsActivity a = Robolectric.buildActivity(RecordDetailsActivity.class,
                new Intent().putExtra("details", entry("输入翻译", "早晨", "早晨", "yue"))).setup().get();
        a.findViewById(R.id.details_text_layout).performClick();
        settle();
        assertFalse(a.isFinishing());
    }
}
