/*
 * A Runnable whose run does nothing; the constructor argument is ignored.
 */
package app.handlers;

import com.velvonex.mahamritunjayamantra.RateApp;

public class EmptyRunnable implements Runnable {
    public EmptyRunnable(RateApp rateApp) {

    }

    @Override
    public void run() {
    }

}
