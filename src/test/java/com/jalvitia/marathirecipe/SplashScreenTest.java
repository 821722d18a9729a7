/*
 * Tests the splash screen's update check against Launch's local server. They cover the form it
 * posts, going home when no update is due or the answer is unusable, keeping the data only when
 * banner ads are listed, skipping the check offline, and the soft and hard update dialogs. Before
 * each test, the static jsonAds and SplashScreen.flagUpdate are cleared, because both outlive any
 * one activity.
 */
package com.jalvitia.marathirecipe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.jalvitia.marathirecipe.Activity.SplashScreen;
import com.jalvitia.marathirecipe.Activity.StartActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void reset() {
        StartActivity.jsonAds = null;
        SplashScreen.flagUpdate = false;
    }

    /**
     * Reaching home means StartActivity was started and the splash is finishing, so Back does not
     * return to the splash.
     */
    private static void assertOpensHome(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static Activity splashAnswered(int status, String body) throws Exception {
        Launch.serve(status, body);
        Activity splash = Launch.splash();
        Launch.await(splash);
        return splash;
    }

    @Test
    public void opensHomeWhenNoUpdateIsDueOrTheAnswerIsUnusable() throws Exception {
        // The four cases are: version 1 with nothing due, a false flag, HTTP 500, and a body that
        // is not JSON. Every one must lead home.
        String[][] answers = {
                {"200", Launch.answer("1", "0", "")},
                {"200", "{\"flag\":\"false\",\"message\":\"Unknown package\"}"},
                {"500", "server error"},
                {"200", "not json"},
        };
        for (String[] answer : answers) {
            Activity splash = splashAnswered(Integer.parseInt(answer[0]), answer[1]);
            // The splash posts its package name as a form field with a trailing "&".
            assertEquals("package=com.jalvitia.marathirecipe&", Launch.posted);
            assertOpensHome(splash);
            // This stays null even for the valid answer with an empty bannerads list, so data is
            // kept only when apps are listed.
            assertNull(StartActivity.jsonAds);
        }
    }

    @Test
    public void keepsTheDataWhenBannerAdsAreListed() throws Exception {
        Activity splash = splashAnswered(200, Launch.answer("1", "0", "{\"name\":\"हिंदी रेसिपी\",\"url\":\"market://details?id=hindi\"}"));
        assertOpensHome(splash);
        assertTrue(StartActivity.jsonAds.contains("details?id=hindi"));
    }

    @Test
    public void offlineSkipsTheCheck() throws Exception {
        // This answer would force a hard update (version 9, hard_update 1), so reaching home shows
        // the offline path never reads it.
        Launch.serve(200, Launch.answer("9", "1", ""));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isOnline return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Launch.splash();
        // A single 2 s idle is enough here because there is no network round trip to wait for.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpensHome(splash);
        // posted is still null, which proves no request reached the server.
        assertNull(Launch.posted);
    }

    @Test
    public void softUpdateCanBeCancelledToGoHome() throws Exception {
        // Version 2 with hard_update 0 shows the dialog with Cancel enabled at full alpha.
        Activity splash = splashAnswered(200, Launch.answer("2", "0", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cancel = dialog.findViewById(R.id.btnCancel);
        assertTrue(cancel.isEnabled());
        assertEquals(1.0f, cancel.getAlpha(), 0f);
        cancel.performClick();
        assertFalse(dialog.isShowing());
        // Home opens only after the looper is advanced, so going home after Cancel is posted with
        // a delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpensHome(splash);
    }

    @Test
    public void softUpdateGoesHomeOnReturnFromTheLink() throws Exception {
        Launch.serve(200, Launch.answer("2", "0", ""));
        // The activity is built through a controller here so the test can drive its lifecycle
        // later.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        Activity splash = controller.get();
        Launch.await(splash);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        assertEquals("market://details?id=new", shadowOf(splash).getNextStartedActivity().getDataString());
        // Unlike the hard update, the soft update leaves the splash running after it opens the
        // link.
        assertFalse(splash.isFinishing());
        // These lifecycle steps mimic coming back from the store. On resume the splash goes home
        // and clears flagUpdate.
        controller.pause().stop().restart().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpensHome(splash);
        assertFalse(SplashScreen.flagUpdate);
    }

    @Test
    public void hardUpdateDimsCancelAndUpdateOpensTheUrl() throws Exception {
        // With hard_update 1, Cancel is disabled and dimmed to 0.5 alpha, and Update opens the url
        // and finishes the splash.
        Activity splash = splashAnswered(200, Launch.answer("2", "1", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cancel = dialog.findViewById(R.id.btnCancel);
        assertFalse(cancel.isEnabled());
        assertEquals(0.5f, cancel.getAlpha(), 0f);
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=new", view.getDataString());
        assertTrue(splash.isFinishing());
    }
}
