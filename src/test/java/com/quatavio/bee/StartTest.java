/*
 * Reads the package's launcher intent under Robolectric, starts LoginActivity with it, and checks
 * that the intent names that activity. It then prints the screen's title and the Config server
 * setting, and walks the window's view tree to print every shown text.
 */
package com.quatavio.bee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    /** The manifest's launcher opens the login screen; what it holds is printed. */
    @Test
    public void launcherOpensLogin() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quatavio.bee");
        Activity screen = start(LoginActivity.class, launch);
        // This compares the intent's own component, so it checks the manifest's launcher entry
        // rather than the started screen.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        System.out.println("Screen: " + screen.getTitle() + " (server " + Config.Server_Url + ")");
        print(screen.getWindow().getDecorView());
    }

    static void print(View view) {
        // A text view with empty text prints its hint in brackets, so an empty field hinted
        // "Phone" prints "[Phone]".
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so output follows the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
