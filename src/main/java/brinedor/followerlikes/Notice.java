/*
 * Waits out a short delay before letting the user continue to Fans. After 2000 ms it loads a
 * banner and creates and loads an interstitial, using ad unit ids read from default shared
 * preferences; after 4000 ms it swaps the progress bar for the start button. contnue shows the
 * interstitial when one is loaded and otherwise opens Fans right away, while the ad's close
 * listener opens Fans after it is shown.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;

public class Notice extends AppCompatActivity {
    Button optionbtn;


    private InterstitialAd mInterstitialAd;


    private ProgressDialog loadingBar;

    Button start;
    /**
     * interstitialid and bannerid come from preferences under the keys inter and banner, and
     * default to empty strings.
     */
    String admobid, interstitialid, bannerid;
    ProgressBar pb;

    private DatabaseReference AdmobRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        start = findViewById(R.id.btn_start);
        pb = findViewById(R.id.pb);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        interstitialid = prefs.getString("inter", "");
        bannerid = prefs.getString("banner", "");

        // The interstitial is created only inside this runnable, so mInterstitialAd stays null
        // until 2000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                RelativeLayout adContainer = findViewById(R.id.adMobView);
                AdView mAdView = new AdView(Notice.this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(bannerid);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
                mInterstitialAd = new InterstitialAd(Notice.this);

                mInterstitialAd.setAdUnitId(interstitialid);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        }, 2000);

        // The start button appears 2000 ms after the ad requests begin, which gives the
        // interstitial that long to load before the user can continue.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                pb.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);

            }
        }, 4000);

    }

    /**
     * Four outcomes: no connection, an empty id or an interstitial that has not loaded each open
     * Fans at once, while a loaded one is shown and opens Fans only when it closes.
     */
    public void contnue(View v) {
        if (isNetworkConnected()) {
            // With an empty interstitial id no ad is used and Fans opens at once.
            if (!interstitialid.isEmpty()) {
                // isLoaded is false while the request is pending or after it failed; in either
                // case Fans opens instead of waiting.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {
                    startActivity(new Intent(Notice.this, Fans.class));
                    finish();

                }
            } else {
                startActivity(new Intent(Notice.this, Fans.class));
                finish();
            }

            // Setting the listener after show still catches onAdClosed, since closing happens
            // later when the user dismisses the ad; on the branches that already started Fans, the
            // listener is set but has no further effect here.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    Intent in = new Intent(Notice.this, Fans.class);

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
        } else {
            startActivity(new Intent(Notice.this, Fans.class));
            finish();
        }

    }

    /**
     * The null test guards the second call, because getActiveNetworkInfo returns null when no
     * network is active.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
