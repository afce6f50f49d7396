/*
 * Gives every test class a test server and helpers that act on screens the way a user would. The
 * server starts once per class and replaces Config.Server_Url, and GPS is switched on before each
 * test. Started screens are only recorded, so next and open start them by hand. Replies arrive
 * asynchronously, so submit and waitFor poll while draining the main looper until a toast appears
 * or the screen closes.
 */
package com.quatavio.bee;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.BeeServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens under Robolectric against the server replacement in stubs/, started
 * here unless the system property bee.server already points the app at a running one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by every test in the class, so bookings and accounts made by one test remain for the
     * next.
     */
    static BeeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // With bee.server set, Config.Server_Url is left untouched and server stays null.
        if (System.getProperty("bee.server") == null) {
            server = new BeeServer(0);
            Config.Server_Url = server.url();
        }
    }

    @AfterClass
    public static void stopServer() {
        // The null check covers runs where no local server was started.
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void gpsOn() {
        // Screens check GPS, so each test starts with it on; a test that needs it off calls
        // gps(false) afterwards.
        gps(true);
    }

    static void gps(boolean on) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume; idle then runs whatever
        // those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the given one asked for, and checks that it is of the given class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // Taking the recorded intent removes it, so a later call returns the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        Class<?> started = Class.forName(intent.getComponent().getClassName());
        // The match is exact, so a subclass of the expected screen fails.
        assertTrue("started " + started, screen == started);
        // The recorded intent itself is used, so any extras it carries reach the new screen.
        return start((Class<T>) started, intent);
    }

    /** Clicks the view and then follows the next started screen. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws Exception {
        click(from, id);
        return next(from, screen);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // performClick runs the listener at once; idle then runs work it posted, such as dialogs
        // or toasts.
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Selects the first entry equal to item and idles so the spinner's selection listener runs; an
     * entry that is not offered fails the test.
     */
    static void select(Activity activity, int id, String item) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /** Clicks a button that posts to the server and waits for the reply's toast or the screen closing. */
    static void submit(Activity activity, int id) throws InterruptedException {
        // Clearing earlier toasts makes the wait stop only on a toast shown for this click.
        ShadowToast.reset();
        click(activity, id);
        waitFor(() -> ShadowToast.shownToastCount() > 0 || activity.isFinishing());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows 20 seconds; each pass sleeps 20 ms and drains the main looper, where Volley
        // delivers replies.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
