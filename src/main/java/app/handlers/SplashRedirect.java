/*
 * Moves from the splash screen to RateApp: it starts RateApp, then finishes the splash so that
 * Back does not return to it.
 */
package app.handlers;

import android.content.Intent;

import com.velvonex.mahamritunjayamantra.RateApp;
import com.velvonex.mahamritunjayamantra.Splash;

public class SplashRedirect implements Runnable {
    public final Splash splash;

    public SplashRedirect(Splash splashObj) {
        this.splash = splashObj;
    }

    @Override
    public void run() {
        Intent in = new Intent(splash,
                RateApp.class);
        splash.startActivity(in);
        splash.finish();
    }
}
