/*
 * Runs photo translation end to end: CameraActivity's first page fragment shoots or picks a
 * picture, UcropActivity confirms it, the server reads and translates the text, and
 * TranslationResultsActivity shows and re-translates it. setUp signs in a new user and builds a
 * fresh CameraActivity for each test, so free-use counts and FileProvider paths do not carry over.
 * The helpers chain in order: shoot picks languages and answers the capture intent with a drawn
 * JPEG, confirm presses the crop screen's button, results builds the screen that follows, and
 * choose or failsWithMessage click a drop-down row. CUTTINGMETHOD is 0 for translation tests and 1
 * for word taking.
 */
package com.solvenia.azffg.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import com.blankj.utilcode.util.GsonUtils;

import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.R;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.PictureTranslationBean;
import com.solvenia.azffg.ui.camera.CameraActivity;
import com.solvenia.azffg.ui.camera.UcropActivity;
import com.solvenia.azffg.ui.record.RecordActivity;
import com.solvenia.azffg.ui.result.TranslationResultsActivity;
import com.solvenia.azffg.ui.vip.VipActivity;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: CameraActivity's photo, the photo screen, the results screen and word taking. */
public class PhotoTranslationTest extends AppTestBase {
    /**
     * These are spinner positions passed to setSelection, not language codes.
     */
    private static final int ZH = 0, EN = 1; // the pickers' order (texttranslatehot type 1)
    /**
     * Kept so recreatedPageOpensNothing can recreate the activity; camera is then reassigned to
     * the new instance.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity camera;

    /** A fresh user per test, so each test has its own free uses. */
    @Before
    public void setUp() throws Exception {
        signIn();
        // The field is static and the word-taking test sets it to 1, so it is reset before every
        // test.
        AppApplicationMVVM.CUTTINGMETHOD = 0;
        // FileProvider keeps the first test's folders in a static cache; each test has new ones
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        camera = controller.get();
    }

    private View page() {
        // The fragment is looked up by tag "0" on each call, because recreation replaces it and
        // its views.
        return camera.getSupportFragmentManager().findFragmentByTag("0").requireView();
    }

    private static Bitmap printed(String text) {
        // A 1000×300 white picture with the text drawn at size 40 from x=40 on baseline 180; an
        // empty string leaves it plain white, which the no-text test uses.
        Bitmap bitmap = Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        canvas.drawText(text, 40, 180, paint);
        return bitmap;
    }

    /** Picks the languages, shoots and hands back the photo as the camera app would; returns the screen that opens. */
    private Intent shoot(String text, int from, int to, Class<?> next) throws Exception {
        Spinner fromSpinner = page().findViewById(R.id.from_spinner), toSpinner = page().findViewById(R.id.to_spinner);
        // Selections wait until the target spinner holds its two entries, so positions ZH and EN
        // exist.
        waitFor(() -> toSpinner.getCount() == 2);
        fromSpinner.setSelection(from);
        toSpinner.setSelection(to);
        page().findViewById(R.id.shutter_button).performClick();
        // The shutter starts the system capture intent; the test writes the picture to its
        // EXTRA_OUTPUT uri itself, as a camera app would.
        Intent shot = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        try (OutputStream out = camera.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            printed(text).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // RESULT_OK comes back with no data intent, since the picture is already at EXTRA_OUTPUT.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        // next is normally the crop screen, or VipActivity once free uses run out.
        return started(next);
    }

    private static UcropActivity confirm(Intent photo) {
        UcropActivity crop = Robolectric.buildActivity(UcropActivity.class, photo).setup().get();
        // After the click, the outcome arrives later as a started TranslationResultsActivity or as
        // a toast.
        crop.findViewById(R.id.confirm_button).performClick();
        return crop;
    }

    private TranslationResultsActivity results(String text, int from, int to) throws Exception {
        confirm(shoot(text, from, to, UcropActivity.class));
        // started returns the intent the crop screen launched, and building from it keeps its
        // extras, such as data.
        return Robolectric.buildActivity(TranslationResultsActivity.class, started(TranslationResultsActivity.class)).setup().get();
    }

    private static String shown(TranslationResultsActivity results) {
        // This is the text that choose compares before and after a click.
        return ((TextView) results.findViewById(R.id.results_text)).getText().toString();
    }

    /** Clicks a row of the drop-down the last click opened and waits for the new result. */
    private static void choose(TranslationResultsActivity results, String row) {
        String before = shown(results);
        // The drop-down is a PopupWindow, so the row is searched in the latest one's content view.
        viewWithText(shadowOf(results.getApplication()).getLatestPopupWindow().getContentView(), row).performClick();
        // A finished re-translation is detected by the text changing, so choosing the language
        // already shown would never satisfy this wait.
        waitFor(() -> !shown(results).equals(before));
    }

    @Test
    public void photoIsTranslatedOnResultsScreen() throws Exception {
        TranslationResultsActivity results = results("Hello world", EN, ZH);
        assertEquals("你好世界", shown(results));
        // The chosen target's code is kept in SPUtils under picturetranlangtwo.
        assertEquals("zh-Hans", SPUtils.getInstance().getString("picturetranlangtwo"));
    }

    /** No text on the photo: the server's message shows, the waiting dialog closes, no results screen. */
    @Test
    public void photoWithoutTextShowsMessage() throws Exception {
        UcropActivity crop = confirm(shoot("", EN, ZH, UcropActivity.class));
        // Waits for any toast, then requires the server's no-text message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未识别到文字", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The crop screen starts no further activity.
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    @Test
    public void anotherTargetLanguageRetranslates() throws Exception {
        TranslationResultsActivity results = results("Hello world", EN, ZH);
        // The third radio button opens the target-language drop-down that choose then clicks.
        results.findViewById(R.id.radio_button_3).performClick();
        choose(results, "日语 - 日本語");
        assertEquals("こんにちは世界", shown(results));
    }

    @Test
    public void oneChineseLineIsReadAndLiterallyTranslated() throws Exception {
        TranslationResultsActivity results = results("今天天气很好", ZH, EN);
        assertEquals("Today weather very good", shown(results));
        // The first radio button offers the source group's entries, here pinyin.
        results.findViewById(R.id.radio_button_1).performClick();
        choose(results, "汉语拼音");
        assertEquals("jīn tiān tiān qì hěn hǎo", shown(results));
    }

    /** A group of one entry that is not a translation (here pinyin alone) is read literally. */
    @Test
    public void singleLiteralGroupIsReadLiterally() throws Exception {
        confirm(shoot("今天天气很好", ZH, EN, UcropActivity.class));
        Intent intent = started(TranslationResultsActivity.class);
        PictureTranslationBean data = (PictureTranslationBean) intent.getSerializableExtra("data");
        // Removing the first entry of the first group leaves pinyin as that group's only item, the
        // case under test.
        data.getListLang().get(0).getList().remove(0); // 简体中文 keeps only 汉语拼音
        // The edited bean replaces the intent's data, so the results screen starts from the
        // one-entry group.
        TranslationResultsActivity results = Robolectric.buildActivity(TranslationResultsActivity.class, intent.putExtra("data", data)).setup().get();
        results.findViewById(R.id.more_languages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = ShadowDialog.getLatestDialog().findViewById(R.id.selection_translation_results_recycler_1);
        View row = viewWithText(list, "简体中文 - 简体中文");
        // Clicking the group row must be enough to select its lone entry and show the pinyin.
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitFor(() -> shown(results).equals("jīn tiān tiān qì hěn hǎo"));
    }

    /** No network: the waiting dialog closes and a message shows, for a translation and for pinyin. */
    @Test
    public void failedRequestClosesWaitingDialogWithMessage() throws Exception {
        TranslationResultsActivity results = results("今天天气很好", ZH, EN);
        // The results screen is built with a translation before the server goes away, so only the
        // later requests fail.
        withoutServer(() -> {
            results.findViewById(R.id.radio_button_3).performClick();
            failsWithMessage(results, "日语 - 日本語");
            results.findViewById(R.id.radio_button_1).performClick();
            failsWithMessage(results, "汉语拼音");
        });
    }

    /**
     * Like choose, but for a failing request: it waits for a new toast instead of a changed
     * result.
     */
    private static void failsWithMessage(TranslationResultsActivity results, String row) {
        // Counting toasts catches a new message even when its text repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        viewWithText(shadowOf(results.getApplication()).getLatestPopupWindow().getContentView(), row).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("连接超时，请检查网络重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A target outside the three buttons: the first button names that language's group, not the last group. */
    @Test
    public void otherTargetLanguageNamesItsOwnGroup() {
        // The stored target is ko, which matches the first group's entry, not the last group's
        // entry with to 'th'.
        SPUtils.getInstance().put("picturetranlangtwo", "ko");
        PictureTranslationBean data = GsonUtils.fromJson("{key:'k',from:'en',to:'ko',words:['Hello'],text:['안녕하세요'],listLang:["
                + "{name:'韩语 - 한국어',list:[{toNativeName:'韩语 - 한국어',type:1,to:'ko'}]},"
                + "{name:'泰语 - ไทย',list:[{toNativeName:'泰语 - ไทย',type:1,to:'th'}]}]}", PictureTranslationBean.class);
        TranslationResultsActivity results = Robolectric.buildActivity(TranslationResultsActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        assertEquals("韩语 - 한국어", ((RadioButton) results.findViewById(R.id.radio_button_1)).getText().toString());
    }

    @Test
    public void historyListsThePhoto() throws Exception {
        TranslationResultsActivity results = results("Hello world", EN, ZH);
        results.findViewById(R.id.back_image).performClick();
        // Opened after leaving the results screen, the history must list both the source text and
        // its translation.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        List<String> texts = texts(record.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Hello world") && texts.contains("你好世界"));
    }

    @Test
    public void pickerWithLetterSideBarRetranslates() throws Exception {
        TranslationResultsActivity results = results("Hello world", EN, ZH);
        results.findViewById(R.id.more_languages).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out before its texts and side-bar height are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = picker.getWindow().getDecorView();
        // groups in pinyin order: Jian, Ri, Ying
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.indexOf("简体中文 - 简体中文") < texts.indexOf("日语 - 日本語")
                && texts.indexOf("日语 - 日本語") < texts.indexOf("英语 - English"));
        View sideBar = root.findViewById(R.id.sidebar);
        // With 27 equal slots, 17.5/27 of the height is the centre of slot 17 counted from 0, the
        // middle of that letter's band rather than its edge.
        float y = sideBar.getHeight() * (17.5f / 27); // "R"
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point make one tap; x=5 keeps it inside the bar.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        ExpandableListView list = root.findViewById(R.id.selection_translation_results_recycler_1);
        View row = viewWithText(list, "日语 - 日本語");
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitFor(() -> shown(results).equals("こんにちは世界"));
        // Picking a language in the dialog also checks the third radio button, which holds the
        // target.
        assertTrue(((RadioButton) results.findViewById(R.id.radio_button_3)).isChecked());
    }

    @Test
    public void copyAndShareTheTranslation() throws Exception {
        TranslationResultsActivity results = results("Hello world", EN, ZH);
        results.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) results.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the shown translation in the first clip item.
        assertEquals("你好世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        results.findViewById(R.id.shear).performClick();
        // Share goes through a chooser whose EXTRA_INTENT carries the translation as EXTRA_TEXT.
        Intent chooser = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("你好世界", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Word taking from an album picture; a pronunciation row speaks the word. */
    @Test
    public void wordTakingListsTheWordsAndSpeaksThem() throws Exception {
        AppApplicationMVVM.CUTTINGMETHOD = 1;
        // The picture is written to the cache and handed back as a file uri, the way a gallery
        // pick returns one.
        File picture = new File(camera.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            printed("Hello world").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        waitFor(() -> ((Spinner) page().findViewById(R.id.to_spinner)).getCount() == 2);
        page().findViewById(R.id.album_button).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        UcropActivity crop = confirm(started(UcropActivity.class));
        View words = crop.findViewById(R.id.word_list);
        // The word list becomes visible only after recognition returns.
        waitFor(() -> words.getVisibility() == View.VISIBLE);
        List<String> texts = texts(words);
        // The words are listed in lower case, so "Hello" shows as hello.
        assertTrue(texts.toString(), texts.contains("hello") && texts.contains("world"));
        ((View) viewWithText(words, "hello").getParent()).performClick();
        // SpeechSynthesizer's last spoken text and language are checked repeatedly until the
        // request arrives.
        waitFor(() -> "hello".equals(SpeechSynthesizer.lastSpokenText));
        assertEquals("en-US", SpeechSynthesizer.lastSpokenLanguage);
    }

    @Test
    public void fiveFreeUsesGiveFivePhotosThenVip() throws Exception {
        // Five shots, none of them confirmed, use up this user's free uses; each still reaches the
        // crop screen.
        for (int i = 0; i < 5; i++) {
            shoot("Hello", EN, ZH, UcropActivity.class);
        }
        // The sixth shot opens VipActivity instead of the crop screen.
        shoot("Hello", EN, ZH, VipActivity.class);
    }

    /** Turning the phone after a photo: the page created again opens no photo screen by itself. */
    @Test
    public void recreatedPageOpensNothing() throws Exception {
        shoot("Hello", EN, ZH, UcropActivity.class);
        // recreate rebuilds the activity as a rotation would; camera is reassigned because the old
        // instance is gone.
        camera = controller.recreate().get();
        waitFor(() -> ((Spinner) page().findViewById(R.id.to_spinner)).getCount() == 2);
        // Checked on the application, so a start from any activity counts; the rebuilt page must
        // not replay the earlier photo result.
        assertNull(shadowOf(camera.getApplication()).getNextStartedActivity());
    }
}
