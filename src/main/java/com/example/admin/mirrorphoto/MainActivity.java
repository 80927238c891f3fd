/*
 * Starts a gallery pick when the button is pressed. When the pick comes back with a Uri, it passes
 * that Uri as the data of an intent that opens MirrorActivity, and keeps no other state.
 */
package com.example.admin.mirrorphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.example.admin.mirrorphoto.mirrorlib.MirrorActivity;

/**
 * Home screen: picks a photo from the gallery and hands it to MirrorActivity.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code that links the pick started in the click listener to the result checked in
     * onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    Button gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a Uri, leaves the screen as it is.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(MainActivity.this, MirrorActivity.class);
            intent.setData(data.getData());
            startActivity(intent);
        }
    }
}
