/*
 * Static helpers that several screens share: the update API address, the shared font, a
 * connectivity check, a banner built from the stored update data, and calls passed on to the
 * full-screen ad. Tests repoint updateAndMoreAppAPI at run time, so it is read fresh rather than
 * fixed.
 */
package com.jalvitia.marathirecipe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvitia.marathirecipe.Activity.StartActivity;
import com.jalvitia.marathirecipe.Model.AppData;
import com.jalvitia.marathirecipe.Model.AppResponse;

import java.util.List;
import java.util.Random;

import adnetwork.FullScreenAd;

public class Utils {

    /**
     * The update-and-more-apps API. The system property update.api points it elsewhere, e.g. at
     * the stand-in in stubs/updateapi.
     */
    public static String updateAndMoreAppAPI = System.getProperty("update.api", "http://localhost:8089/update");

    /**
     * Set from the assets when StartActivity starts.
     */
    public static Typeface fontCalibri;

    /**
     * No active network gives a null info and false; a network that is known but not yet connected
     * also gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Shows one of the publisher's apps from StartActivity.jsonAds; a tap opens its url. With no
     * data the layout stays empty.
     */
    public static void ShowBanner(LinearLayout layout, final Context context) {
        if (StartActivity.jsonAds == null) {
            return;
        }
        // The stored JSON is parsed again on every call, so each screen that shows a banner may
        // pick a different app.
        List<AppData> apps = new Gson().fromJson(StartActivity.jsonAds, AppResponse.class).getAppJson();
        if (apps == null || apps.isEmpty()) {
            return;
        }
        // nextInt(size) gives an index from 0 to size-1, so each listed app is equally likely;
        // with three apps each has a 1 in 3 chance.
        final AppData app = apps.get(new Random().nextInt(apps.size()));
        TextView banner = new TextView(context);
        banner.setText(app.getName());
        banner.setPadding(16, 16, 16, 16);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
            }
        });
        // Old children are cleared first, so calling this again on the same layout replaces the
        // banner instead of stacking a second one.
        layout.removeAllViews();
        layout.addView(banner);
    }

    public static void LoadFullScreenAds(Context context) {
        FullScreenAd.load(context);
    }

    public static void showInterstitial(Context context) {
        // Showing is gated on isLoaded, so calling this before any ad has loaded does nothing.
        if (FullScreenAd.isLoaded()) {
            FullScreenAd.show(context);
        }
    }
}
