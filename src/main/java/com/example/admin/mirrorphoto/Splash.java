/*
 * Shows the splash layout, then after 1500 ms opens MainActivity from a main-looper Handler and
 * finishes itself.
 */
package com.example.admin.mirrorphoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the app's name briefly, then opens MainActivity and finishes.
 */
public class Splash extends AppCompatActivity {

    private static final long DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, MainActivity.class));
                // Finishing takes the splash off the back stack, so Back from MainActivity does
                // not return to it.
                finish();
            }
        }, DELAY);
    }
}
