/*
 * Shows cardView6 only when at least one of three listed packages is installed, and offers two
 * actions: one opens VideoGuide with count "1", the other opens VideoPlayer with a link extra.
 * Each action finishes this screen, and back press leads to Points.
 */
package brinedor.followerlikes;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class Next extends AppCompatActivity {
    CardView cardView6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        cardView6 = findViewById(R.id.cardView6);
        final PackageManager pm = getPackageManager();
        boolean musicallyInstalled = isPackageInstalled("com.zhiliaoapp.musically", pm);
        boolean trillInstalled = isPackageInstalled("com.ss.android.ugc.trill", pm);
        boolean musicallyGoInstalled = isPackageInstalled("com.zhiliaoapp.musically.go", pm);
        if (musicallyInstalled == false && trillInstalled == false && musicallyGoInstalled == false) {
            cardView6.setVisibility(View.GONE);
        } else {
            cardView6.setVisibility(View.VISIBLE);
        }
        }


    /**
     * Finishing after the start removes Next from the back stack, so back in VideoGuide does not
     * return here.
     */
    public void insertf(View v) {
        Intent in = new Intent(Next.this, VideoGuide.class);
        in.putExtra("count", "1");

        startActivity(in);
        finish();
    }

    public void insertl(View v) {
        Intent in = new Intent(Next.this, VideoPlayer.class);
        in.putExtra("link", "https://promo-app.example/guide/");
        startActivity(in);
        finish();
    }
    /**
     * Returns false by catching NameNotFoundException, which getPackageInfo throws for a package
     * that is not installed.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, but the following startActivity still
        // runs, so back leads to Points instead of the previous screen.
        super.onBackPressed(); startActivity(new Intent(Next.this, Points.class));
        finish();

    }
    }
