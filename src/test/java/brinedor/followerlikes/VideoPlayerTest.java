/*
 * Checks the two player screens. VideoPlayer1 loads the given link in a WebView with JavaScript on
 * and sends three hosts out to an outside viewer. VideoPlayer opens a link outside at once, taking
 * the database's weblink first and the intent's link otherwise. openedOutside reads the next
 * started intent and checks that it is ACTION_VIEW for the exact url.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;

public class VideoPlayerTest extends ScreenTest {

    private static void openedOutside(Activity from, String url) {
        Intent outside = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(url, outside.getDataString());
    }

    @Test
    public void guideVideoLoadsAndOnlyTheThreeHostsOpenOutside() {
        String link = "https://tik-rocket.com/videos/9.%20Closing%20Remarks.mp4";
        VideoPlayer1 player = start(VideoPlayer1.class,
                new Intent(app(), VideoPlayer1.class).putExtra("link", link).putExtra("count", "1"));
        WebView web = player.findViewById(R.id.web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        for (String url : new String[] {"https://verifysuper.com/a", "https://play.google.com/store/b", "https://verifyspot.net/c"}) {
            // true means the WebView does not load the url itself; for each of these hosts an
            // outside view intent is started as well.
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            openedOutside(player, url);
        }
        // A url with one of the host names only in its path still returns true, so the WebView
        // does not load it, yet nothing is started outside.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/play.google.com"));
        nothingOpened(player);

        // Robolectric's WebView only records loadUrl and never calls the client, so the finished
        // callback is made here; it is what hides the progress bar.
        client.onPageFinished(web, link);
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
        player.onBackPressed();
        opened(player, VideoGuide.class);
    }

    @Test
    public void webLinkOfTheDatabaseOpensOutside() throws Exception {
        database("{\"weblink\": \"https://promo-app.example/from-db\"}");
        VideoPlayer player = start(VideoPlayer.class);
        // idle(0) runs what the screen has already posted, after which the outside viewer has been
        // started.
        idle(0);
        openedOutside(player, "https://promo-app.example/from-db");
        assertTrue(player.isFinishing());
    }

    @Test
    public void withoutAWebLinkInTheDatabaseTheGivenLinkOpensOutside() throws Exception {
        // A database with AdmobIds but no weblink, so the intent's link is used instead.
        database("{\"AdmobIds\": {\"bannerid\": \"banner-1\"}}");
        VideoPlayer player = start(VideoPlayer.class,
                new Intent(app(), VideoPlayer.class).putExtra("link", "https://promo-app.example/guide/"));
        idle(0);
        openedOutside(player, "https://promo-app.example/guide/");
    }

    @Test
    public void anEmptyDatabaseLeavesTheScreenOpen() {
        // No database file and no link extra: after a second nothing is started and the screen
        // stays open.
        VideoPlayer player = start(VideoPlayer.class);
        idle(1000);
        nothingOpened(player);
        assertFalse(player.isFinishing());
    }
}
