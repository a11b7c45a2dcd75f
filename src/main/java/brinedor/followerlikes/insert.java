/*
 * Asks for a profile name, waits eight seconds behind a progress dialog, then opens Points with
 * the "type" extra passed through from the incoming intent and the entered "name". When online,
 * with a nonempty interstitial id and the ad loaded by then, the ad is shown and Points opens only
 * once the ad is closed; in every other case Points opens directly when the wait ends. Ad ids are
 * the "inter" and "banner" preferences Splash saves. Back opens Fans.
 */
package brinedor.followerlikes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;

public class insert extends AppCompatActivity {

    EditText name;
    private DatabaseReference AdmobRef, Downloadapp;

    String admobid;
    String bannerid;

    String interstitialid;
    String appurl1, appurl2, appurl3, appurl4;
    String appicon1, appicon2, appicon3, appicon4;
    String btnvis;
    String names, type, typetext;

    private InterstitialAd mInterstitialAd;

    private ProgressDialog loadingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert);

        // One dialog made at creation and reused by each call to point.
        loadingBar = new ProgressDialog(this);


        name = findViewById(R.id.name);
        typetext = getIntent().getStringExtra("type");


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(insert.this);
        interstitialid = prefs.getString("inter", "");
        bannerid = prefs.getString("banner", "");


        // The interstitial exists from the start, so an early tap can set its listener; the banner
        // is created and both are loaded 2000 ms after start.
        mInterstitialAd = new InterstitialAd(insert.this);
        mInterstitialAd.setAdUnitId(interstitialid);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                RelativeLayout adContainer = findViewById(R.id.adMobView);

                AdView adView = new AdView(insert.this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(bannerid);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        }, 2000);
    }

    public void point(View v) {

        names = name.getText().toString();

        // The name is not trimmed, so a name made only of spaces passes this check.
        if (names.isEmpty()) {
            Toast.makeText(this, "Enter your profile name please", Toast.LENGTH_SHORT).show();
        } else {


            loadingBar.setTitle("Getting Your Data");
            loadingBar.setMessage("Please wait, while we are Getting your data...");
            loadingBar.show();
            // Touches outside the dialog no longer dismiss it; the back key can still cancel it.
            loadingBar.setCanceledOnTouchOutside(false);


            // Every nonempty entry posts its own 8000 ms task and sets a new listener on the
            // shared ad.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // A screen left with back in the meantime opens nothing.
                    if (isFinishing()) return;
                    // Offline, Points opens at once with no attempt to show the ad.
                    if (!isNetworkConnected()) {
                        loadingBar.dismiss();

                        Intent intent = new Intent(insert.this, Points.class);
                        intent.putExtra("type", typetext);
                        intent.putExtra("name", names);

                        startActivity(intent);
                        finish();

                    } else {


                        if (!interstitialid.isEmpty()) {
                            if (mInterstitialAd.isLoaded()) {
                                // The dialog is left up here; onAdClosed below dismisses it and
                                // opens Points, so this branch relies on the listener.
                                mInterstitialAd.show();


                            } else {
                                // An ad still loading after 8000 ms is skipped and Points opens
                                // directly.
                                loadingBar.dismiss();

                                Intent intent = new Intent(insert.this, Points.class);
                                intent.putExtra("type", typetext);
                                intent.putExtra("name", names);

                                startActivity(intent);
                                finish();
                            }
                        } else {
                            loadingBar.dismiss();

                            Intent intent = new Intent(insert.this, Points.class);
                            intent.putExtra("type", typetext);
                            intent.putExtra("name", names);

                            startActivity(intent);
                            finish();
                        }


                    }
                }
            }, 8000);

            // Set straight after the task is posted, so it is in place long before show can run
            // 8000 ms later; only onAdClosed acts.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    // Runs only after a shown ad is closed, which makes it the sole path to Points
                    // when an ad appears.
                    loadingBar.dismiss();

                    Intent intent = new Intent(insert.this, Points.class);
                    intent.putExtra("type", typetext);
                    intent.putExtra("name", names);

                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdClicked() {
                }
            });


        }
    }


    @Override
    public void onBackPressed() {
        // Fans replaces this screen; a pending delayed task then stops at its isFinishing check.
        startActivity(new Intent(this, Fans.class));
        finish();
    }


    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // False when there is no active network or it is not connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

}
