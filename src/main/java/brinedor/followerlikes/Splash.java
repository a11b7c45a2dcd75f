package brinedor.followerlikes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

/**
 * Entry screen. It reads ad unit ids from the "AdmobIds" node, stores them in default preferences
 * and then moves on to Notice.
 */
public class Splash extends AppCompatActivity {

    public static final int SPLASH_TIME = 4000;
    Button optionbtn, reload;
    TextView statusText;

    private InterstitialAd mInterstitialAd;


    private ProgressDialog loadingBar;
    private DatabaseReference AdmobRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        check();

    }



    String admobid;
    String bannerid;

    String interstitialid;

    /**
     * With no network nothing is requested, so the screen stays open with only a toast and never
     * advances.
     */
    private void check() {
        if(isNetworkConnected()){

            AdmobRef = FirebaseDatabase.getInstance().getReference().child("AdmobIds");
            AdmobRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // If the node is missing or the read is cancelled, nothing happens and the
                    // splash stays up. A missing key reads as an empty id; the interstitial key
                    // read below is spelled "interestitialid".
                    if(dataSnapshot.exists()){
                        admobid = Objects.toString(dataSnapshot.child("admobid").getValue(), "");

                        bannerid = Objects.toString(dataSnapshot.child("bannerid").getValue(), "");
                        interstitialid = Objects.toString(dataSnapshot.child("interestitialid").getValue(), "");


                        first();
                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });




        }else {

            Toast.makeText(this, "Internet is not connected! Please connect it", Toast.LENGTH_SHORT).show();
        }
    }

    private void first() {


        // This runs SPLASH_TIME (4000 ms) after the ids arrive. Notice is opened before the ids
        // are saved. Other screens read them back as "inter" and "banner", with "" as the default.
        // A splash that has finished opens nothing, so an empty id's retry ends there.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isFinishing()) return;
                openNotice();
                if (!interstitialid.isEmpty()){

                    SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(Splash.this).edit();
                    prefs.putString("inter", interstitialid);
                    prefs.putString("banner", bannerid);
                    prefs.apply();
                }

                else {
                    first();
                }


            }
        }, SPLASH_TIME);
    }




    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    private void openNotice() {
        startActivity(new Intent(this, Notice.class));
        finish();
    }
}
