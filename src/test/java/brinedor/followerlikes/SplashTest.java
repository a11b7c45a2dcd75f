/*
 * Checks the Splash screen. With a database file holding the AdmobIds node, it stores the banner
 * and interstitial ids in default preferences and opens Notice once SPLASH_TIME has passed.
 * Offline, or without that node, it never opens anything. Without an interstitial id, Notice is
 * still opened, and only once.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends ScreenTest {

    @Test
    public void opensNoticeAfterTheDelayAndStoresTheIdsOfTheDatabase() throws Exception {
        database("{\"AdmobIds\": {\"admobid\": \"app-1\", \"bannerid\": \"banner-1\", \"interestitialid\": \"inter-1\"}}");
        Splash splash = start(Splash.class);
        // Half the delay starts nothing; the full delay opens Notice.
        idle(Splash.SPLASH_TIME / 2);
        nothingOpened(splash);
        idle(Splash.SPLASH_TIME / 2);
        opened(splash, Notice.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        // The keys are inter and banner, the same ones storeAdIds writes for the other tests.
        assertEquals("inter-1", prefs.getString("inter", null));
        assertEquals("banner-1", prefs.getString("banner", null));
    }

    @Test
    public void withoutAnInterstitialIdNoticeOpensOnce() throws Exception {
        database("{\"AdmobIds\": {\"admobid\": \"app-1\", \"bannerid\": \"banner-1\"}}");
        Splash splash = start(Splash.class);
        idle(Splash.SPLASH_TIME);
        opened(splash, Notice.class);
        // Three more delays with nothing started show that Notice is not opened a second time.
        idle(3 * Splash.SPLASH_TIME);
        nothingOpened(splash);
    }

    @Test
    public void offlineOnlyToastsAndStays() {
        offline();
        Splash splash = start(Splash.class);
        idle(3 * Splash.SPLASH_TIME);
        // Offline, the toast is the only sign, and waiting three delays shows that nothing is
        // started later either.
        assertEquals("Internet is not connected! Please connect it", ShadowToast.getTextOfLatestToast());
        nothingOpened(splash);
    }

    @Test
    public void withoutTheIdsNodeItStays() throws Exception {
        database("{\"weblink\": \"https://promo-app.example/\"}");
        Splash splash = start(Splash.class);
        idle(3 * Splash.SPLASH_TIME);
        nothingOpened(splash);
    }
}
