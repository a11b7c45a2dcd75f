/*
 * Checks the Points screen of three scratch cards. Scratching sample_image, then sample_image1,
 * shows the text rows one at a time. Scratching the third card shows all rows and the continue
 * button, which opens VideoPlayer with a link. scratch feeds touch events straight to a card view,
 * so how much is wiped depends on how that card handles them.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;

public class PointsTest extends ScreenTest {

    /** A finger drawn across the card, from left to right, in rows from top to bottom. */
    private static void scratch(Points points, int id, int rows) {
        View card = points.findViewById(id);
        long now = SystemClock.uptimeMillis();
        for (int row = 1; row <= rows; row++) {
            // Rows sit evenly inside the card and never on its edges: for 4 rows on a 200 px card,
            // y is 40, 80, 120 and 160.
            float y = card.getHeight() * row / (rows + 1f);
            // Each row is one full-width stroke: down at the left edge, a single move to the right
            // edge, then up.
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
    }

    @Test
    public void scratchingTheCardsShowsTheirRowsAndTheThirdLeadsOn() {
        Intent intent = new Intent(app(), Points.class).putExtra("name", "jane").putExtra("type", "videos");
        Points points = start(Points.class, intent);
        // idle(0) runs only what is already due, which is enough for the banner to be added to
        // adMobView.
        idle(0);
        assertEquals(1, ((RelativeLayout) points.findViewById(R.id.adMobView)).getChildCount());

        scratch(points, R.id.sample_image, 1);
        assertEquals(View.VISIBLE, visibility(points, R.id.textView2));
        assertEquals(View.GONE, visibility(points, R.id.textView2b));
        scratch(points, R.id.sample_image1, 1);
        assertEquals(View.VISIBLE, visibility(points, R.id.textView2b));
        assertEquals(View.GONE, visibility(points, R.id.textView2c));
        assertEquals(View.GONE, visibility(points, R.id.buttoncon));
        // The third card gets four strokes before buttoncon is expected;
        // theThirdCardAloneShowsAllRows shows that a single stroke already brings up all the text
        // rows.
        scratch(points, R.id.sample_image2, 4);
        assertEquals(View.VISIBLE, visibility(points, R.id.textView2c));
        assertEquals(View.VISIBLE, visibility(points, R.id.buttoncon));

        click(points, R.id.buttoncon);
        // The intent carried only name and type, so the link passed to the player is not one the
        // test supplied.
        assertEquals("https://promo-app.example/guide/", opened(points, VideoPlayer.class).getStringExtra("link"));
    }

    @Test
    public void theThirdCardAloneShowsAllRows() {
        // Started with no name or type extras at all.
        Points points = start(Points.class);
        idle(0);
        scratch(points, R.id.sample_image2, 1);
        assertEquals(View.VISIBLE, visibility(points, R.id.textView2));
        assertEquals(View.VISIBLE, visibility(points, R.id.textView2b));
        assertEquals(View.VISIBLE, visibility(points, R.id.textView2c));
    }

    @Test
    public void backOpensInsert() {
        Points points = start(Points.class);
        points.onBackPressed();
        opened(points, insert.class);
    }
}
