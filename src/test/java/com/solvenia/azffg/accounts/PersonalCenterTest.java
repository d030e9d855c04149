/*
 * Checks PersonalCenterActivity for a signed-out and a signed-in user, and FeelBackActivity's
 * submit. Signing in happens outside the screen, so the tests pause and resume it before checking
 * the new user. Logout and account removal each go through a confirm dialog and leave the stored
 * userid as "0"; only removal deletes the server's record. Feedback is sent only when text is
 * entered, and the server's feedback list then grows by one entry holding that text.
 */
package com.solvenia.azffg.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.R;
import com.solvenia.azffg.ui.feel.FeelBackActivity;
import com.solvenia.azffg.ui.login.LoginActivity;
import com.solvenia.azffg.ui.record.RecordActivity;
import com.solvenia.azffg.ui.settings.PersonalCenterActivity;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the personal centre and the feedback screen. */
public class PersonalCenterTest extends AppTestBase {

    @Test
    public void infoLoginAndLinks() {
        String privacy = server.baseUrl() + "page/privacy";
        SPUtils.getInstance().put("yinsi", privacy); // as WelcomeActivity stores it at launch
        ActivityController<PersonalCenterActivity> c = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PersonalCenterActivity a = c.get();
        View root = a.getWindow().getDecorView();
        assertTrue(texts(root).contains("点击登录"));
        // While signed out, the logout row is hidden.
        assertEquals(View.GONE, a.binding.meLayout7.getVisibility());
        a.binding.loginStatusLayout.performClick();
        started(LoginActivity.class);

        String id = signIn();
        // signIn acts outside the screen, so a pause and resume lets the screen pick up the new
        // user.
        c.pause().resume();
        // Two list rows are expected: the first opens the help page and the second carries the
        // privacy text.
        waitFor(() -> a.binding.recycler.getChildCount() == 2);
        List<String> t = texts(root);
        assertTrue(t.contains(server.users().get(id).userName));
        assertTrue(t.contains("未开通会员"));
        assertTrue(t.contains("退出登录") && t.contains("注销账号"));
        assertEquals("隐私政策", texts(a.binding.recycler).get(1));
        a.binding.recycler.getChildAt(0).performClick();
        assertEquals(server.baseUrl() + "page/help", started(WebViewActivity.class).getStringExtra("url"));

        a.binding.meLayout3.performClick();
        assertEquals(privacy, started(WebViewActivity.class).getStringExtra("url"));
        a.binding.meLayout6.performClick();
        started(RecordActivity.class);
        a.binding.meLayout1.performClick();
        started(FeelBackActivity.class);
    }

    @Test
    public void logoutAndCancelAccount() {
        String first = signIn();
        ActivityController<PersonalCenterActivity> c = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PersonalCenterActivity a = c.get();
        View root = a.getWindow().getDecorView();
        // The adapter is captured once it is set, so the logout check can prove the list is not
        // rebuilt.
        waitFor(() -> a.binding.recycler.getAdapter() != null);
        RecyclerView.Adapter<?> shown = a.binding.recycler.getAdapter();
        a.binding.meLayout7.performClick();
        viewWithText(root, "确定").performClick();
        // The userid reads "0" right after the confirm click, with no wait for the server.
        assertEquals("0", SPUtils.getInstance().getString("userid"));
        settle(); // no member info comes for the signed-out user
        // The same adapter object after settling shows that signing out did not replace the list.
        assertSame(shown, a.binding.recycler.getAdapter());
        assertEquals("点击登录", a.binding.userNameText.getText().toString());
        assertEquals(View.GONE, a.binding.meLayout8.getVisibility());
        // Logout keeps the first account on the server.
        assertTrue(server.users().containsKey(first));

        // A second user is signed in, so removal is checked on an account other than the one
        // logged out.
        String second = signIn();
        c.pause().resume();
        a.binding.meLayout8.performClick();
        viewWithText(root, "确定").performClick();
        // Removal waits for the server, so userid turns "0" only after the answer arrives.
        waitFor(() -> "0".equals(SPUtils.getInstance().getString("userid")));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(server.users().containsKey(second));
        assertEquals(View.GONE, a.binding.meLayout7.getVisibility());
    }

    @Test
    public void feedback() {
        FeelBackActivity f = Robolectric.buildActivity(FeelBackActivity.class).setup().get();
        int before = server.feedback().size();
        // Submitting with an empty field sends nothing and keeps the screen open.
        f.findViewById(R.id.tv_submit).performClick();
        settle();
        assertFalse(f.isFinishing());

        f.<android.widget.EditText>findViewById(R.id.edit).setText("拍照翻译很好用");
        f.findViewById(R.id.tv_submit).performClick();
        waitFor(f::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.feedback().size());
        // The new entry is appended at index before, so its content is read there.
        assertEquals("拍照翻译很好用", server.feedback().get(before).get("content"));
    }
}
