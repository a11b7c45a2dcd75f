/*
 * Checks the Notice screen, whose start button leads to Fans. With ad ids stored and the network
 * up, the button shows only after four seconds and Fans opens once the interstitial has closed.
 * Offline, or with no id stored, Fans opens on the click itself.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;

public class NoticeTest extends ScreenTest {

    @Test
    public void startButtonShowsTheLoadedAdAndItsClosingOpensFans() {
        storeAdIds();
        Notice notice = start(Notice.class);
        idle(2000);
        assertEquals(1, ((RelativeLayout) notice.findViewById(R.id.adMobView)).getChildCount());
        // At two seconds the banner is in but the start button is still hidden; at four seconds
        // the progress bar is gone and the button shows.
        assertEquals(View.GONE, visibility(notice, R.id.btn_start));
        idle(2000);
        assertEquals(View.GONE, visibility(notice, R.id.pb));
        assertEquals(View.VISIBLE, visibility(notice, R.id.btn_start));

        click(notice, R.id.btn_start);
        nothingOpened(notice);
        // Nothing starts on the click itself. idle(0) runs the posted ad opening and closing, and
        // only that opens Fans and finishes Notice.
        idle(0);
        opened(notice, Fans.class);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void offlineTheStartButtonOpensFansAtOnce() {
        storeAdIds();
        offline();
        Notice notice = start(Notice.class);
        idle(4000);
        click(notice, R.id.btn_start);
        opened(notice, Fans.class);
    }

    @Test
    public void withNoInterstitialIdTheStartButtonOpensFansAtOnce() {
        Notice notice = start(Notice.class);
        idle(4000);
        click(notice, R.id.btn_start);
        opened(notice, Fans.class);
    }
}
