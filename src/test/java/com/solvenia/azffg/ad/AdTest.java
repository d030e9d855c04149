/*
 * Covers SplashAdActivity's three endings and the downloader's confirm dialog. A loaded splash ad
 * is reported to the server as an event and placed as the container's only child. The screen then
 * closes after three seconds or when the ad view is tapped. The TimingOutAdNative shadow makes the
 * SDK call onTimeout at once, and the screen must still finish with no server. The dialog test
 * shows SelectOperationDialog with the SDK's default texts and with custom ones, checks that back
 * does not dismiss it, and checks that each button calls its callback and finishes the host.
 */
package com.solvenia.azffg.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.solvenia.azffg.AppTestBase;
import com.solvenia.azffg.R;
import com.solvenia.azffg.ui.ad.SplashAdActivity;
import com.ss.android.downloadlib.addownload.dialog.OperationCallback;
import com.ss.android.downloadlib.addownload.dialog.SelectOperationDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Job 10: SplashAdActivity through TTAdManagerHolder and the ad stand-in; the downloader's confirm dialog. */
public class AdTest extends AppTestBase {

    @Test
    public void splashAdShowsThenClosesWhenItEndsOrIsTapped() {
        // Events logged before this screen are skipped, so only its own report counts.
        int before = server.events().size();
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        ViewGroup container = ad.findViewById(R.id.splash_container);
        waitFor(() -> server.events().stream().skip(before).anyMatch(e -> "展示广告".equals(e.get("ad_id"))));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertFalse(ad.isFinishing());
        // Advancing the main looper's clock by three seconds is enough for the screen to finish
        // and hide both the container and the logo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ad.isFinishing());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.iv_logo_ad).getVisibility());

        SplashAdActivity skipped = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        waitFor(() -> ((ViewGroup) skipped.findViewById(R.id.splash_container)).getChildCount() > 0);
        ((ViewGroup) skipped.findViewById(R.id.splash_container)).getChildAt(0).performClick();
        assertTrue(skipped.isFinishing());
    }

    /** The ad SDK when no ad comes in time. */
    @Implements(TTAdNative.class)
    public static class TimingOutAdNative {
        /**
         * For tests annotated with this shadow, it replaces the SDK's loadSplashAd: the listener
         * hears onTimeout synchronously, with no ad and no delay.
         */
        @Implementation
        protected void loadSplashAd(AdSlot adSlot, TTAdNative.SplashAdListener listener, int timeout) {
            listener.onTimeout();
        }
    }

    @Test
    @Config(shadows = TimingOutAdNative.class)
    public void splashAdTimeoutClosesEvenWhenItsReportFails() {
        // The timeout's report cannot reach the server here, and the screen must finish anyway.
        withoutServer(() -> {
            SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
            waitFor(ad::isFinishing);
        });
    }

    @Test
    public void downloadDialogReportsTheChosenButtonAndClosesItsHost() {
        List<String> calls = new ArrayList<>();
        // Calls are recorded in order, so the final assert proves that confirm came from the first
        // dialog and cancel from the second.
        OperationCallback callback = new OperationCallback() {
            @Override public void onConfirm() { calls.add("confirm"); }
            @Override public void onCancel() { calls.add("cancel"); }
        };
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectOperationDialog dialog = new SelectOperationDialog.Builder(host).setListener(callback).build();
        dialog.show();
        // no texts given: the SDK's own resources
        TextView message = dialog.findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.message_tv);
        assertEquals("确定要下载该应用吗？", message.getText().toString());
        // A back-key release leaves the dialog open; only its buttons close it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.confirm_tv).performClick();
        assertFalse(dialog.isShowing());
        // Confirming dismisses the dialog and also finishes the host activity.
        assertTrue(host.isFinishing());

        Activity host2 = Robolectric.buildActivity(Activity.class).setup().get();
        // Custom texts replace the SDK defaults for the message and both buttons.
        SelectOperationDialog custom = new SelectOperationDialog.Builder(host2).setMessage("下载 X？")
                .setConfirmText("好").setCancelText("不").setListener(callback).build();
        custom.show();
        assertEquals("下载 X？", ((TextView) custom.findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.message_tv)).getText().toString());
        TextView cancel = custom.findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.cancel_tv);
        assertEquals("不", cancel.getText().toString());
        cancel.performClick();
        assertTrue(host2.isFinishing());
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
