/*
 * Reads and writes user display settings in the default SharedPreferences and builds outgoing
 * intents. Each getter looks up a key from string resources and maps the stored label to a
 * platform value with a fallback, e.g. "Bold" to Typeface.BOLD, while each setter stores the raw
 * label and saves with commit(). The three intent builders only construct ACTION_VIEW intents;
 * starting them is left to the caller. The nested Page and Sort classes hold string and int
 * constants, and Page adds helpers that test a string against its constants.
 */
package com.jalvitia.marathirecipe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;

/**
 * Class for Saving Values to SharedPreferences Or Fetch From SharedPreferences
 */


public class Commons {

    /**
     * Supplies both the preferences and the key strings; every instance method depends on it, so
     * the constructor must receive a non-null context.
     */
    private Context context = null;



    public final static String DEFAULT_TEXT_SIZE = "18";
    public final static String DEFAULT_TEXT_COLOR = "Default";
    /**
     * "Center" matches neither "Bold" nor "Italic", so an unset style reads as Typeface.NORMAL in
     * getTextStyle.
     */
    public final static String DEFAULT_TEXT_STYLE = "Center";
    public final static String DEFAULT_TEXT_SPACING = "1x";
    public final static String DEFAULT_TEXT_ALIGNMENT = "Center";

    public final static String TYPEFACE_HINDI = "MANGAL.TTF";


    public Commons(Context ctx) {
        context = ctx;
    }

    //Rate US Intent
    public Intent getRateUsIntent() {
        Intent intRateUs = new Intent(Intent.ACTION_VIEW);
        // A market: URI opens the store page for this app's own package; if no app handles the
        // scheme, starting this intent throws ActivityNotFoundException.
        intRateUs.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        return intRateUs;
    }

    //More Apps Intent
    public Intent getMoreAppsIntent() {
        Intent intMoreApps = new Intent(Intent.ACTION_VIEW);
        // Opens a store search for a publisher name; like the other builders it only prepares the
        // intent.
        intMoreApps.setData(Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio"));
        return intMoreApps;
    }
    //Suggest Intent
    public Intent getSuggestIntent() {
        Intent suggestIntent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with mailto: data plus subject and body extras; the extras take effect only
        // if the chosen mail app reads them.
        Uri data = Uri.parse("mailto:feedback@recipes.example");
        suggestIntent.putExtra(Intent.EXTRA_SUBJECT, "Suggest Beauty Tips");
        suggestIntent.putExtra(Intent.EXTRA_TEXT, "Write Here..\n\n");
        suggestIntent.setData(data);
        return suggestIntent;
    }

    public static class Page {

        /**
         * Key and value strings for page settings; RANDOM, LIKE and INDEX are the values the
         * static checks below compare against.
         */
        public final static String TYPE = "page";
        public final static String INDEX = "page_index";
        public final static String CATEGORY = "page_category";
        public final static String STATUS = "page_status";
        public final static String SORT = "page_sort";
        public final static String LIKE = "page_like";
        public final static String RANDOM = "page_random";

        /**
         * True for null or an empty string; it needs a Page instance, unlike the static checks
         * below.
         */
        public boolean isEmpty(String txt) {
            if (txt != null && txt.length() > 0) {
                return false;
            }
            return true;
        }

        public static boolean isRandom(String txt) {
            // Case-insensitive match against the constant, so "PAGE_RANDOM" and "page_random" both
            // return true, while null or empty returns false; isLike and isIndex below follow the
            // same rule.
            if (txt != null && txt.length() > 0 && txt.equalsIgnoreCase(RANDOM)) {
                return true;
            }
            return false;
        }

        public static boolean isLike(String txt) {
            if (txt != null && txt.length() > 0 && txt.equalsIgnoreCase(LIKE)) {
                return true;
            }
            return false;
        }

        public static boolean isIndex(String txt) {
            if (txt != null && txt.length() > 0 && txt.equalsIgnoreCase(INDEX)) {
                return true;
            }
            return false;
        }

    }

    //SORT
    public static class Sort {
        /**
         * Plain int codes 0 to 3 naming four list orderings.
         */
        public final static int NEW_OLD = 0;
        public final static int OLD_NEW = 1;
        public final static int A_Z = 2;
        public final static int Z_A = 3;
    }

    /**
     * <p>
     * Get TextSize Size from shared prefs using key
     * </p>
     *
     * @return Integer
     * Return TextSizeID value
     */

    public int getTextSize() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);


        // The size is stored as a string, so the default "18" becomes 18; a stored value that is
        // not a whole number makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(prefs.getString(context.getString(R.string.pref_text_size_key), DEFAULT_TEXT_SIZE));
    }

    /**
     * <p>
     * Store FontSizeID to SharedPrefs using key
     * </p>
     *
     */
    public void setTextSize(int text_size) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as a string so getTextSize can read it with the same String default; 22, for
        // example, is saved as "22".
        editor.putString(context.getString(R.string.pref_text_size_key), String.valueOf(text_size));
        // commit() writes to storage synchronously on the calling thread before returning; its
        // boolean result is ignored.
        editor.commit();
    }


    /**
     * <p>
     * Get Font Style from shared prefs using key
     * </p>
     *
     * @return Int
     * Return 0/1/2 value
     */

    public int getTextStyle() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = prefs.getString(context.getString(R.string.pref_text_style_key), DEFAULT_TEXT_STYLE);

        // Labels match case-insensitively: "bold" gives BOLD, "ITALIC" gives ITALIC, and anything
        // else gives NORMAL.
        if (key.equalsIgnoreCase("Bold")) {
            return Typeface.BOLD;
        } else if (key.equalsIgnoreCase("Italic")) {
            return Typeface.ITALIC;
        } else {
            return Typeface.NORMAL;
        }

    }

    /**
     * <p>
     * Store FontStyle to SharedPrefs using key
     * </p>
     *
     */

    public void setTextStyle(String text_style) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(context.getString(R.string.pref_text_style_key), text_style);
        editor.commit();
    }

    public int getTextAlignment() {
        int alignment;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = prefs.getString(context.getString(R.string.pref_text_alignment_key), DEFAULT_TEXT_ALIGNMENT);

        // Only "Left" and "Right", in any letter case, change the gravity; the default "Center"
        // and any unknown label give Gravity.CENTER.
        if (key.equalsIgnoreCase("Left")) {

            alignment = Gravity.LEFT;
        } else if (key.equalsIgnoreCase("Right")) {
            alignment = Gravity.RIGHT;

        } else {
            alignment = Gravity.CENTER;

        }

        return alignment;
    }


    /**
     * <p>
     * Store FontAlignment to SharedPrefs using key
     * </p>
     *
     */

    public void setTextAlignment(String text_alignment) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(context.getString(R.string.pref_text_alignment_key), text_alignment);
        editor.commit();
    }


    /**
     * <p>
     * Get FontSpacing from shared prefs using key
     * </p>
     *
     * @return double
     * Return 0.5/0.75/1/2/3 value
     */
    public double getTextSpacing() {
        double spacing;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The fallback string here is DEFAULT_TEXT_ALIGNMENT, "Center", which matches no spacing
        // label, so an unset key gives 1.0.
        String key = prefs.getString(context.getString(R.string.pref_text_spacing_key), DEFAULT_TEXT_ALIGNMENT);

        // Maps the stored label to a multiplier: "0.75x" gives 0.75, "3x" gives 3.0, and "1x" or
        // any unmatched label gives 1.0.
        if (key.equalsIgnoreCase("0.5x")) {
            spacing = 0.5;
        } else if (key.equalsIgnoreCase("0.75x")) {
            spacing = 0.75;
        } else if (key.equalsIgnoreCase("2x")) {
            spacing = 2.0;
        } else if (key.equalsIgnoreCase("3x")) {
            spacing = 3.0;
        } else {
            spacing = 1.0;
        }
        return spacing;
    }

    /**
     * <p>
     * Store the FontSpacing label (0.5x, 0.75x, 1x, 2x, 3x) to SharedPrefs using key
     * </p>
     *
     */

    public void setTextSpacing(String text_spacing) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(context.getString(R.string.pref_text_spacing_key), text_spacing);
        editor.commit();
    }


    /**
     * <p>
     * Get TextColor from shared prefs using key
     * </p>
     *
     * @return int
     * Return int value
     */
    public int getTextColor() {
        int text_color;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = prefs.getString(context.getString(R.string.pref_text_color_key), DEFAULT_TEXT_COLOR);

        if (key.equalsIgnoreCase("Red")) {
            text_color = Color.RED;
        } else if (key.equalsIgnoreCase("Black")) {
            text_color = Color.BLACK;
        } else if (key.equalsIgnoreCase("Green")) {
            text_color = Color.GREEN;
        } else if (key.equalsIgnoreCase("Blue")) {
            text_color = Color.BLUE;
        } else {
            // "Default" or any label other than the four colour names falls back to rgb(31, 91,
            // 94).
            text_color = Color.rgb(31, 91, 94);//#1F5B5E
        }

        return text_color;
    }

    /**
     * Store the TextColor name (Red, Black, Green, Blue or Default) to SharedPrefs using key
     */

    public void setTextColor(String text_color) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(context.getString(R.string.pref_text_color_key), text_color);
        editor.commit();
    }


    /**
     * <p>
     * Get Shuffle flag from shared prefs using key
     * </p>
     *
     */

    public boolean getShuffel() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset key reads as true, so shuffling is on until setShuffel(false) is stored.
        return prefs.getBoolean(context.getString(R.string.pref_shuffel_key), true);
    }

    public void setShuffel(boolean shuffle) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(R.string.pref_shuffel_key), shuffle);
        editor.commit();
    }




    /**
     * <p>
     * Get Status from shared prefs using key
     * </p>
     *
     * @return Int
     * Return stored status, 1 by default
     */

    public int getStatus() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 1 until setStatus stores another value.
        return prefs.getInt(context.getString(R.string.pref_status_key), 1);
    }

    /**
     * <p>
     * Store Status to SharedPrefs using key
     * </p>
     *
     */

    public void setStatus(int status) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(context.getString(R.string.pref_status_key), status);
        editor.commit();
    }


}
