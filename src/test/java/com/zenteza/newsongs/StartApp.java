/*
 * Finds the manifest's launcher activity through its launch intent, builds it, and runs five
 * seconds of the main looper so its delayed step fires. It then builds whatever activity that step
 * started, from the started intent. For each screen, print and printTexts walk the window's view
 * tree, and the tree of each dialog still showing, writing every visible non-empty text to
 * standard output.
 */
package com.zenteza.newsongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (mvn test -Dtest=StartApp, with the stub server
 * running): the launcher activity, its 5-second message, then the screen it opens, each printed
 * with its visible texts.
 */
public class StartApp extends DeviceTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the class by the intent's class name keeps the launcher unnamed in code, and
        // passing the intent keeps its extras for the activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Takes the first activity intent the splash queued during those five seconds.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        print(Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get());
    }

    private static void print(Activity screen) {
        System.out.println("== Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        // Robolectric keeps dismissed dialogs in this list, so isShowing filters them out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   -- dialog showing:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void printTexts(View view) {
        // Returning here also skips the view's children, since a hidden parent hides them too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
