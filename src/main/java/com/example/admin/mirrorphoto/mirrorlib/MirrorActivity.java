/*
 * Reads the photo named by the intent's Uri, builds a mirrored copy and shows it; the save button
 * writes the copy as a JPEG and starts ShareActivity. The copy is built once in onCreate and kept
 * in mirrorBitmap, which saveImage later compresses. The static f, savedBitmap and Constant.path
 * are set only after a successful write, so a failed save leaves their earlier values in place.
 */
package com.example.admin.mirrorphoto.mirrorlib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.admin.mirrorphoto.Constant;
import com.example.admin.mirrorphoto.R;
import com.example.admin.mirrorphoto.ShareActivity;
import com.example.admin.mirrorphoto.SquareImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picked photo with its left half reflected onto the right, and saves that image for
 * ShareActivity.
 */
public class MirrorActivity extends AppCompatActivity {

    /** The saved JPEG file and its image, read by ShareActivity. */
    public static File f;
    public static Bitmap savedBitmap;

    SquareImageView ivmirror;
    Button save;
    Bitmap mirrorBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);

        Bitmap bitmap = null;
        try {
            // A missing file makes openInputStream throw, which is caught below, and data that is
            // not an image makes decodeStream give null; both cases end in the toast.
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException | SecurityException e) {
            // Left null: the photo cannot be read.
        }
        if (bitmap == null) {
            Toast.makeText(MirrorActivity.this, "Unable to open this photo", Toast.LENGTH_LONG).show();
            finish();
            // Returning here stops onCreate before any view is set up for a photo that could not
            // be read.
            return;
        }
        mirrorBitmap = mirror(bitmap);

        ivmirror = findViewById(R.id.mirror);
        save = findViewById(R.id.save);
        ivmirror.setImageBitmap(mirrorBitmap);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /** Same size as the photo: its left half as is, and that half flipped onto the right. */
    private static Bitmap mirror(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        Matrix flip = new Matrix();
        // Flipping and then shifting by width maps source column x to width - x. With width 40 the
        // clip keeps columns 20 to 39, so column 25 shows source column 15.
        flip.setScale(-1, 1);
        flip.postTranslate(width, 0);
        // The clip starts at width - width/2, so for an odd width such as 5 the mirrored part is
        // columns 3 and 4, and the middle column 2 keeps the original.
        canvas.clipRect(width - width / 2, 0, width, height);
        canvas.drawBitmap(source, flip, null);
        return result;
    }

    private void saveImage() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "mirror_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            mirrorBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(MirrorActivity.this, "Unable to save this photo", Toast.LENGTH_LONG).show();
            return;
        }
        f = file;
        savedBitmap = mirrorBitmap;
        Constant.path = file.getAbsolutePath();
        startActivity(new Intent(MirrorActivity.this, ShareActivity.class));
    }
}
