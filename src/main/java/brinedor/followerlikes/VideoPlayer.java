/*
 * Reads the whole database root once and hands a web address to another app, then closes. The
 * address starts as the "link" extra and is replaced by the root's "weblink" child when that child
 * is present. Only a root holding data leads anywhere.
 */
package brinedor.followerlikes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class VideoPlayer extends AppCompatActivity {
    WebView mWebView;
    String link;
    DatabaseReference database;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        link = getIntent().getStringExtra("link");

        // A reference to the root, so the listener gets a snapshot of the entire tree and exists()
        // is true whenever the database holds anything.
        database = FirebaseDatabase.getInstance().getReference();


        progressBar = findViewById(R.id.progressBar);

        database.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
               // If the database root is empty or the read is cancelled, this screen stays open.
               // Without a "weblink" key the link given to this screen is opened.
               if (dataSnapshot.exists()){
                   link = Objects.toString(dataSnapshot.child("weblink").getValue(), link);


                   // ACTION_VIEW lets the system pick an app that handles the address, usually a
                   // browser.
                   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                   startActivity(intent);

                   // Finishing after the handoff means back from the opened app does not land on
                   // this screen.
                   finish();

               }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

}
