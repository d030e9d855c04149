/*
 * Tests the word lookup screen against the server: English and Chinese words each fill two result
 * lists with swapped adapters, rows speak their text, an unknown word leads to a dialog that
 * closes the screen, and the camera jump sets the cutting method. The helpers drive the screen
 * only through its binding and view model fields: open waits for VIPSTATUS, search types a word
 * and taps the search icon, speak taps a row and checks what was spoken. The last test spends the
 * free lookups one by one and expects the VIP screen once they run out.
 */
package com.solvenia.azffg.wordlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.EnWordLearnAdapter;
import com.solvenia.azffg.adapter.ZhWordAdapter;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.TakingWorKBean;
import com.solvenia.azffg.ui.camera.CameraActivity;
import com.solvenia.azffg.ui.vip.VipActivity;
import com.solvenia.azffg.ui.wordlearning.WordLearningActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Word lookup (job 5): both result lists, a missing word, speech, the camera jump, free uses running out. */
public class WordLearningTest extends AppTestBase {

    /**
     * The screen is usable only after its VIPSTATUS flag turns true, so each test starts from that
     * point.
     */
    static WordLearningActivity open() {
        WordLearningActivity a = Robolectric.buildActivity(WordLearningActivity.class).setup().get();
        waitFor(() -> a.VIPSTATUS);
        return a;
    }

    static void search(WordLearningActivity a, String word) {
        // Sets the word and taps the search icon; the lookup result arrives later and is awaited
        // by the caller.
        a.binding.wordEdit.setText(word);
        a.binding.searchIconLayout.performClick();
    }

    static void speak(View row, int area, String text, String lang) {
        row.findViewById(area).performClick();
        // Waits until the synthesizer has spoken this exact text, then checks the language it
        // used.
        waitFor(() -> text.equals(SpeechSynthesizer.lastSpokenText));
        assertEquals(lang, SpeechSynthesizer.lastSpokenLanguage);
    }

    @Test
    public void lookUpBothListsSpeakMissingWordAndCamera() {
        signIn();
        WordLearningActivity a = open();
        search(a, "apple");
        // An English word puts English entries in the first list and Chinese ones in the second;
        // the second adapter is set last, so the wait is on it.
        waitFor(() -> a.binding.wordDetailsRecyclerview2.getAdapter() instanceof ZhWordAdapter);
        assertTrue(a.binding.wordDetailsRecyclerview.getAdapter() instanceof EnWordLearnAdapter);
        assertTrue(texts(a.binding.wordLayout).containsAll(Arrays.asList("apple", "/ˈæpl/", "翻译:苹果", "苹果", "píng guǒ")));
        speak(a.binding.wordDetailsRecyclerview.getChildAt(0), R.id.em_text_layout, "apple", "en-US");
        // a lookup with a translation but no entries: the previous word's second list goes
        a.viewModel.wordData.setValue(GsonUtils.fromJson("{list:[],dst:'苹果'}", TakingWorKBean.class));
        assertEquals(View.GONE, a.binding.wordDetailsRecyclerview2.getVisibility());

        search(a, "猫");
        waitFor(() -> a.binding.wordDetailsRecyclerview2.getAdapter() instanceof EnWordLearnAdapter);
        // A Chinese word swaps the adapters: Chinese entries first, English second.
        assertTrue(a.binding.wordDetailsRecyclerview.getAdapter() instanceof ZhWordAdapter);
        assertTrue(texts(a.binding.wordLayout).containsAll(Arrays.asList("猫", "translate:cat", "cat")));
        View zhRow = a.binding.wordDetailsRecyclerview.getChildAt(0);
        speak(zhRow, R.id.zh_layout_lin, "猫", "zh-CN");
        // a tapped row bound again (as when recycled) drops the spinner; each synthesizer is closed
        zhRow.findViewById(R.id.zh_layout_lin).performClick();
        ((ZhWordAdapter) a.binding.wordDetailsRecyclerview.getAdapter()).bindViewHolder(
                (ZhWordAdapter.MyViewHolder) a.binding.wordDetailsRecyclerview.getChildViewHolder(zhRow), 0);
        assertEquals(View.GONE, zhRow.findViewById(R.id.progressBar).getVisibility());
        // The synthesizer open count returns to zero, so every synthesizer made for the taps has
        // been closed.
        waitFor(() -> SpeechSynthesizer.open.get() == 0);

        a.binding.wordJumpButtom.performClick();
        started(CameraActivity.class);
        // The word screen's camera jump sets cutting method 1, where the photo tab sets 0.
        assertEquals(1, AppApplicationMVVM.CUTTINGMETHOD);

        search(a, "zzqx");
        View decor = a.getWindow().getDecorView();
        waitFor(() -> viewWithText(decor, "您输入的暂无词典数据，将为您跳转到输入翻译。") != null);
        viewWithText(decor, "确定").performClick();
        // Confirming the no-data dialog closes the word screen.
        assertTrue(a.isFinishing());
    }

    /** Opened with a word (a row's 查词): that word is looked up once; a later search shows its own entries. */
    @Test
    public void givenWordIsLookedUpOnceThenSearchShowsTheNewWord() {
        signIn();
        // The word comes in the "content" extra, written "Apple"; its Chinese translation appears
        // without any search.
        WordLearningActivity a = Robolectric.buildActivity(WordLearningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WordLearningActivity.class).putExtra("content", "Apple")).setup().get();
        waitFor(() -> texts(a.binding.wordLayout).contains("苹果"));
        search(a, "dog");
        settle();
        // The message is the list of shown texts, so a failure shows what the screen held.
        assertTrue(texts(a.binding.wordLayout).toString(), texts(a.binding.wordLayout).contains("狗"));
        // The entries of the first word must be replaced, not joined by the new search's results.
        assertFalse(texts(a.binding.wordLayout).contains("苹果"));
    }

    @Test
    public void freeUsesRunOutOpensVip() {
        signIn();
        WordLearningActivity a = open();
        for (int i = 0; i < 4; i++) {
            search(a, "book");
            // Each lookup is awaited until the spinner hides, so the permission calls don't
            // overlap and count in order.
            waitFor(() -> a.binding.progressBar.getVisibility() == View.GONE);
        }
        // The server's message "剩余免费次数0" means that call took the last free use.
        waitFor(() -> "剩余免费次数0".equals(a.viewModel.frequency.getValue().getMessage()));
        // Using the last free use opens nothing yet.
        assertNull(shadowOf(a).getNextStartedActivity());

        search(a, "book");
        // The next lookup is refused, and VIPSTATUS turns false.
        waitFor(() -> !a.VIPSTATUS);
        search(a, "book");
        // Once VIPSTATUS is false, both a search and the camera jump open VipActivity.
        started(VipActivity.class);
        a.binding.wordJumpButtom.performClick();
        started(VipActivity.class);
    }
}
