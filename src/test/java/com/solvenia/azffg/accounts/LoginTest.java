/*
 * Drives LoginActivity through both sign-in routes against the test server. The phone test walks
 * the send button's states in order: a malformed number is refused with a toast, and a valid one
 * reveals the code field and turns the button into the login action. After that, a missing code,
 * an unticked agreement and a wrong code each block login, and the right code stores the server's
 * user id and name. The WeChat test feeds an authorization reply through the SDK's own channel,
 * then checks that the entry screen finishes and the login screen signs in with that code.
 */
package com.solvenia.azffg.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.ui.login.LoginActivity;
import com.solvenia.azffg.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wzq.mvvmsmart.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 6: login by phone and SMS code, and by WeChat. */
public class LoginTest extends AppTestBase {

    @Test
    public void phoneAndCode() {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        // a refused request leaves the button asking for a code
        a.binding.mobileEdit1.setText("1380000");
        a.binding.sendButton.performClick();
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        a.binding.mobileEdit1.setText("13800000001");
        a.binding.sendButton.performClick();
        waitFor(() -> a.binding.verificationCodeLayout.getVisibility() == View.VISIBLE);
        assertEquals("登陆", a.binding.sendButton.getText().toString());
        // The code is read from the server's record for this number, so the test can type it.
        String code = server.smsCode("13800000001");

        a.binding.sendButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        a.binding.mobileEdit2.setText(code);
        // Clicking the agreement box unticks it, so it starts ticked; the next attempt is refused
        // for the agreement even though a code is entered.
        a.binding.tongyixieyi.performClick();
        a.binding.sendButton.performClick();
        assertEquals("请同意使用协议", ShadowToast.getTextOfLatestToast());
        settle(); // neither click sent anything: no server error, no login
        assertEquals("请同意使用协议", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.binding.tongyixieyi.performClick();

        // Picks a code that cannot equal the real one: if the server issued 0000 it sends 1111,
        // otherwise 0000.
        a.binding.mobileEdit2.setText(code.equals("0000") ? "1111" : "0000");
        a.binding.sendButton.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A rejected code leaves the stored userid empty.
        assertEquals("", SPUtils.getInstance().getString("userid"));

        a.binding.mobileEdit2.setText(code);
        a.binding.sendButton.performClick();
        waitFor(a::isFinishing);
        String id = SPUtils.getInstance().getString("userid");
        assertEquals("13800000001", server.users().get(id).phone);
        // The stored username must be the name the server holds for that user id.
        assertEquals(server.users().get(id).userName, SPUtils.getInstance().getString("username"));
        c.pause().stop().destroy();
    }

    @Test
    public void weChat() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        a.binding.btnWeChatLogin.performClick();
        // The test device has no WeChat, so the button only warns; the reply below is delivered
        // without it.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat answers the authorization: the SDK's own channel builds and starts the intent.
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks success, and code is the value that must reach the server.
        resp.errCode = 0;
        resp.code = "wx-auth-code-1";
        resp.transaction = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // MMessageActV2.send builds the intent aimed at this app's package;
        // started(WXEntryActivity.class) then yields it to launch the entry screen.
        MMessageActV2.send(app, args);
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup().get();
        assertTrue(wx.isFinishing());

        // Sign-in completes after the entry screen hands over the code, so the test waits for the
        // login screen to close.
        waitFor(a::isFinishing);
        String id = SPUtils.getInstance().getString("userid");
        // The server's record of the WeChat code ties the new user id to this reply.
        assertEquals("wx-auth-code-1", server.users().get(id).wxCode);
        c.pause().stop().destroy();
    }
}
