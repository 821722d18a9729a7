/*
 * Sets up the home screen. On create it loads the Calibri font from the assets into the shared
 * static Utils.fontCalibri, so the font is in place before any later screen opens. It then wires
 * four buttons: one starts the category list directly, and three start intents from a single
 * Commons instance. jsonAds is static, so the update data outlives the splash activity that stores
 * it and any screen can read it.
 */
package com.jalvitia.marathirecipe.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalvitia.marathirecipe.Commons;
import com.jalvitia.marathirecipe.R;
import com.jalvitia.marathirecipe.Utils;

public class StartActivity extends AppCompatActivity {
    /**
     * The update API's data, kept by SplashScreen when it lists banner ads; read by Utils.ShowBanner.
     */
    public static String jsonAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // This runs on every create of home, so the shared font is replaced with a new Typeface
        // each time home is rebuilt.
        Utils.fontCalibri = Typeface.createFromAsset(getAssets(), "calibri.ttf");
        // final so the anonymous listeners below can capture it; each intent is built at tap time,
        // not when the screen is created.
        final Commons commons = new Commons(this);

        findViewById(R.id.btnCategories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, marathirecipecategoryhome.class));
            }
        });
        findViewById(R.id.btnRateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(commons.getRateUsIntent());
            }
        });
        findViewById(R.id.btnMoreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(commons.getMoreAppsIntent());
            }
        });
        findViewById(R.id.btnSuggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(commons.getSuggestIntent());
            }
        });
    }
}
