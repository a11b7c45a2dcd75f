/*
 * Checks the VideoGuide list of lessons. The first card opens VideoPlayer1 with its video link and
 * finishes the guide. Taps on the start button are counted into the count extra that later cards
 * pass on, and those cards keep the guide open. Both the backk view and back lead to Fans.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class VideoGuideTest extends ScreenTest {

    private static VideoGuide openGuide() {
        return start(VideoGuide.class, new Intent(app(), VideoGuide.class).putExtra("count", "1"));
    }

    @Test
    public void firstCardPlaysTheIntroductionAndLeaves() {
        VideoGuide guide = openGuide();
        click(guide, R.id.cardView);
        Intent player = opened(guide, VideoPlayer1.class);
        assertEquals("https://tik-rocket.com/videos/1-%20Introduction.mp4", player.getStringExtra("link"));
        assertEquals("1", player.getStringExtra("count"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void startTapsAreCountedAndLaterCardsStay() {
        storeAdIds();
        VideoGuide guide = openGuide();
        // Two taps two seconds apart, starting from count 1, make a later card pass count 3 and
        // leave btn_start and pvideo hidden.
        click(guide, R.id.btn_start);
        idle(2000);
        click(guide, R.id.btn_start);
        idle(2000);
        assertEquals(View.GONE, visibility(guide, R.id.btn_start));
        assertEquals(View.GONE, visibility(guide, R.id.pvideo));
        click(guide, R.id.cardView12);
        Intent player = opened(guide, VideoPlayer1.class);
        // Only the encoded lesson name within the link is checked.
        assertTrue(player.getStringExtra("link").contains("11.%20Recommendations"));
        assertEquals("3", player.getStringExtra("count"));
        assertFalse(guide.isFinishing());
    }

    @Test
    public void backOpensFans() {
        VideoGuide guide = openGuide();
        click(guide, R.id.backk);
        opened(guide, Fans.class);
        guide = openGuide();
        guide.onBackPressed();
        opened(guide, Fans.class);
    }
}
