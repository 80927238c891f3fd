/*
 * Shows the finished image on a share screen and sends it to other apps. onCreate builds a
 * rate-prompt dialog and shows it straight away, then wires a home button and six share buttons,
 * and most share clicks reopen that same dialog before launching an ACTION_SEND intent. Targeted
 * shares first ask appInstalledOrNot about their package and show a toast when it is missing,
 * while the generic share skips that check and offers a chooser. The preview comes from
 * MirrorActivity.savedBitmap and the shared stream from Uri.fromFile(MirrorActivity.f), static
 * fields read directly rather than passed in the starting Intent.
 */
package com.example.admin.mirrorphoto;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.mirrorphoto.mirrorlib.MirrorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import paradva.nikunj.nikads.view.handling.Base_am_interstial_new;
import paradva.nikunj.nikads.view.handling.Native;
import paradva.nikunj.nikads.view.i.InterstialListner;

public class ShareActivity extends AppCompatActivity {

    TextView tvhome;
    Bitmap bitmap;
    String TAG;
    ImageView ivmainimage;
    Intent intent;
    ImageView share_whatsapp;
    ImageView share_facebook;
    ImageView share_instagram;
    ImageView share_skype;
    ImageView share_twitter;
    ImageView share_pinterest;
    /**
     * Created in onCreate and used only by the home button, which waits for its callbacks before
     * navigating.
     */
    Base_am_interstial_new base_am_interstial_new;
    /**
     * Container handed to Native.Admob; looked up before the ad call, which needs it.
     */
    private RelativeLayout amNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Built before any listener is attached so the home click always finds it set.
        base_am_interstial_new=new Base_am_interstial_new(this);
        amNative=findViewById(R.id.amNative);
        Native.Admob(this,amNative,true);

        // setStatusBarColor exists only from API 21, and the window must draw system bar
        // backgrounds for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        // Final so the anonymous listeners below can capture it; the share buttons call show() on
        // this one instance, so the dialog reappears rather than a new one being created.
        final Dialog dialog = new Dialog(ShareActivity.this,R.style.cust_dialog);
        dialog.setContentView(R.layout.custom_rate_dialog1);
        // A transparent window background leaves only the custom layout visible around its own
        // edges.
        dialog.getWindow ().setBackgroundDrawableResource (R.color.transparent);
        TextView rate_cancel=dialog.findViewById(R.id.rcanclebutton);
        TextView rate_ok=dialog.findViewById(R.id.rokbutton);
        rate_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rate_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store web page for this app's own package, e.g. a package name a.b
                // gives ...details?id=a.b.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });
        // Shown each time this activity is created, before the screen's views are bound.
        dialog.show();

        tvhome=findViewById(R.id.tvhome);
        ivmainimage=findViewById(R.id.ivshareimage);
        share_whatsapp=findViewById(R.id.sharewhatsapp);
        share_facebook=findViewById(R.id.share_facebook);
        share_instagram=findViewById(R.id.share_instagram);
        share_skype=findViewById(R.id.share_skype);
        share_twitter=findViewById(R.id.share_twitter);
        share_pinterest=findViewById(R.id.share_pinterest);

        tvhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built before the ad is requested and made final so both callbacks can launch it.
                final Intent intent=new Intent(ShareActivity.this,MainActivity.class);
                // Navigation waits for the ad: closing it or a failure both start MainActivity and
                // finish this activity so it leaves the back stack; onAdInstallClick is empty, so
                // in that case the user stays on this screen.
                base_am_interstial_new.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdCloseClick() {
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdInstallClick() {

                    }

                    @Override
                    public void onAdFailedClick() {
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other share buttons, the install check comes before dialog.show(), so
                // a missing package gives only the toast and no dialog.
                if(appInstalledOrNot("com.whatsapp"))
                {
                    dialog.show();
                    Uri  uri1 = Uri.fromFile(MirrorActivity.f);
                    Intent shareIntent1 = new Intent();
                    shareIntent1.setAction(Intent.ACTION_SEND);
                    shareIntent1.putExtra(Intent.EXTRA_STREAM, uri1);
                    shareIntent1.setType("image/*");
                    shareIntent1.setPackage("com.whatsapp");
                    startActivity(shareIntent1);
                }
                else
                {
                    Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before initShareIntentFacebook runs its install check, so it
                // appears even when the toast follows.
                dialog.show();
                initShareIntentFacebook();
            }
        });
        share_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                initShareIntentinstagram();
            }
        });
        share_skype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                initShareIntentskype();
            }
        });
        share_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                initShareIntenttwitter();

            }
        });
        share_pinterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                // initShareIntentAny has no install check or package, so this button reaches any
                // app that accepts images.
                initShareIntentAny();

            }
        });

        // Set last, from a static field of MirrorActivity; a null bitmap leaves the ImageView with
        // no drawable.
        ivmainimage.setImageBitmap(MirrorActivity.savedBitmap);
    }


    /**
     * Returns true only when getPackageInfo finds the package; NameNotFoundException gives false.
     * GET_ACTIVITIES only adds detail to the result and does not change whether the package is
     * found.
     */
    private boolean appInstalledOrNot(String packageName)
    {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try
        {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        return app_installed ;
    }

    /**
     * Checks the package, then sends one ACTION_SEND aimed at it through a chooser titled "send";
     * the instagram, skype and twitter variants build the same intent for other packages.
     */
    private void initShareIntentFacebook() {

        boolean installed = appInstalledOrNot("com.facebook.katana");
        if (installed) {
            File  f = MirrorActivity.f;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            // The second setType replaces the first, so the intent carries the text extras and the
            // file stream as image/jpeg.
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // setPackage limits the chooser to activities of that single package.
            shareIntent.setPackage("com.facebook.katana");

            startActivity(Intent.createChooser(shareIntent,"send"));

        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same intent as initShareIntentFacebook, aimed at a different package.
     */
    private void initShareIntentinstagram() {

        boolean installed = appInstalledOrNot("com.instagram.android");
        if (installed) {
            File  f = MirrorActivity.f;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage("com.instagram.android");
            startActivity(Intent.createChooser(shareIntent,"send"));

        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same intent as initShareIntentFacebook, aimed at a different package.
     */
    private void initShareIntentskype() {

        boolean installed = appInstalledOrNot("com.skype.raider");
        if (installed) {
            File  f = MirrorActivity.f;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage("com.skype.raider");
            startActivity(Intent.createChooser(shareIntent,"send"));

        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same shape as the other targeted shares, but the stream is built from new
     * File(Constant.path) instead of MirrorActivity.f.
     */
    private void initShareIntentlinkedin() {

        boolean installed = appInstalledOrNot("com.linkedin.android");
        if (installed) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constant.path)));
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage("com.linkedin.android");
            startActivity(Intent.createChooser(shareIntent,"send"));
        }
        else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Same intent as initShareIntentFacebook, aimed at a different package.
     */
    private void initShareIntenttwitter() {

        boolean installed = appInstalledOrNot("com.twitter.android");
        if (installed) {
            File  f = MirrorActivity.f;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage("com.twitter.android");
            startActivity(Intent.createChooser(shareIntent,"send"));

        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
        }
    }
    private void initShareIntentAny() {

        File  f = MirrorActivity.f;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri imageUri = Uri.fromFile(f);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "Share image using"));


    }

    /**
     * Builds one text/plain ACTION_SEND per app that can take it, with extras tuned to known
     * packages, and opens a chooser whose main intent is the first of these while the rest go in
     * as initial intents.
     */
    private void shareItem(String subject,String message) {
        // Subject and message joined by one space, e.g. "Hi" and "there" give "Hi there".
        String text =subject +" "+ message;
        // Create the new Intent using the 'Send' action.
        Intent share = new Intent(Intent.ACTION_SEND);

        // Set the MIME type
        share.setType("text/plain");

        PackageManager pm = getPackageManager();

        // Flag 0 asks for every matching activity with no extra filtering.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        // With no handler nothing is launched; the check also keeps remove(0) below from running
        // on an empty list, where it would throw.
        if (!resInfo.isEmpty()){
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            for (ResolveInfo info : resInfo) {
                Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
                targetedShare.setType("text/plain");
                String packageName = info.activityInfo.packageName;
                if ("com.twitter.android".equals(packageName)) {
                    targetedShare.putExtra(Intent.EXTRA_TEXT, text);
                }
                else if ("com.google.android.gm".equals(packageName)) {
                    // subject:
                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, subject);
                    // content:
                    targetedShare.putExtra(Intent.EXTRA_TEXT, Uri.encode(subject + "\r\n" + message));
                }
                else if ("com.android.email".equals(packageName)) {
                    // subject:
                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, subject);
                    // content:
                    targetedShare.putExtra(Intent.EXTRA_TEXT, Uri.encode(subject + "\n" + message));
                }
                else {

                    targetedShare.putExtra(Intent.EXTRA_TEXT,text);
                }
                // Each copy is pinned to the package it was built for, so each chooser entry gets
                // its own extras.
                targetedShare.setPackage(packageName);
                targetedShareIntents.add(targetedShare);

            }
            // remove(0) takes the first intent out of the list so it is not listed twice, once as
            // the chooser's main intent and again among the initial intents.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share");

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            startActivityForResult(chooserIntent, 0);
        }

    }


    /**
     * Only the default back behaviour; unlike the home button, going back shows no interstitial.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
