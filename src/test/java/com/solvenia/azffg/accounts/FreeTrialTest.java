/*
 * Checks that FreeTrialActivity, opened with a pay id and the pop-page flag already in SPUtils,
 * shows its offer texts and two user reviews. Its privacy link opens WebViewActivity with the
 * server's privacy page. Its pay button finishes the screen, clears the pop-page flag and starts
 * WebViewActivity carrying the stored pay id.
 */
package com.solvenia.azffg.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.ui.free.FreeTrialActivity;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 9: the free-trial page from the start data, and its pay button. */
public class FreeTrialTest extends AppTestBase {

    @Test
    public void showsStartDataAndOpensPayPage() {
        SPUtils.getInstance().put("payId", "1"); // as WelcomeActivity stores them at launch
        SPUtils.getInstance().put("popPage", true);
        FreeTrialActivity a = Robolectric.buildActivity(FreeTrialActivity.class).setup().get();
        // The review list fills only after the start data arrives, so the text check waits for
        // both rows to be attached before reading the window.
        waitFor(() -> a.binding.userEvaluationRecycler.getChildCount() == 2);
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.containsAll(List.of("解锁全部翻译功能", "不限次数使用", "实时对话不限次数", "取词查词不限次数",
                "会员到期前可随时取消", "支付即表示同意会员服务协议", "立即开通")));
        assertTrue(t.containsAll(List.of("小王", "旅行", "出国旅行必备", "拍照翻译菜单很方便。", "Lily")));

        a.binding.yinsiButton.performClick();
        assertEquals(server.baseUrl() + "page/privacy", started(WebViewActivity.class).getStringExtra("url"));

        a.binding.freeText9.performClick();
        assertTrue(a.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("popPage"));
        // The id extra is the "1" stored under payId before the screen was built.
        assertEquals("1", started(WebViewActivity.class).getStringExtra("id"));
    }
}
