/*
 * Shows three scratch cards and reveals text rows as each one is scratched. onCreate reads the
 * name and type extras, loads a banner at once and sets a reveal listener on each
 * ScratchImageView. Scratching the first card shows t1, the second calls next1 to show t1 and t2,
 * and the third calls next2 to show all three plus the continue button. tfinal has its text set to
 * + 500, + 1500 or + 3000 but is always hidden. Back press leads to insert.
 */
package brinedor.followerlikes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cooltechworks.views.ScratchImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;

public class Points extends AppCompatActivity {
    Button optionbtn;
    TextView t1, t2,t3,tfinal,textA;
    String names;
    String type;
    Button continues;
    String dialogtext;
    String admobid, interstitialid, bannerid;

    private DatabaseReference AdmobRef;
    ProgressDialog loadingBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        optionbtn = findViewById(R.id.optionbtn);
        t1 = findViewById(R.id.textView2);
        t2 = findViewById(R.id.textView2b);
        t3 = findViewById(R.id.textView2c);
        textA = findViewById(R.id.a);
        tfinal = findViewById(R.id.textView2final);
        continues = findViewById(R.id.buttoncon);
        // getStringExtra returns null when the starting intent did not include the key, so names
        // and type may be null.
        names = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");

        Typeface.createFromAsset(getAssets(), "fonts/CoreSansG-Black.ttf");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        interstitialid = prefs.getString("inter", "");
        bannerid = prefs.getString("banner", "");


        // Unlike Notice and Fans, the banner here is requested straight away with no delay; its
        // unit id is the banner value read from preferences.
        RelativeLayout adContainer = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(bannerid);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ScratchImageView imageView = findViewById(R.id.sample_image);
        // Both callbacks run the same code, so the first bit of scratching already shows t1, and
        // repeated percent updates just set the same state again.
        imageView.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealed(ScratchImageView tv) {
                t1.setVisibility(View.VISIBLE);
                tfinal.setText("+ 500");
                tfinal.setVisibility(View.GONE);
            }

            @Override
            public void onRevealPercentChangedListener(ScratchImageView siv, float percent) {

                t1.setVisibility(View.VISIBLE);
                tfinal.setText("+ 500");
                tfinal.setVisibility(View.GONE);
            }
        });
        // Any scratching on the second card runs next1, through either callback.
        ScratchImageView imageView1 = findViewById(R.id.sample_image1);
        imageView1.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealed(ScratchImageView tv) {
                next1();
            }

            @Override
            public void onRevealPercentChangedListener(ScratchImageView siv, float percent) {
                next1();
            }
        });
        // The third card is the only path to next2, which is the only code that shows the continue
        // button.
        ScratchImageView imageView2 = findViewById(R.id.sample_image2);
        imageView2.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealed(ScratchImageView tv) {
                next2();
            }

            @Override
            public void onRevealPercentChangedListener(ScratchImageView siv, float percent) {
                next2();
            }
        });
        }
    /**
     * Sets the same state each time it is called, so repeated calls from the percent callback have
     * no further effect.
     */
    public void next1()
    {
        t1.setVisibility(View.VISIBLE);
        t2.setVisibility(View.VISIBLE);
        tfinal.setText("+ 1500");
        tfinal.setVisibility(View.GONE);

    }
    /**
     * The cards can be scratched in any order; for example, scratching the third card first shows
     * t1, t2, t3 and continue at once, and a later scratch of the second card runs next1, which
     * resets tfinal's text to + 1500 but leaves t3 and continue visible.
     */
    public void next2()
    {
        t1.setVisibility(View.VISIBLE);
        t2.setVisibility(View.VISIBLE);
        t3.setVisibility(View.VISIBLE);
        tfinal.setText("+ 3000");
        tfinal.setVisibility(View.GONE);
        continues.setVisibility(View.VISIBLE);

    }

    /**
     * Does not finish, so back in VideoPlayer returns to this screen.
     */
    public void sharee(View v) {
        Intent in4 = new Intent(Points.this, VideoPlayer.class);
        in4.putExtra("link", "https://promo-app.example/guide/");
        startActivity(in4);
        }

    /**
     * super.onBackPressed is not called; insert is started and finish removes Points from the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Points.this, insert.class));
        finish();
    }

    /**
     * The dialog is not cancelable, so only its buttons close it: yes opens this app's store
     * listing and then dismisses, no just dismisses.
     */
    private void showStoreDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_new_note);

        Button btn_yes = dialog.findViewById(R.id.btn_yes);


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listing URI's id query parameter is this app's package name from
                // getPackageName, and ACTION_VIEW lets the system choose an app to open it.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
                dialog.dismiss();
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
    }
