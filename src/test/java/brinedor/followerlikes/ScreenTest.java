/*
 * Base for the screen tests. Each subclass runs under Robolectric and uses these static helpers to
 * start activities, move the main looper's clock, cut the network, report packages as installed,
 * store ad ids and write a database file. It then uses them to read which screen was started.
 * Started intents come from the starting activity's shadow, which hands each one out only once, so
 * both opened and nothingOpened consume the next one.
 */
package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** What the host does around the screens: time, network, installed packages, started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetDatabase() {
        System.clearProperty("database.file");
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void offline() {
        // From now on getActiveNetworkInfo returns null, which the screens treat as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The ad unit ids as Splash leaves them. */
    static void storeAdIds() {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // screen started right after reads them.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("inter", "inter-id").putString("banner", "banner-id").apply();
    }

    void database(String json) throws IOException {
        // newFile fails when the name already exists, so database can be called only once per
        // test.
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        // The path is published through the same database.file property that Start sets.
        System.setProperty("database.file", file.getPath());
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static void click(Activity screen, int id) {
        // performClick returns false when no click listener ran, so this also asserts that the tap
        // was handled.
        assertTrue(screen.findViewById(id).performClick());
    }

    /** The screen that {@code from} started, which must be {@code to}. */
    static Intent opened(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names, with null for a missing intent, makes a failure show which screen
        // was expected. On success the intent is returned so its extras can be checked.
        assertEquals(to.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static void nothingOpened(Activity from) {
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
