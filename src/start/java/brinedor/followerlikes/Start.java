/*
 * Drives the app through two screens and prints what each shows. start() builds each activity with
 * Robolectric's setup (create, start, resume) and moves the main looper's clock forward so the
 * activity's delayed work runs. print and printTexts walk the window's view tree depth-first. Only
 * the first activity that Splash started is followed; anything that one starts in turn is ignored.
 */
package brinedor.followerlikes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric, not a test: launches the manifest's launcher activity with the
 * database stand-in pointed at -Ddatabase.file (stubs/database.json by default), runs the main looper
 * past the splash delay, starts the screen that was asked for, lets it settle, and prints each
 * screen that shows with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Setting the property to its own value turns an absent value into the default path, so
        // whatever reads database.file always finds one.
        System.setProperty("database.file", System.getProperty("database.file", "stubs/database.json"));
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        print(screen);
        // The extra second is a margin past the splash delay, so work posted with that delay has
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_TIME + 1000));
        // getNextStartedActivity consumes the intent it returns, so it is read once and kept in
        // next.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            System.out.println("(no other screen was started)");
            return;
        }
        // The class named by the intent's component is loaded by reflection. asSubclass throws
        // ClassCastException if that class is not an Activity, and an intent without a component
        // would fail here on getComponent.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing next hands the second screen the extras that Splash put on the intent.
        screen = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_TIME + 1000));
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so this one check prunes
        // a whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels print as well; views with
        // empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
