/*
 * Checks the Next screen. cardView6 is hidden until the package is installed and then opens
 * VideoPlayer. The guide button opens VideoGuide with count 1, and back opens Points.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class NextTest extends ScreenTest {

    @Test
    public void itsCardShowsOnlyWithAPackageAndEachActionLeadsOn() {
        assertEquals(View.GONE, visibility(start(Next.class), R.id.cardView6));
        install("com.zhiliaoapp.musically");
        Next next = start(Next.class);
        assertEquals(View.VISIBLE, visibility(next, R.id.cardView6));
        click(next, R.id.cardView6);
        opened(next, VideoPlayer.class);
        // A new screen is started, so the guide button is pressed on one that has not just opened
        // VideoPlayer.
        next = start(Next.class);
        click(next, R.id.btn_guide);
        assertEquals("1", opened(next, VideoGuide.class).getStringExtra("count"));
    }

    @Test
    public void backOpensPoints() {
        Next next = start(Next.class);
        next.onBackPressed();
        opened(next, Points.class);
    }
}
