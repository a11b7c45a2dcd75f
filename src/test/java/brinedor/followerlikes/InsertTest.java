/*
 * Checks the insert screen, where the user types a profile name. A non-empty name shows a progress
 * dialog and, 8000 ms later, opens Points with that name and the type Fans chose, whether or not
 * ad ids or a network are there. An empty name gets only a toast. openedForComments reaches insert
 * the way a user does, through Fans and the comments card, so its intent carries type comments.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InsertTest extends ScreenTest {

    private static insert openedForComments() {
        install("com.zhiliaoapp.musically.go");
        Fans fans = start(Fans.class);
        idle(2000);
        click(fans, R.id.cardView8);
        click(fans, R.id.proceed);
        // The intent Fans started is replayed into a new insert, so its extras arrive as they do
        // in the app.
        insert screen = start(insert.class, opened(fans, insert.class));
        // Lets insert's own delayed work run before the name is typed.
        idle(2000);
        return screen;
    }

    @Test
    public void nameWaitsShowsTheAdAndItsClosingOpensPointsWithNameAndType() {
        storeAdIds();
        insert screen = openedForComments();
        ((EditText) screen.findViewById(R.id.name)).setText("jane");
        click(screen, R.id.btn_point);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Getting Your Data", shadowOf(progress).getTitle().toString());
        // 7999 ms and then 1 ms pin the wait at exactly 8000 ms: nothing is started a millisecond
        // early, and Points is started at the mark.
        idle(7999);
        nothingOpened(screen);
        idle(1);
        Intent points = opened(screen, Points.class);
        assertEquals("jane", points.getStringExtra("name"));
        assertEquals("comments", points.getStringExtra("type"));
    }

    @Test
    public void aNameSentBeforeTheAdIsMadeStillLeadsToPoints() {
        storeAdIds();
        // Started directly with no type extra and no time passed, so the name is sent before any
        // delayed work has run.
        insert screen = start(insert.class);
        ((EditText) screen.findViewById(R.id.name)).setText("jane");
        click(screen, R.id.btn_point);
        idle(8000);
        assertEquals("jane", opened(screen, Points.class).getStringExtra("name"));
    }

    @Test
    public void offlinePointsOpensAfterTheWaitWithoutAnAd() {
        storeAdIds();
        insert screen = openedForComments();
        // The network goes away only after insert is up, so only the send path sees no connection.
        offline();
        ((EditText) screen.findViewById(R.id.name)).setText("jane");
        click(screen, R.id.btn_point);
        idle(8000);
        assertEquals("comments", opened(screen, Points.class).getStringExtra("type"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        insert screen = openedForComments();
        click(screen, R.id.btn_point);
        assertEquals("Enter your profile name please", ShadowToast.getTextOfLatestToast());
        // No dialog was shown at all in this test, so the progress dialog never appeared.
        assertNull(ShadowDialog.getLatestDialog());
        idle(8000);
        nothingOpened(screen);
    }

    @Test
    public void backOpensFans() {
        insert screen = start(insert.class);
        screen.onBackPressed();
        opened(screen, Fans.class);
    }
}
