/*
 * Hosts a screen whose actions lead to the insert or VideoGuide screens, with ads and a popup
 * shown before leaving. onCreate reads the banner and interstitial ad unit ids from default shared
 * preferences, then posts two delayed tasks: at 2000 ms it builds and loads two banner views and
 * the interstitial, and at 4000 ms it swaps the progress bar for the video button and c3 for
 * constraintLayout3. It also hides three cards unless at least one of three listed packages is
 * installed. The View-taking handlers share one pattern: when connected they show bannerpopup and
 * rebind proceed and close so that either button starts the target screen and finishes this one.
 * Back press asks for confirmation through a dialog before closing.
 */
package brinedor.followerlikes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;

public class Fans extends AppCompatActivity {
    Button optionbtn;
    CardView videoCard4, videoCard6, videoCard8;
    private DatabaseReference AdmobRef;
    /**
     * interstitialid and bannerid hold ad unit ids read from shared preferences under the keys
     * inter and banner, and are used by the ad setup in onCreate.
     */
    String admobid, interstitialid, bannerid;
    ProgressDialog loadingBar;
    private InterstitialAd mInterstitialAd;
    ProgressBar pvideo;
    /**
     * videoCard3 and constraintLayout3 trade visibility at the 4000 ms mark, while bannerpopup is
     * the popup that the click handlers reveal.
     */
    ConstraintLayout videoCard3, bannerpopup, constraintLayout3;
    ImageView close;
    /**
     * proceed and close sit in the popup and get new listeners on every handler call, so the
     * handler tapped last decides where both buttons lead.
     */
    Button proceed, video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below would return
        // null.
        setContentView(R.layout.activity_fans);
        close = findViewById(R.id.close);
        proceed = findViewById(R.id.proceed);
        videoCard3 = findViewById(R.id.c3);
        constraintLayout3 = findViewById(R.id.constraintLayout3);
        video = findViewById(R.id.video);
        pvideo = findViewById(R.id.pvideo);

        bannerpopup = findViewById(R.id.bannerpopup);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // getString returns the empty default when a key was never stored, so both ad ids can be
        // empty here.
        interstitialid = prefs.getString("inter", "");
        bannerid = prefs.getString("banner", "");

        // The interstitial exists from the start, so an early tap can set its listener; the ads
        // are created and loaded 2000 ms after onCreate.
        mInterstitialAd = new InterstitialAd(Fans.this);
        mInterstitialAd.setAdUnitId(interstitialid);
        // The two banner views are built in code and added to their containers only after 2000 ms;
        // the same bannerid serves both the 320x50 banner and the 300x250 medium rectangle.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RelativeLayout adContainer = findViewById(R.id.adMobView);
                AdView mAdView = new AdView(Fans.this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(bannerid);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
                RelativeLayout adContainer2 = findViewById(R.id.adMobViewt);
                AdView mAdView2 = new AdView(Fans.this);
                mAdView2.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdView2.setAdUnitId(bannerid);
                adContainer2.addView(mAdView2);
                AdRequest adRequest2 = new AdRequest.Builder()
                        .build();
                mAdView2.loadAd(adRequest2);


                // Only the load happens here; the interstitial gets its listener later, when
                // insertfo runs.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }
        }, 2000);

        // Runs 2000 ms after the ad requests start: the video button replaces the progress bar and
        // c3 gives way to constraintLayout3.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                video.setVisibility(View.VISIBLE);
                pvideo.setVisibility(View.GONE);
                videoCard3.setVisibility(View.GONE);
                constraintLayout3.setVisibility(View.VISIBLE);
            }
        }, 4000);


        optionbtn = findViewById(R.id.optionbtn);
        videoCard4 = findViewById(R.id.cardView4);
        videoCard6 = findViewById(R.id.cardView6);
        videoCard8 = findViewById(R.id.cardView8);
        final PackageManager pm = getPackageManager();
        boolean musicallyInstalled = isPackageInstalled("com.zhiliaoapp.musically", pm);
        boolean trillInstalled = isPackageInstalled("com.ss.android.ugc.trill", pm);
        boolean musicallyGoInstalled = isPackageInstalled("com.zhiliaoapp.musically.go", pm);
        // The cards are hidden only when all three checks fail; for example, false, true, false
        // (only the second package present) takes the else branch and shows all three cards.
        if (musicallyInstalled == false && trillInstalled == false && musicallyGoInstalled == false) {
            videoCard4.setVisibility(View.GONE);
            videoCard6.setVisibility(View.GONE);
            videoCard8.setVisibility(View.GONE);

        } else {
            videoCard4.setVisibility(View.VISIBLE);
            videoCard6.setVisibility(View.VISIBLE);
            videoCard8.setVisibility(View.VISIBLE);

        }
        }

        /**
         * When connected, shows the popup and points both proceed and close at insert with type
         * videos; nothing opens until one of them is tapped, and with no connection the tap does
         * nothing because the outer check has no else.
         */
        public void insertf(View view) {
            if (isNetworkConnected()) {
                if (isNetworkConnected()) {
                    bannerpopup.setVisibility(View.VISIBLE);
                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Fans.this is needed because inside the anonymous listener this
                            // refers to the listener; finish then destroys Fans, so pressing back
                            // in insert does not return here.
                            Intent in = new Intent(Fans.this, insert.class);
                            in.putExtra("type", "videos");

                            startActivity(in);
                            finish();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(Fans.this, insert.class);
                            in.putExtra("type", "videos");

                            startActivity(in);
                            finish();
                        }
                    });
                } else {
                    Intent in = new Intent(this, insert.class);
                    in.putExtra("type", "Fans");

                    startActivity(in);
                    finish();
                }

            }

        }

        /**
         * Same flow as insertf: when connected, both popup buttons lead to insert with type
         * videos, and with no connection nothing happens.
         */
        public void insertl(View view) {
            if (isNetworkConnected()) {
                if (isNetworkConnected()) {
                    bannerpopup.setVisibility(View.VISIBLE);
                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(Fans.this, insert.class);
                            in.putExtra("type", "videos");

                            startActivity(in);
                            finish();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(Fans.this, insert.class);
                            in.putExtra("type", "videos");

                            startActivity(in);
                            finish();
                        }
                    });
                } else {
                    Intent in = new Intent(this, insert.class);
                    in.putExtra("type", "videos");
                    startActivity(in);
                    finish();
                }

            }

        }

        /**
         * Unlike the handlers above, the no-connection path opens insert with type comments at
         * once; after either branch, the interstitial listener is set as well.
         */
        public void insertfo(View v) {
            if (isNetworkConnected()) {
                bannerpopup.setVisibility(View.VISIBLE);
                proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(Fans.this, insert.class);
                        in.putExtra("type", "comments");

                        startActivity(in);
                        finish();

                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(Fans.this, insert.class);
                        in.putExtra("type", "comments");

                        startActivity(in);
                        finish();

                    }
                });
            } else {
                Intent in = new Intent(this, insert.class);
                in.putExtra("type", "comments");

                startActivity(in);
                finish();

            }
            // Replaces any earlier listener on each tap, and onAdClosed opens insert with type
            // comments; mInterstitialAd is never null here because onCreate creates it before the
            // delayed load.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    Intent in = new Intent(Fans.this, insert.class);
                    in.putExtra("type", "comments");

                    startActivity(in);
                    finish();

                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

            });
            }


        /**
         * Same popup pattern, but both buttons open VideoGuide with count passed as the string
         * "1"; without a connection the tap does nothing.
         */
        public void help(View v) {
            if (isNetworkConnected()) {
                if (isNetworkConnected()) {
                    bannerpopup.setVisibility(View.VISIBLE);
                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(Fans.this, VideoGuide.class);

                            in.putExtra("count", "1");
                            startActivity(in);
                            finish();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(Fans.this, VideoGuide.class);

                            in.putExtra("count", "1");
                            startActivity(in);
                            finish();
                        }
                    });
                } else {
                    Intent in = new Intent(this, VideoGuide.class);

                    in.putExtra("count", "1");
                    startActivity(in);
                    finish();
                }


            }
        }

        /**
         * super.onBackPressed is not called, so the activity stays open unless the dialog's yes
         * button finishes it.
         */
        @Override
        public void onBackPressed() {

            showExitDialog();

        }

        /**
         * The dialog is not cancelable, so back presses and outside touches leave it open and only
         * its two buttons close it; yes dismisses before finish so the dialog window is not left
         * attached to a destroyed activity.
         */
        private void showExitDialog() {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);

            Button btn_yes = dialog.findViewById(R.id.btn_yes);


            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            Button btn_No = dialog.findViewById(R.id.btn_No);
            btn_No.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        }

        /**
         * getPackageInfo throws NameNotFoundException for a package that is not installed;
         * catching it is how the false result is produced, and flags 0 asks for no extra package
         * data.
         */
        private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
            try {
                packageManager.getPackageInfo(packagename, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * getActiveNetworkInfo returns null when no network is active, so the null test must come
         * first; each of the two calls reads the current state.
         */
        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }
    }
