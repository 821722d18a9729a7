/*
 * Passes the splash through Launch, prints home's class name and title, then walks the view tree
 * depth first and prints each TextView's text.
 */
package com.jalvitia.marathirecipe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command, not part of the test run: starts the app from its launcher against the
 * update API named by -Dupdate.api and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Launch.splash();
        Launch.await(splash);
        Activity home = Launch.open(splash);
        System.out.println("Screen: " + home.getClass().getSimpleName() + " - " + home.getTitle());
        print(home.findViewById(android.R.id.content));
    }

    /**
     * Buttons extend TextView, so their labels print too. Views that are neither TextViews nor
     * groups print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
