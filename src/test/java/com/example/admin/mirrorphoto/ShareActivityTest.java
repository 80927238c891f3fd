/*
 * Robolectric tests of ShareActivity's buttons, rate dialog and square preview. setUp fills
 * MirrorActivity's static file and bitmap before building the activity, and each test clicks a
 * view and reads the intent that click started. Installing a package in the shadow package manager
 * switches an app button from the not-installed toast to a share intent.
 */
package com.example.admin.mirrorphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.example.admin.mirrorphoto.mirrorlib.MirrorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private static final String NOT_INSTALLED = "Sorry You have No Application Installed";
    private ShareActivity activity;
    private Uri file;

    @Before
    public void setUp() {
        MirrorActivity.f = new File("/sdcard/mirror.jpg");
        MirrorActivity.savedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        file = Uri.fromFile(MirrorActivity.f);
        activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Gives null when the click started nothing, which the toast and dismiss checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void rateDialogShowsOnCreateAndItsButtonsDismissIt() {
        // The dialog comes up during setup(), so it is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rcanclebutton).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Shown again so the OK button can be checked after the cancel button dismissed it.
        dialog.show();
        dialog.findViewById(R.id.rokbutton).performClick();
        assertFalse(dialog.isShowing());
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.admin.mirrorphoto", rate.getDataString());
    }

    @Test
    public void appsNotInstalledGiveTheToast() {
        for (int id : new int[]{R.id.sharewhatsapp, R.id.share_facebook}) {
            // Reset so that the toast read next comes from this click and not from the previous
            // pass of the loop.
            ShadowToast.reset();
            assertNull(click(id));
            assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void whatsappGetsTheFileDirectly() {
        install("com.whatsapp");
        Intent intent = click(R.id.sharewhatsapp);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals(file, intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void fourAppsGetTheFileThroughAChooser() {
        int[] ids = {R.id.share_facebook, R.id.share_instagram, R.id.share_skype, R.id.share_twitter};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.skype.raider", "com.twitter.android"};
        for (int i = 0; i < ids.length; i++) {
            // Installed packages stay for the rest of the test; this does not matter, since each
            // button is checked against its own package.
            install(packages[i]);
            Intent chooser = click(ids[i]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("send", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], send.getPackage());
            assertEquals("image/jpeg", send.getType());
            assertEquals(file, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void shareAnywhereUsesAChooser() {
        Intent chooser = click(R.id.share_pinterest);
        assertEquals("Share image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(file, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeOpensMainWhenTheInterstitialHasNoAd() {
        // The interstitial stub calls onAdFailedClick straight away, so this checks the path taken
        // when no ad is shown.
        assertEquals(MainActivity.class.getName(), click(R.id.tvhome).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void squareImageViewIsAsTallAsItIsWide() {
        View view = activity.findViewById(R.id.ivshareimage);
        // An exact 300 by 180 spec yields 300 by 300, because the height follows the measured
        // width and not its own spec.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(300, view.getMeasuredHeight());
    }
}
