/*
 * Shows a guide page in a WebView with JavaScript on, loading the "link" extra that VideoGuide
 * sends. The web view client returns true for every link tap, so the WebView itself never follows
 * one; addresses matching one of three host strings are passed to an outside app with ACTION_VIEW,
 * and the rest go nowhere. The progress bar hides once a page finishes or a link is tapped. Back
 * opens a fresh VideoGuide.
 */
package brinedor.followerlikes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class VideoPlayer1 extends AppCompatActivity {
    WebView mWebView;
    String link;

    String count;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        link = getIntent().getStringExtra("link");

        progressBar = findViewById(R.id.progressBar);


        mWebView = findViewById(R.id.web);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new HelloWebViewClient());
        mWebView.loadUrl(link);

    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // INVISIBLE keeps the bar's space, whereas onPageFinished uses GONE.
            progressBar.setVisibility(View.INVISIBLE);


            // contains() matches the text anywhere in the address, including its path or query.
            if (url.contains("verifysuper.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

            } else if (url.contains("//play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

            } else if (url.contains("verifyspot.net")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

            }

            // True tells the WebView the tap is handled, so unmatched addresses are neither loaded
            // here nor sent out.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            progressBar.setVisibility(View.GONE);



            super.onPageFinished(view, url);

        }
    }

    @Override
    public void onBackPressed() {




        // A new VideoGuide is started, so its count starts again at 1 and its ad is loaded afresh.
        startActivity(new Intent(this, VideoGuide.class));
        finish();
    }



}
