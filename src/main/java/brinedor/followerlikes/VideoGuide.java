/*
 * Lists eleven guide video cards, each opening VideoPlayer1 with a fixed video address and the
 * current tap count, beside a start button that shows an interstitial ad. The ad ids come from
 * default shared preferences under "inter" and "banner", which Splash saves; an empty interstitial
 * id means no ad is ever shown here. Creation posts two delayed tasks: loading the ad at 2000 ms
 * and hiding the progress bar and start button at 4000 ms. Both the backk handler and the back key
 * replace this screen with Fans.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;

public class VideoGuide extends AppCompatActivity {
    Button btn_start;

    private DatabaseReference AdmobRef;


    ProgressDialog loadingBar;

    private InterstitialAd mInterstitialAd;

    CardView videoCard1, videoCard2, videoCard3,  videoCard4, videoCard5 , videoCard6, videoCard7, videoCard8 , videoCard9, videoCard10, videoCard11;

    String admobid, bannerid, interstitialid, rewardedvideoid;

    /**
     * Starts at 1 and rises by one per start-button tap; each card sends it as a decimal string in
     * the "count" extra, so after two taps a card sends "3".
     */
    int count = 1;

    ProgressBar pb;

    Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_guide);

        // start and btn_start below are both found by R.id.btn_start, so they name one button;
        // hiding start at 4000 ms hides the button whose click listener is set further down.
        start = findViewById(R.id.btn_start);
        pb = findViewById(R.id.pvideo);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(VideoGuide.this);
        // Missing keys read as "", which the click handler checks before it touches the ad.
        interstitialid = prefs.getString("inter", "");
        bannerid = prefs.getString("banner", "");




        // The interstitial is built at once, so btn_start can use it from the first tap; it is
        // loaded 2000 ms after creation.
        mInterstitialAd = new InterstitialAd(VideoGuide.this);
        mInterstitialAd.setAdUnitId(interstitialid);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        }, 2000);

        // GONE removes both views from the layout, not just from sight, after 4000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {

               pb.setVisibility(View.GONE);
               start.setVisibility(View.GONE);


            }
        }, 4000);

         btn_start = findViewById(R.id.btn_start);

        videoCard1 = findViewById(R.id.cardView);

        videoCard2 = findViewById(R.id.cardView2);


        videoCard3 = findViewById(R.id.cardView4);

        videoCard4 = findViewById(R.id.cardView5);

        videoCard5 = findViewById(R.id.cardView6);

        videoCard6 = findViewById(R.id.cardView7);


        videoCard7 = findViewById(R.id.cardView8);


        videoCard8 = findViewById(R.id.cardView9);


        videoCard9 = findViewById(R.id.cardView10);

        videoCard10 = findViewById(R.id.cardView11);

        videoCard11 = findViewById(R.id.cardView12);


        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count rises before the network check, so taps made while offline still raise
                // it.
                count++;


                // While offline a tap does nothing beyond the count.
                if (!isNetworkConnected()){
                }
                else {

                    // With an empty id the ad object is never shown or reloaded from here.
                    if (!interstitialid.isEmpty()) {
                        // A loaded ad is shown and a new load starts at once, so a later tap may
                        // find another ad ready; an unloaded ad only gets a load request, so an
                        // early tap just starts loading.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.loadAd(new AdRequest.Builder().build());

                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }




                    }


                }

            }
        });

    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // False when there is no active network or it is not connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // The a1..a11 handlers are bound by name from the layout's onClick attributes.
    public void a1(View v){

        // a1 and a2 finish this screen after opening the player, while a3 to a11 leave it beneath
        // the player.
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/1-%20Introduction.mp4");
        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
        finish();
    }

    public void a2(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/2.%20Build%20a%20Profile,%20Find%20Your%20Audience,%20Increase%20Your%20Following,%20&%20Develop%20Content.mp4");
        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
        finish();
    }

    public void a3(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/3.%20Algorithm%20Basics,%20Overview%20of%20the%20Platform%20Interface,%201st%20Video,%20&%20Video%20Quality.mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }


    public void a4(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/4.%20PART%201%20The%20Most%20Effective%20Ways%20to%20Make%20Money%20on%20TikTok.mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }



    public void a5(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/5.%20PART2%20The%20Most%20Effective%20Ways%20to%20Make%20Money%20on%20TikTok.mp4");
        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }



    public void a6(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/6.%20Vital%20Tips%20for%20Success%20on%20TikTok.mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }




    public void a7(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/7.%20Do's%20&%20Don'ts%20%20Essential%20Advice.mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }



    public void a8(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/8.%20Go%20VIRAL%20with%20TikTok%20Trends.mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }


    public void a9(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/9.%20Closing%20Remarks.mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }


    public void a10(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/10.%20Recommendations%20&%20Guidance%20(Part%201).mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }


    public void a11(View v){
        Intent i2 = new Intent(this, VideoPlayer1.class);
        i2.putExtra("link", "https://tik-rocket.com/videos/11.%20Recommendations%20&%20Guidance%20(Part%202).mp4");

        i2.putExtra("count", String.valueOf(count));
        startActivity(i2);
    }






    /**
     * Starts Fans and finishes, so this screen is replaced rather than simply popped.
     */
    public void backk(View view) {
        startActivity(new Intent(this, Fans.class));
        finish();
    }

    @Override
    public void onBackPressed() {


        startActivity(new Intent(this, Fans.class));
        finish();

    }


}
