package com.solvenia.azffg;

import static org.junit.Assert.assertTrue;

import com.solvenia.azffg.ui.guide.WelcomeActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: launches the launcher screen, prints its texts and saves a PNG of it. */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsAgreement() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("同意"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        System.out.println("Screen texts: " + texts);
        System.out.println("Screenshot: " + screenshot(activity, "start-screen").getAbsolutePath());
        assertTrue(texts.contains("服务协议和隐私政策"));
        assertTrue(texts.contains("暂不使用"));
    }
}
