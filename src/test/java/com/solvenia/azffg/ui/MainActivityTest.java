/*
 * Exercises the main screen of the app through its views: each feature tab, translate and talk
 * buttons, the interpretation popup, recording, stored rows, the teaching video dialog, and
 * lifecycle returns. Every test signs in a new account in setUp, so the free-use counts read back
 * from the server start fresh each time. Speech results are injected by calling onAsrNext
 * directly, and time-driven steps (silence errors, timed recording stops, delayed starts) are
 * advanced with idleFor on the main looper. Results are checked in three places: the views of the
 * row list, the "jilu" history store parsed by history(), and the server's counters. Two further
 * tests cover AppManager and AudioRecordUtils on their own.
 */
package com.solvenia.azffg.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.R;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.RealTimeBean;
import com.solvenia.azffg.bean.SubsetBean;
import com.solvenia.azffg.ui.ad.SplashAdActivity;
import com.solvenia.azffg.ui.camera.CameraActivity;
import com.solvenia.azffg.ui.dialog.VideoTeachDialog;
import com.solvenia.azffg.ui.free.FreeTrialActivity;
import com.solvenia.azffg.ui.record.RecordActivity;
import com.solvenia.azffg.ui.record.RecordDetailsActivity;
import com.solvenia.azffg.ui.settings.PersonalCenterActivity;
import com.solvenia.azffg.ui.wordlearning.WordLearningActivity;
import com.solvenia.azffg.utils.AppManager;
import com.solvenia.azffg.utils.AudioRecordUtils;
import com.solvenia.azffg.widget.ShowTextDialog;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.youdao.ydasr.asrengine.model.AsrResult;

import jaygoo.widget.wlv.WaveLineView;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 4: the main screen's features, run through its views against the server stand-in. */
public class MainActivityTest extends AppTestBase {
    /**
     * The account signed in for the current test; free uses are counted per user, so each test
     * reads its own counts.
     */
    private String user;
    /**
     * The data source the media player was last asked to open, captured by the recording test's
     * provider.
     */
    private DataSource played;

    @Before
    public void setUp() {
        // a new account each test, with its own free uses
        user = signIn();
        SPUtils sp = SPUtils.getInstance();
        // A recording length of "1"; the recording test expects the recording to stop on its own
        // after one second and to be stored with duration "1".
        sp.put("Recordingduration", "1");
        // With maxSiTimes at 1, two silence errors during interpretation go past the limit; the
        // interpretation test waits for the server to receive a count of 2.
        sp.put("maxSiTimes", 1);
        sp.put("horn", "zh-CN,en-US");
        // Reset to -1 before each test, so a later 0 or 1 can only have been set by the click
        // under test.
        AppApplicationMVVM.CUTTINGMETHOD = -1;
    }

    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The source picker reading "中文" means the language list has loaded, so tests start with
        // the pickers filled.
        waitFor(() -> "中文".contentEquals(((TextView) a.findViewById(R.id.from_lang)).getText()));
        return a;
    }

    /** Opens a feature and waits until its language list fills the pickers. */
    private static void tab(Activity a, int id) {
        TextView from = a.findViewById(R.id.from_lang);
        // The picker is blanked first so the wait below ends on the newly opened feature's list
        // rather than on the text left by the previous feature.
        from.setText("");
        click(a, id);
        waitFor(() -> from.length() > 0);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.main_recycler);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<SubsetBean> history() {
        // The anonymous TypeToken subclass keeps the List<SubsetBean> element type, so Gson builds
        // SubsetBean objects, not maps.
        return GsonUtils.fromJson(SPUtils.getInstance().getString("jilu"), new TypeToken<List<SubsetBean>>() {
        }.getType());
    }

    @Test
    public void inputTranslatesIntoRowAndHistory_emptyFieldSendsNothing() {
        MainActivity a = start();
        tab(a, R.id.tab_input);
        click(a, R.id.translate_button);
        // An empty field only shows a toast.
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.input_edit)).setText("你好");
        click(a, R.id.translate_button);
        waitFor(() -> rows(a).getChildCount() == 1);
        assertEquals("你好", text(rows(a).getChildAt(0), R.id.input_translated_language_1));
        assertEquals("Hello", text(rows(a).getChildAt(0), R.id.input_translated_language_2));
        // Four uses left: exactly one permission call was answered for "srfy", so the empty-field
        // click never reached the server.
        assertEquals(4, server.freeUsesLeft(user, "srfy")); // one use: the empty field asked nothing
        SubsetBean h = history().get(0);
        // The newest entry is the input translation, stored with the type label, both texts and
        // the target "en".
        assertEquals("输入翻译|你好|Hello|en", h.getType() + "|" + h.getOriginaltext() + "|" + h.getTranslation() + "|" + h.getTranslationlang());
    }

    @Test
    public void photoTabOpensCameraWhichSpendsTheUsePerPhoto() {
        MainActivity a = start();
        click(a, R.id.tab_photo);
        started(CameraActivity.class);
        // The photo tab sets cutting method 0 before opening the camera; the word screen's camera
        // jump sets 1.
        assertEquals(0, AppApplicationMVVM.CUTTINGMETHOD);
        settle();
        // Opening the camera spends nothing: the count stays at the full allowance, and a use is
        // taken only per photo.
        assertEquals(5, server.freeUsesLeft(user, "pzfy"));
    }

    /** A 320 dp wide phone: each tab's text stays on one line, whole. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void tabsReadWholeOnNarrowScreen() throws Exception {
        String[] names = {"实时对话", "同声传译", "输入翻译", "拍照翻译", "录音转文字"}, keys = {"ssfy", "tscy", "srfy", "pzfy", "lyzwz"};
        // Each feature key is given its tab name in the store before the screen starts, so the
        // tabs show these texts.
        for (int i = 0; i < 5; i++) SPUtils.getInstance().put(keys[i], names[i]); // as the start reply stores them
        MainActivity a = start();
        screenshot(a, "main-screen-320dp");
        for (int id : new int[]{R.id.tab_real, R.id.tab_interpret, R.id.tab_input, R.id.tab_photo, R.id.tab_voice_text}) {
            TextView tab = a.findViewById(id);
            // The tab's text is the failure message, so a failing assertion names the tab that
            // wrapped or was cut.
            assertEquals(tab.getText().toString(), 1, tab.getLineCount());
            // The text's painted width must fit within the view's width; a single line that
            // overflows would still pass the line-count check.
            assertTrue(tab.getText().toString(), tab.getPaint().measureText(tab.getText().toString()) <= tab.getWidth());
        }
    }

    @Test
    public void talkRowsWaitThenFillOrCannotBeRecognized_rowIsSpoken() {
        MainActivity a = start();
        RecyclerView list = rows(a);
        click(a, R.id.talk_left);
        waitFor(() -> list.getChildCount() == 1);
        // Until a result arrives, the new left row shows its spinner.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.progressBar_speech).getVisibility());
        // A final recognition result is handed straight to the activity; it fills the waiting row
        // with the translation.
        a.onAsrNext(new AsrResult("你好", "hello"), true);
        shadowOf(getMainLooper()).idle();
        assertEquals("hello", text(list.getChildAt(0), R.id.input_translated_language_2));

        click(a, R.id.talk_right);
        waitFor(() -> list.getChildCount() == 2);
        // The right-hand talk gets its own row and uses the right-side spinner.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.progressBar_speech_right).getVisibility());
        // the stand-in hears nothing: its silence error ends the talk with an empty result
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("语音无法被识别", text(list.getChildAt(1), R.id.right_language_text_1));
        // Both talks were saved to history; the second entry is the unrecognised one, typed
        // "实时对话".
        assertEquals("实时对话", history().get(1).getType());

        list.getChildAt(0).findViewById(R.id.play_source_voice_layout).performClick();
        waitFor(() -> "hello".equals(SpeechSynthesizer.lastSpokenText));
        // Tapping the first row's play area speaks its translation in "en-US".
        assertEquals("en-US", SpeechSynthesizer.lastSpokenLanguage);
    }

    @Test
    public void interpretationPopupAddsRowsReportsErrorsAndStopShowsAllHeard() {
        MainActivity a = start();
        tab(a, R.id.tab_interpret);
        click(a, R.id.interpret_button);
        // A one-element array holds the popup because the lambda below can only capture an
        // effectively final variable but must hand its find back.
        PopupWindow[] p = new PopupWindow[1];
        waitFor(() -> (p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        assertTrue(p[0].isShowing());
        // The popup's tip names both sides of the chosen pair.
        assertEquals("同声传译中：中文 → 英语", text(p[0].getContentView(), R.id.tv_tips));

        a.onAsrNext(new AsrResult("你好", "hello"), true);
        a.onAsrNext(new AsrResult("朋友", "friend"), true);
        shadowOf(getMainLooper()).idle();
        // Each final result becomes its own row; the first row holds the first translation.
        assertEquals("hello", text(rows(a).getChildAt(0), R.id.input_translated_language_2));
        // two silence errors: past maxSiTimes (1), reported once
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> server.siTimes().contains(2));

        p[0].getContentView().findViewById(R.id.btn_stop).performClick();
        shadowOf(getMainLooper()).idle();
        ShowTextDialog d = (ShowTextDialog) ShadowDialog.getLatestDialog();
        // Stopping shows every heard source text joined by newlines, in the order heard, and the
        // translations in a matching second view.
        assertEquals("你好\n朋友", text(d.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("hello\nfriend", text(d.getWindow().getDecorView(), R.id.tv_tran_content));
        d.onBackPressed();
        assertFalse(d.isShowing());
    }

    @Test
    public void recordingStopsByItselfIntoHistoryAndPlaysInDetails() {
        MainActivity a = start();
        tab(a, R.id.tab_voice_text);
        click(a, R.id.record_button);
        // The button reads "停止录音" while recording, so this wait ends once recording has begun.
        waitFor(() -> "停止录音".equals(text(a.getWindow().getDecorView(), R.id.record_button)));
        // One second, the configured "Recordingduration", passes; the recording then stops without
        // a click and adds its row.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rows(a).getChildCount() == 1);
        assertEquals("语音无法被识别", text(rows(a).getChildAt(0), R.id.input_translated_language_1));
        SubsetBean h = history().get(0);
        assertEquals("录音转文字", h.getType());
        assertEquals("1", h.getAudiiotime());
        // A file longer than 44 bytes holds more than a canonical PCM WAV header, so audio data
        // was written.
        assertTrue(new File(h.getAudioPath()).length() > 44);

        Activity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        click(records, R.id.record_item_content);
        // The details screen is built from the very intent the list row started, so it receives
        // the stored entry.
        Activity d = Robolectric.buildActivity(RecordDetailsActivity.class, started(RecordDetailsActivity.class)).setup().get();
        // Each data source the player opens is recorded in played, and each is given a 1000 ms
        // length with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played = ds;
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        click(d, R.id.ispeech_to_text_voice_layout);
        // Playback in the details screen opened the recorded file's path.
        assertEquals(DataSource.toDataSource(h.getAudioPath()), played);
    }

    @Test
    public void storedRowsRestored_popPage_buttons_messages_adOnComingBack_backExits() {
        SPUtils sp = SPUtils.getInstance();
        String[] lists = {"realList", "interpretList", "inputList", "voicetextList"};
        for (String l : lists) {
            // Each stored row's source text is its list's key, so the row shown after switching
            // tabs names the list it came from.
            sp.put(l, GsonUtils.toJson(Collections.singletonList(new RealTimeBean(l, "译", false, 1, "zh-CN", "en-US", "", "", ""))));
        }
        sp.put("popPage", true);
        // The ad flag is written through the blankj SPUtils, a different store from the wzq
        // SPUtils used above.
        com.blankj.utilcode.util.SPUtils.getInstance().put("isad", true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // With "popPage" set, starting the screen opens FreeTrialActivity.
        started(FreeTrialActivity.class);
        int[] tabs = {R.id.tab_real, R.id.tab_interpret, R.id.tab_input, R.id.tab_voice_text};
        for (int i = 0; i < 4; i++) {
            click(a, tabs[i]);
            // Each tab shows the row restored from its own stored list.
            assertEquals(lists[i], text(rows(a).getChildAt(0), R.id.input_translated_language_1));
        }

        Message m = new Message();
        // An EventBus message with what = 4 switches the screen to the input feature, the same as
        // tapping its tab.
        m.what = 4;
        EventBus.getDefault().post(m);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.input_layout).getVisibility());
        assertEquals("inputList", text(rows(a).getChildAt(0), R.id.input_translated_language_1));

        click(a, R.id.word_button);
        started(WordLearningActivity.class);
        click(a, R.id.personal_button);
        started(PersonalCenterActivity.class);
        click(a, R.id.teach_button);
        VideoTeachDialog teach = (VideoTeachDialog) ShadowDialog.getLatestDialog();
        // the surface goes and comes again: the first player is released; closed before the delayed start
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Uri.parse(teach.getPath())), new ShadowMediaPlayer.MediaInfo(2000, 0));
        SurfaceView surface = teach.getMBinding().videoView;
        Set<SurfaceHolder.Callback> callbacks = shadowOf(surface).getFakeSurfaceHolder().getCallbacks();
        // The surface's callbacks are called by hand: created, destroyed, created again, as when
        // the surface goes away and returns.
        for (SurfaceHolder.Callback cb : callbacks) cb.surfaceCreated(surface.getHolder());
        MediaPlayer first = teach.getMPlayer();
        for (SurfaceHolder.Callback cb : callbacks) cb.surfaceDestroyed(surface.getHolder());
        for (SurfaceHolder.Callback cb : callbacks) cb.surfaceCreated(surface.getHolder());
        // The player made for the first surface has reached END, meaning it was released when the
        // surface went.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // In EMULATE mode a call on a player in the wrong state throws, so a start after release
        // would fail here instead of passing silently.
        shadowOf(teach.getMPlayer()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // a released player throws, as on a device
        teach.getMBinding().btnClose.performClick();
        // 300 ms lets the dialog's delayed start come due after the close; the dialog must be
        // shut, with no failure on the way.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(teach.isShowing());

        // back from its own screens: no ad; back from outside: the splash ad
        c.pause().stop().restart().resume();
        assertNull(shadowOf(a).getNextStartedActivity());
        c.pause().stop().restart().resume();
        started(SplashAdActivity.class);

        a.onBackPressed();
        // Back on the main screen finishes it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void appManagerFinishesTheTopScreenOrAllButTheKeptKind() {
        Activity below = Robolectric.buildActivity(Activity.class).setup().get();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // finishActivity ends the most recently built activity and leaves the one below it
        // running.
        AppManager.INSTANCE.finishActivity();
        assertTrue(top.isFinishing());
        assertFalse(below.isFinishing());

        Activity other = Robolectric.buildActivity(ListActivity.class).setup().get();
        // ListActivity extends Activity but is still finished: the kept kind is matched by exact
        // class, so only plain Activity instances stay.
        AppManager.INSTANCE.finishOtherActivity(Activity.class);
        assertTrue(other.isFinishing());
        assertFalse(below.isFinishing());
    }

    @Test
    public void waveStoppedAndStartedAgainAtOnceKeepsItsRecorder() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The recorder drives a WaveLineView; a plain Activity is enough for it to run.
        AudioRecordUtils wave = new AudioRecordUtils(a, new WaveLineView(a, null));
        List<Throwable> failed = new CopyOnWriteArrayList<>();
        // Errors thrown on the recorder's own threads would be lost, so they are collected here
        // and checked after the run.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> failed.add(e));
        try {
            // Recording is started, stopped, and started again at once; the sleeps let its threads
            // run between steps.
            wave.getNoiseLevel();
            Thread.sleep(50);
            wave.stopRecording();
            wave.getNoiseLevel();
            Thread.sleep(300);
            wave.stopRecording();
            Thread.sleep(300);
        } finally {
            // The default handler is reset even on failure so later tests do not report into this
            // list.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertEquals(List.of(), failed);
    }
}
