/*
 * Checks the membership screen and the web page screen against the local API server: which
 * addresses the pay button and the links load, and what the page's javascript bridge returns and
 * does. Before each test a returning user's launch runs, and the tests start once payurl is
 * stored, because both screens load addresses built from stored values.
 */
package com.solvenia.azffg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.solvenia.azffg.bean.RealTimeBean;
import com.solvenia.azffg.ui.free.FreeTrialActivity;
import com.solvenia.azffg.ui.guide.WelcomeActivity;
import com.solvenia.azffg.ui.login.LoginActivity;
import com.solvenia.azffg.ui.MainActivity;
import com.solvenia.azffg.ui.settings.PersonalCenterActivity;
import com.solvenia.azffg.ui.vip.VipActivity;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.solvenia.azffg.utils.AndroidXunJS;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 6: the membership screen, the web page screen and its page bridge. */
public class VipWebTest extends AppTestBase {

    /** A returning user's launch: the start reply stores the page addresses. */
    @Before
    public void launch() {
        // Set before the launch, so the agreement dialog is skipped and the start call goes out
        // straight away.
        SPUtils.getInstance().put("isShowAgreement", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> !SPUtils.getInstance().getString("payurl").isEmpty());
    }

    /**
     * Builds the web screen from the intent the app last started; started fails if that intent is
     * for a different screen.
     */
    private static WebViewActivity page() {
        return Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
    }

    /**
     * The address the shadow WebView last loaded, compared below with the server's base URL plus a
     * page path.
     */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void plansShowPayLoadsChosenPlanPageAndAgreementLinkItsPage() {
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        me.findViewById(R.id.open_vip_layout).performClick();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, started(VipActivity.class)).setup().get();
        // The plan labels come from the server's reply, so the test waits for the quarterly row
        // before it clicks.
        waitFor(() -> texts(vip.getWindow().getDecorView()).contains("季度会员  45.00"));
        assertTrue(texts(vip.getWindow().getDecorView()).contains("月度会员  18.00"));
        // Choosing the 45.00 plan makes the pay button load payurl with id 2 appended, e.g. the
        // base, then page/pay?id=, then 2.
        viewWithText(vip.getWindow().getDecorView(), "季度会员  45.00").performClick();
        vip.findViewById(R.id.vip_pay_button).performClick();
        assertEquals(server.baseUrl() + "page/pay?id=2", loaded(page()));
        vip.findViewById(R.id.vip_agreement_text).performClick();
        assertEquals(server.baseUrl() + "page/vipagreement", loaded(page()));
        // The back image has to finish the membership screen.
        vip.findViewById(R.id.back_image).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void bridgeGivesEventDataAndClosePageClosesFreeTrialKeepingMainRows() {
        // One stored realList row, so the main screen's recycler must still show exactly one row
        // after the free-trial screen and the page are closed.
        SPUtils.getInstance().put("realList", GsonUtils.toJson(Collections.singletonList(new RealTimeBean("你好", "hello", false, 1, "zh-CN", "en-US", "", "", ""))));
        ViewGroup rows = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_recycler);
        // the start reply sets popPage: the main screen opens the free-trial screen
        FreeTrialActivity free = Robolectric.buildActivity(FreeTrialActivity.class, started(FreeTrialActivity.class)).setup().get();
        // The agreement button can only be clicked once the screen has set its listener, which
        // happens some time after creation, so the test waits for it.
        waitFor(() -> free.findViewById(R.id.fuwu_button).hasOnClickListeners());
        free.findViewById(R.id.fuwu_button).performClick();
        WebViewActivity page = page();
        assertEquals(server.baseUrl() + "page/agreement", loaded(page));
        // The bridge is the object registered under the name android; the test calls its methods
        // directly, as the page's script would.
        AndroidXunJS bridge = (AndroidXunJS) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        JsonObject event = new Gson().fromJson(bridge.getEventData(), JsonObject.class);
        assertEquals("azfyg", event.get("app_name").getAsString());
        assertEquals("com.solvenia.azffg", event.get("package_name").getAsString());
        // closePage must finish both the web page and the free-trial screen beneath it; idling
        // lets the main looper run the work that follows.
        bridge.closePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertTrue(free.isFinishing());
        // Closing the free-trial screen must not clear the main screen's rows, and the login
        // screen is expected to start next.
        assertEquals(1, rows.getChildCount());
        started(LoginActivity.class);
    }
}
