/*
 * Robolectric tests of StartActivity's views and buttons, using a click helper that returns the
 * intent each click recorded, plus Splash's timed hand-off to MainActivity.
 */
package com.example.admin.mirrorphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import paradva.nikunj.nikads.view.ui.NativeAdListActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * JUnit makes a new test object for each test method, so each test gets a freshly built
     * activity.
     */
    private final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsItsViewsWithTheEmptyAdListGone() {
        for (int id : new int[]{R.id.bg, R.id.start, R.id.more, R.id.rate, R.id.share, R.id.ad_container}) {
            assertNotNull(activity.findViewById(id));
        }
        // Util.getallAdsApps in the stubs returns an empty list, and with it the ad list is
        // expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_recyler).getVisibility());
    }

    @Test
    public void startOpensSplashWhichOpensMain() {
        assertEquals(Splash.class.getName(), click(R.id.start).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Robolectric only records the Splash intent, so Splash is built here on its own.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Two seconds of main-looper time passes the 1500 ms delay, so the posted Runnable runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent intent = click(R.id.share);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.admin.mirrorphoto"));
    }

    @Test
    public void rateOpensTheMarketAndMoreOpensTheAdList() {
        // Rate uses the market: scheme, while the share test above checks only the details?id=
        // ending of its text.
        Intent rate = click(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.admin.mirrorphoto", rate.getDataString());
        assertEquals(NativeAdListActivity.class.getName(), click(R.id.more).getComponent().getClassName());
    }
}
