/*
 * Checks the Fans menu screen. The tests cover which cards show, depending on installed packages
 * and the network, and what appears as time passes. They also check that cards lead through a
 * confirmation popup to insert with a type extra, and that back asks before leaving. Each test
 * starts Fans through the ScreenTest helpers and moves the clock with idle, because the screen's
 * delayed steps run only when the clock advances.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FansTest extends ScreenTest {

    @Test
    public void menuShowsItsPartsInTimeAndACardLeadsThroughThePopupToInsert() {
        // Installing the package is what makes the cards show;
        // cardsAreHiddenWhenNoneOfThePackagesIsInstalled checks the opposite.
        install("com.zhiliaoapp.musically");
        // Fans is started directly, without Splash, so the ad ids that Splash would store are
        // written first.
        storeAdIds();
        Fans fans = start(Fans.class);
        assertEquals(View.VISIBLE, visibility(fans, R.id.cardView4));
        assertEquals(View.VISIBLE, visibility(fans, R.id.cardView8));
        // After two seconds each ad container holds exactly one child view, the one added into it.
        idle(2000);
        assertEquals(1, ((RelativeLayout) fans.findViewById(R.id.adMobView)).getChildCount());
        assertEquals(1, ((RelativeLayout) fans.findViewById(R.id.adMobViewt)).getChildCount());
        // Only at four seconds in all are the help item and its layout up, with pvideo and c3
        // gone.
        idle(2000);
        assertEquals(View.VISIBLE, visibility(fans, R.id.video));
        assertEquals(View.VISIBLE, visibility(fans, R.id.constraintLayout3));
        assertEquals(View.GONE, visibility(fans, R.id.pvideo));
        assertEquals(View.GONE, visibility(fans, R.id.c3));

        click(fans, R.id.cardView6);
        assertEquals(View.VISIBLE, visibility(fans, R.id.bannerpopup));
        // The popup only asks; nothing is started until proceed is pressed.
        nothingOpened(fans);
        click(fans, R.id.proceed);
        // The type extra records which card was chosen: cardView6 gives videos and cardView8 gives
        // comments.
        assertEquals("videos", opened(fans, insert.class).getStringExtra("type"));
    }

    @Test
    public void theCommentsCardTappedBeforeTheAdsAreMadeStillLeadsToInsert() {
        install("com.zhiliaoapp.musically");
        storeAdIds();
        Fans fans = start(Fans.class);
        // The tap comes with no time passed, before the ad views are added, and it must still end
        // at insert once proceed is pressed after the delays.
        click(fans, R.id.cardView8);
        idle(4000);
        click(fans, R.id.proceed);
        assertEquals("comments", opened(fans, insert.class).getStringExtra("type"));
    }

    @Test
    public void helpLeadsThroughThePopupToTheVideoGuide() {
        Fans fans = start(Fans.class);
        // The help item is tapped only after four seconds, when the menu test shows it visible.
        idle(4000);
        click(fans, R.id.video);
        click(fans, R.id.close);
        assertEquals("1", opened(fans, VideoGuide.class).getStringExtra("count"));
    }

    @Test
    public void cardsAreHiddenWhenNoneOfThePackagesIsInstalled() {
        Fans fans = start(Fans.class);
        assertEquals(View.GONE, visibility(fans, R.id.cardView4));
        assertEquals(View.GONE, visibility(fans, R.id.cardView6));
        assertEquals(View.GONE, visibility(fans, R.id.cardView8));
    }

    @Test
    public void offlineOnlyTheCommentsCardOpensInsertAtOnce() {
        // A different package from the other tests, which still makes cardView4 and cardView8
        // tappable.
        install("com.ss.android.ugc.trill");
        offline();
        Fans fans = start(Fans.class);
        idle(2000);
        click(fans, R.id.cardView4);
        // Offline, cardView4 neither shows the popup nor starts anything, while cardView8 goes
        // straight to insert with no popup.
        assertEquals(View.GONE, visibility(fans, R.id.bannerpopup));
        nothingOpened(fans);
        click(fans, R.id.cardView8);
        assertEquals("comments", opened(fans, insert.class).getStringExtra("type"));
    }

    @Test
    public void backAsksFirstAndOnlyYesLeaves() {
        Fans fans = start(Fans.class);
        // Back does not finish the screen at once. It shows a dialog that cannot be cancelled, so
        // only its buttons close it.
        fans.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_No).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(fans.isFinishing());

        fans.onBackPressed();
        // getLatestDialog is read again after the second back, and Yes on that dialog is what
        // finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(fans.isFinishing());
    }
}
