/*
 * Robolectric tests of the photo path: MainActivity's gallery pick, MirrorActivity's mirrored
 * image and save, the hand-off of the saved image to ShareActivity, and the unreadable-photo case.
 * Each test builds its activities directly and reads started intents from the shadow, because
 * Robolectric records an intent rather than launching the activity it names.
 */
package com.example.admin.mirrorphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.example.admin.mirrorphoto.mirrorlib.MirrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorTest {

    /**
     * Photos written here go into the app's cache folder under Robolectric, so MirrorActivity can
     * open them through a file Uri.
     */
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    @Test
    public void galleryPickGoesToMirrorAndCancelStays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.gallery).performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the result handling started.
        Intent pick = shadow.getNextStartedActivity();
        assertEquals("image/*", pick.getType());

        // receiveResult delivers the result to onActivityResult with the request code the pick was
        // started with; a cancel must start nothing.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/1");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent mirror = shadow.getNextStartedActivity();
        assertEquals(MirrorActivity.class.getName(), mirror.getComponent().getClassName());
        assertEquals(photo, mirror.getData());
    }

    /** Left quarter red, second quarter green, right half blue: the mirror is red, green, green, red. */
    @Test
    public void showsAndSavesTheMirrorThenOpensShare() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, x < 10 ? Color.RED : x < 20 ? Color.GREEN : Color.BLUE);
            }
        }
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so MirrorActivity decodes exactly the three colour bands written
            // above.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.mirror)).getDrawable()).getBitmap();
        assertMirrored(shown);

        activity.findViewById(R.id.save).performClick();
        assertTrue(MirrorActivity.f.exists());
        assertEquals(MirrorActivity.f.getAbsolutePath(), Constant.path);
        // It is the same instance because saveImage stores the displayed mirrorBitmap itself, not
        // a bitmap decoded from the file.
        assertSame(shown, MirrorActivity.savedBitmap);
        assertMirrored(BitmapFactory.decodeFile(Constant.path));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // ShareActivity is built from the recorded intent, and its preview must show the bitmap
        // MirrorActivity kept in savedBitmap.
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        ImageView preview = shareActivity.findViewById(R.id.ivshareimage);
        assertSame(shown, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    private static void assertMirrored(Bitmap bitmap) {
        assertEquals(40, bitmap.getWidth());
        int[] expected = {Color.RED, Color.GREEN, Color.GREEN, Color.RED};
        for (int i = 0; i < 4; i++) {
            // Samples the middle of each 10-pixel quarter, x = 5, 15, 25 and 35, away from the
            // band edges; x = 35 mirrors source x = 5, which is red.
            int pixel = bitmap.getPixel(i * 10 + 5, 10);
            // A tolerance of 40 per channel absorbs the colour shift in the JPEG read back from
            // Constant.path.
            assertTrue(Math.abs(Color.red(pixel) - Color.red(expected[i])) < 40);
            assertTrue(Math.abs(Color.green(pixel) - Color.green(expected[i])) < 40);
            assertTrue(Math.abs(Color.blue(pixel) - Color.blue(expected[i])) < 40);
        }
    }

    @Test
    public void unreadablePhotoGivesToastAndCloses() {
        // missing.jpg is never written, so opening it throws, and MirrorActivity shows its toast
        // and finishes.
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class,
                new Intent().setData(Uri.fromFile(new File(dir, "missing.jpg")))).setup().get();
        assertEquals("Unable to open this photo", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
