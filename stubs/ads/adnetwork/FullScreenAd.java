package adnetwork;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad, which is not rebuilt here. It never has an ad to
 * show: load finds none, so isLoaded stays false and show does nothing.
 */
public class FullScreenAd {

    public static void load(Context context) {
    }

    public static boolean isLoaded() {
        return false;
    }

    public static void show(Context context) {
    }
}
