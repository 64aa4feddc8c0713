/*
 * Runs the launch path once and prints what it reaches without asserting anything. It idles
 * through the splash delay, builds the screen named by the started intent using that intent, and
 * lists that screen's buttons.
 */
package com.velvonex.mahamritunjayamantra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher under Robolectric and prints the screen it reaches:
 * mvn -q test -Dtest=StartApp. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashMillis));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The class is taken from the intent's component, so this builds whichever screen Splash
		// actually redirects to.
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Splash finished: " + splash.isFinishing());
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		printButtons(screen.getWindow().getDecorView());
	}

	static void printButtons(View view) {
		// Depth-first walk of the view tree: a Button is printed and not searched further, and
		// other ViewGroups are searched child by child in order.
		if (view instanceof Button) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
