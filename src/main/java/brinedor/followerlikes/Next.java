package brinedor.followerlikes;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Screen with a single card shown only when any of the three listed packages is installed.
 */
public class Next extends AppCompatActivity {
    CardView cardView4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        // The field cardView4 is bound to the view with id cardView6.
        cardView4 = findViewById(R.id.cardView6);
        final PackageManager pm = getPackageManager();
        boolean isInstalled = isPackageInstalled("com.zhiliaoapp.musically", pm);
        boolean isInstalla = isPackageInstalled("com.ss.android.ugc.trill", pm);
        boolean isInstallao = isPackageInstalled("com.zhiliaoapp.musically.go", pm);
        if (isInstalled == false && isInstalla == false && isInstallao == false) {
            cardView4.setVisibility(View.GONE);
        } else {
            cardView4.setVisibility(View.VISIBLE);
        }
        }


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
        // After the default back handling, Points is started and this activity is finished.
        super.onBackPressed(); startActivity(new Intent(Next.this, Points.class));
        finish();

    }
    }
