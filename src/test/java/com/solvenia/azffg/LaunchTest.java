/*
 * Drives WelcomeActivity and the screens after it through Robolectric and checks the launch flow
 * against the local API server. The checks cover what the start reply stores in preferences, the
 * splash ad and its timeout, the guide pager and video, the shorter second launch, the decline and
 * denial paths, and the launch event. The server object is a static in the base class and keeps
 * every start call and event across tests, so each test takes a count first and asserts only the
 * difference. agreeAndGrant plays the user's part in the system permission dialog.
 */
package com.solvenia.azffg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.solvenia.azffg.ui.MainActivity;
import com.solvenia.azffg.ui.guide.GuideActivity;
import com.solvenia.azffg.ui.guide.GuideVideoActiviy;
import com.solvenia.azffg.ui.guide.WelcomeActivity;
import com.stx.xhb.androidx.XBanner;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** Jobs 1, 2 and 12: agreement, permissions, start call, splash ad, guide pages, guide video, second launch, events. */
public class LaunchTest extends AppTestBase {

    /**
     * The container the splash ad is added into; a child appearing there is how the tests know the
     * ad has loaded.
     */
    private static ViewGroup splash(Activity a) {
        return a.findViewById(R.id.splash_container);
    }

    /** Taps 同意 and grants what the app asks for, as the user would in the system dialog. */
    private static void agreeAndGrant(WelcomeActivity welcome, boolean grant, boolean rationale) {
        // viewWithText returns null when the agreement dialog is not shown, and the click then
        // throws.
        viewWithText(welcome.getWindow().getDecorView(), "同意").performClick();
        // The click is expected to request permissions at once under request code 1, and the
        // result below is sent back with that same code.
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        shadowOf(welcome).getNextStartedActivity(); // the system's permission dialog
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer, e.g. three requested permissions with
        // grant false give DENIED, DENIED, DENIED.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application too makes checkSelfPermission agree with the result
        // array; when denied nothing is granted, which the denial test checks for RECORD_AUDIO.
        if (grant) shadowOf(welcome.getApplication()).grantPermissions(request.requestedPermissions);
        for (String p : request.requestedPermissions) {
            // Rationale true means the system would ask again; false together with a denial reads
            // as a permanent refusal, which leads to the settings dialog in the second test.
            shadowOf(welcome.getPackageManager()).setShouldShowRequestPermissionRationale(p, rationale);
        }
        // The callback is called by hand, because nothing else in the test delivers the permission
        // result to the activity.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void firstLaunchRunsAgreementAdGuideVideoThenSecondLaunchSkipsThem() throws Exception {
        // Later checks compare the start count against this number, not against an absolute count.
        int starts = server.starts().size();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        agreeAndGrant(welcome, true, false);
        // The checks below rely on the start reply having been stored by the time the ad view
        // appears.
        waitFor(() -> splash(welcome).getChildCount() > 0);
        assertEquals(starts + 1, server.starts().size());
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("isShowAgreement"));
        // Only the endings of the addresses are checked, because the base is the free loopback
        // port that the server picked when it started.
        assertTrue(sp.getString("fuwu").endsWith("page/agreement"));
        assertTrue(sp.getString("yinsi").endsWith("page/privacy"));
        // payurl ends with an empty id; the membership screen appends the chosen plan's id, as
        // VipWebTest checks with page/pay?id=2.
        assertTrue(sp.getString("payurl").endsWith("page/pay?id="));
        assertTrue(sp.getBoolean("popPage"));
        assertEquals("60", sp.getString("Recordingduration"));
        // The five feature labels are checked at once by joining them in a fixed key order, so a
        // wrong value or a swapped pair fails the one equality.
        assertEquals("实时对话同声传译输入翻译拍照翻译录音转文字",
                sp.getString("ssfy") + sp.getString("tscy") + sp.getString("srfy") + sp.getString("pzfy") + sp.getString("lyzwz"));
        assertFalse(sp.getString("horn").isEmpty());
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("isad"));

        // the ad shows (reported to the server), then runs out after 3 s: first run goes to the guide
        waitFor(() -> server.events().stream().anyMatch(e -> "展示广告".equals(e.get("ad_id"))));
        // While the ad is still showing, no screen may have started yet.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Advances the main looper's clock by the ad's 3 seconds, so its timeout fires without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(welcome.isFinishing());
        // started takes the intent off the queue, so the guide is built from it and later calls
        // see only newer starts.
        Intent next = started(GuideActivity.class);

        // guide: four pages, tapping pages advances, the last stores FirstStartup and opens the video
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        XBanner banner = guide.findViewById(R.id.xbanner);
        // The pager must report exactly four pages, the count the tap loop below walks through.
        assertEquals(4, banner.getViewPager().getAdapter().getCount());
        for (int page = 0; page < 4; page++) {
            // Each tap must move the pager by exactly one page; a lost tap or a skipped page fails
            // here.
            assertEquals(page, banner.getViewPager().getCurrentItem());
            // Idling lets the previous tap's page change and layout finish, so currentPageImage
            // finds the page at its new offset.
            shadowOf(Looper.getMainLooper()).idle();
            // The tap on the fourth page is the one that stores FirstStartup and starts the video
            // screen.
            currentPageImage(banner).performClick();
        }
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("FirstStartup"));
        next = started(GuideVideoActiviy.class);

        ActivityController<GuideVideoActiviy> videoScreen = Robolectric.buildActivity(GuideVideoActiviy.class, next).setup();
        GuideVideoActiviy video = videoScreen.get();
        // The video path is an android.resource URI built from the package name and a raw resource
        // id; the next line checks that this id opens and yields at least one byte.
        assertEquals("android.resource://com.solvenia.azffg/2131623936", video.getPath());
        assertTrue(video.getResources().openRawResource(2131623936).read() >= 0);
        // the system creates the surface; Robolectric's player is told the clip's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video, Uri.parse(video.getPath())), new ShadowMediaPlayer.MediaInfo(2000, 0));
        SurfaceView surface = video.findViewById(R.id.video_view);
        // The fake holder's callbacks are fired by hand, as the system would do once the window's
        // surface exists.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        // 300 ms of looper time lets the screen's delayed start run on the prepared player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(video.getMPlayer().isPlaying());
        // to the background and back: the surface goes and comes again, the first player is released
        MediaPlayer first = video.getMPlayer();
        // Destroying and then recreating the surface is how going to the background and back looks
        // to the screen; the first player must end in END and a new one take its place.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceDestroyed(surface.getHolder());
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // a tap before the delayed start: the screen closes, the start finds no player (a released one throws, as on a device)
        shadowOf(video.getMPlayer()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // With EMULATE, a call in a wrong state throws as on a device, so a start on a released
        // player would fail the test; the tap on ll closes the screen and opens MainActivity.
        video.findViewById(R.id.ll).performClick();
        started(MainActivity.class);
        // The screen is torn down before the looper idles, so the pending delayed start runs after
        // destruction, where it must find no player.
        videoScreen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // second launch: no agreement dialog, no permission request, start call, tapping the ad skips to main
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The isShowAgreement flag stored on the first run hides the agreement dialog, so no view
        // with that text is found.
        assertNull(viewWithText(again.getWindow().getDecorView(), "同意"));
        waitFor(() -> splash(again).getChildCount() > 0);
        assertNull(shadowOf(again).getLastRequestedPermission());
        // The second launch still makes exactly one more start call, even without any permission
        // request.
        assertEquals(starts + 2, server.starts().size());
        // Tapping the ad view goes straight to MainActivity without waiting for the timeout.
        splash(again).getChildAt(0).performClick();
        started(MainActivity.class);
    }

    /**
     * Finds the shown page by its position: pages sit side by side, so the current one is the
     * child whose left edge equals item times the pager width, e.g. item 2 on a 1080-pixel-wide
     * pager sits at left 2160.
     */
    private static android.view.View currentPageImage(XBanner banner) {
        int item = banner.getViewPager().getCurrentItem();
        for (int i = 0; i < banner.getViewPager().getChildCount(); i++) {
            android.view.View page = banner.getViewPager().getChildAt(i);
            if (page.getLeft() == item * banner.getViewPager().getWidth()) {
                return page.findViewById(R.id.image);
            }
        }
        // Thrown when no child sits at that offset, e.g. when the pager has not yet laid out after
        // a page change.
        throw new AssertionError("page " + item + " not shown");
    }

    @Test
    public void declineFinishesWithoutFlag_denialOrNoServerStillMovesOn() {
        // The three launches below should add exactly two start calls to this count, one after
        // returning from settings and one after the single denial.
        int starts = server.starts().size();
        WelcomeActivity declined = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Declining must finish the screen without storing isShowAgreement and without asking for
        // any permission.
        viewWithText(declined.getWindow().getDecorView(), "暂不使用").performClick();
        assertTrue(declined.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isShowAgreement"));
        assertNull(shadowOf(declined).getLastRequestedPermission());

        // permanently denied: the settings dialog, and the start call once the user is back from it
        WelcomeActivity refused = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        agreeAndGrant(refused, false, false);
        // A denial without a rationale opens the settings dialog holder, and no start call is made
        // while it is open.
        Intent settings = started(AppSettingsDialogHolderActivity.class);
        assertEquals(starts, server.starts().size());
        // Coming back from settings, even when cancelled, must lead to the start call.
        shadowOf(refused).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> server.starts().size() == starts + 1);

        // denied once (the system would ask again): the app still starts and shows its ad
        SPUtils.getInstance().put("isShowAgreement", false);
        WelcomeActivity denied = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Clearing isShowAgreement just above brings the agreement dialog back for this launch.
        assertNotNull(viewWithText(denied.getWindow().getDecorView(), "同意"));
        agreeAndGrant(denied, false, true);
        waitFor(() -> splash(denied).getChildCount() > 0);
        assertEquals(starts + 2, server.starts().size());
        // RECORD_AUDIO stays ungranted after the denial, yet the ad loaded and the start call was
        // counted.
        assertEquals(PackageManager.PERMISSION_DENIED, denied.checkSelfPermission(Manifest.permission.RECORD_AUDIO));

        // no server: the start call fails, the app still goes on (first run: to the guide)
        withoutServer(() -> {
            // Earlier parts left started intents in the queue; clearing them makes started see
            // only the next screen of this launch.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            WelcomeActivity offline = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The start call fails on the closed port, and the screen still moves on to the guide,
            // as on a first run.
            started(GuideActivity.class);
            assertTrue(offline.isFinishing());
        });
    }

    @Test
    public void launchEventReachesServerWithSignedInUser() {
        // A fresh user is signed in, so the event has to carry that user's id and no earlier one.
        String user = signIn();
        int before = server.events().size();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Events recorded before this launch are skipped by index, so only events sent after it
        // can match.
        waitFor(() -> server.events().stream().skip(before).anyMatch(e -> "启动APP".equals(e.get("item_id1"))));
        Map<String, Object> e = server.events().stream().skip(before).filter(x -> "启动APP".equals(x.get("item_id1"))).findFirst().get();
        assertEquals("view", e.get("action"));
        assertEquals("启动页", e.get("item_id2"));
        assertEquals("xiaomi-fyg", e.get("channel"));
        // The user id on the event must be the one signIn stored.
        assertEquals(user, e.get("user_id"));
    }
}
