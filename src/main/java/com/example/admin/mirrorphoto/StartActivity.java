/*
 * Entry screen that picks one of seven layouts by the static NUMBER, fills a native ad slot and a
 * horizontal list of promoted apps, and sends its four buttons through one onClick. Start opens
 * Splash and finishes this screen; share, rate and more open other screens and leave this one on
 * the back stack.
 */
package com.example.admin.mirrorphoto;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.List;

import paradva.nikunj.nikads.view.adapter.AdsAdapter_start_1;
import paradva.nikunj.nikads.view.handling.Base_am_interstial_new;
import paradva.nikunj.nikads.view.handling.Native;
import paradva.nikunj.nikads.view.model.AdsResponce;
import paradva.nikunj.nikads.view.ui.NativeAdListActivity;
import paradva.nikunj.nikads.view.util.Transition;
import paradva.nikunj.nikads.view.util.Util;

public class StartActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView bg;
    private ImageView start , more, rate, share;

    /**
     * Chooses the layout in setcontent and is also passed to AdsAdapter_start_1; any value outside
     * 1 to 7 falls back to start_screen_1, and being public static it can be changed before
     * onCreate runs.
     */
    public static int NUMBER = 3;
    private RelativeLayout adContainer;
    private RecyclerView adRecyler;
    Base_am_interstial_new base_am_interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, since the views it looks up exist only once a layout is set.
        setcontent();
        this.base_am_interstial_new = new Base_am_interstial_new(this);
        initView();
    }

    /**
     * Static so any Context can call it; sends a plain-text store link for this app's package,
     * e.g. package a.b gives "...details?id=a.b", with no chooser wrapped around it.
     */
    public static void shareApp(Context context) {
        final String appPackageName = context.getPackageName();
        Intent intent= new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    private void setcontent() {

        switch (NUMBER) {
            case 1:
                setContentView(R.layout.start_screen_1);
                break;
            case 2:
                setContentView(R.layout.start_screen_2);
                break;
            case 3:
                setContentView(R.layout.start_screen_3);
                break;
            case 4:
                setContentView(R.layout.start_screen_4);
                break;
            case 5:
                setContentView(R.layout.start_screen_5);
                break;
            case 6:
                setContentView(R.layout.start_screen_6);
                break;
            case 7:
                setContentView(R.layout.start_screen_7);
                break;
            default:
                setContentView(R.layout.start_screen_1);
                break;
        }

    }

    private void initView() {
        bg = findViewById(R.id.bg);
        start = findViewById(R.id.start);
        more = findViewById(R.id.more);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);
        adContainer=findViewById(R.id.ad_container);
        adRecyler=findViewById(R.id.ad_recyler);
        // Horizontal and not reversed, so the first ad entry sits at the start edge.
        adRecyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        Native.Admob(this, adContainer, true);
        List<AdsResponce> list = Util.getallAdsApps(StartActivity.this);
        // Shown only when the list has entries; otherwise its visibility stays as the layout sets
        // it, while the adapter is attached either way.
        if (list.size()>0){
            adRecyler.setVisibility(View.VISIBLE);
        }
        adRecyler.setAdapter(new AdsAdapter_start_1(StartActivity.this, list,NUMBER));
        start.setOnClickListener(this);
        rate.setOnClickListener(this);
        more.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                // finish() after the transition means back from Splash will not return to this
                // screen.
                startActivity(new Intent(StartActivity.this, Splash.class));
                Transition.swipeLeft(this);
                finish();
                break;

            case R.id.share:
                shareApp(StartActivity.this);
                break;

            case R.id.rate:
                try {
                    // The market: scheme needs an app that handles it; if none does, the
                    // ActivityNotFoundException is caught and a toast shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.more:
                startActivity(new Intent(StartActivity.this, NativeAdListActivity.class));
                break;

        }
    }

}
