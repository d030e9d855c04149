package com.solvenia.azffg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;
import com.blankj.utilcode.util.Utils;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.ui.login.LoginViewModel;
import com.solvenia.azffg.utils.DialogUtils;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Shared set-up: the API server stand-in on a free loopback port, and helpers to wait and read screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("azffg.api", server.baseUrl());
    }

    /** Statics that outlive a test: blankj's application and its SharedPreferences (the store the MVVM SPUtils shares); the speech stand-in's last words and open synthesizers. */
    @Before
    public void resetStatics() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Field stores = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        SpeechSynthesizer.lastSpokenText = null;
        SpeechSynthesizer.lastSpokenLanguage = null;
        SpeechSynthesizer.open.set(0);
    }

    /** The waiting dialog is kept in a static: close it within its own test, so a late reply can't touch it later. */
    @After
    public void closeWaitingDialog() {
        DialogUtils.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps with the app pointed at a closed port, as with no network. */
    protected static void withoutServer(Runnable steps) {
        System.setProperty("azffg.api", "http://127.0.0.1:1/");
        try {
            steps.run();
        } finally {
            System.setProperty("azffg.api", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds (server replies arrive on io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies that a click might have asked for arrive (to check that nothing came). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A new WeChat user, signed in through the app's LoginViewModel (so earlier tests' free uses don't count); its id. */
    protected static String signIn() {
        String before = SPUtils.getInstance().getString("userid");
        new LoginViewModel(RuntimeEnvironment.getApplication()).wx("user-" + System.nanoTime());
        waitFor(() -> !before.equals(SPUtils.getInstance().getString("userid")));
        return SPUtils.getInstance().getString("userid");
    }

    /** Waits until the app starts a screen, checks which one and returns its intent. */
    protected static Intent started(Class<?> screen) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts of every shown TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The first shown view under root whose text is the given one. */
    protected static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
