/*
 * Checks two things. Commons must turn the labels it is given for text size, style, alignment,
 * spacing, colour, shuffle and status into Android values. SettingStore must persist its flags so
 * that a new instance reads them back. Robolectric gives each test a fresh application, so the
 * defaults test sees empty storage.
 */
package com.jalvitia.marathirecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.jalvitia.marathirecipe.util.SettingStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built per test instance, so it reads the fresh application's empty settings.
     */
    private final Commons commons = new Commons(context);

    @Test
    public void gettersGiveTheirDefaultsBeforeAnythingIsSet() {
        assertEquals(18, commons.getTextSize());
        assertEquals(Typeface.NORMAL, commons.getTextStyle());
        assertEquals(Gravity.CENTER, commons.getTextAlignment());
        assertEquals(1.0, commons.getTextSpacing(), 0);
        assertEquals(Color.rgb(31, 91, 94), commons.getTextColor());
        assertTrue(commons.getShuffel());
        assertEquals(1, commons.getStatus());
    }

    @Test
    public void eachSetLabelReadsBackMapped() {
        commons.setTextSize(22);
        assertEquals(22, commons.getTextSize());
        // The labels mix case, as with "Bold" and "italic". "Center" is not a style, and it is
        // expected to read back as NORMAL.
        String[] styles = {"Bold", "italic", "Center"};
        int[] typefaces = {Typeface.BOLD, Typeface.ITALIC, Typeface.NORMAL};
        for (int i = 0; i < styles.length; i++) {
            commons.setTextStyle(styles[i]);
            assertEquals(typefaces[i], commons.getTextStyle());
        }
        String[] alignments = {"Left", "right", "Center"};
        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER};
        for (int i = 0; i < alignments.length; i++) {
            commons.setTextAlignment(alignments[i]);
            assertEquals(gravities[i], commons.getTextAlignment());
        }
        // Each label maps to its multiplier, for example "0.75x" to 0.75; a delta of 0 demands an
        // exact match.
        String[] spacings = {"0.5x", "0.75x", "1x", "2x", "3x"};
        double[] multipliers = {0.5, 0.75, 1.0, 2.0, 3.0};
        for (int i = 0; i < spacings.length; i++) {
            commons.setTextSpacing(spacings[i]);
            assertEquals(multipliers[i], commons.getTextSpacing(), 0);
        }
        String[] colors = {"Red", "black", "Green", "Blue", "Default"};
        // "Default" must give the same colour as the unset default, rgb(31, 91, 94).
        int[] values = {Color.RED, Color.BLACK, Color.GREEN, Color.BLUE, Color.rgb(31, 91, 94)};
        for (int i = 0; i < colors.length; i++) {
            commons.setTextColor(colors[i]);
            assertEquals(values[i], commons.getTextColor());
        }
        commons.setShuffel(false);
        assertFalse(commons.getShuffel());
        commons.setStatus(0);
        assertEquals(0, commons.getStatus());
    }

    @Test
    public void appFlagsAreStoredAndReadBack() {
        SettingStore store = new SettingStore(context);
        // A fresh store reports all three flags as false and the date as an empty string.
        assertFalse(store.getPRE_FirstTime() || store.getPRE_Rate() || store.getPRE_Download());
        assertEquals("", store.getPRE_currDate());
        store.setPRE_FirstTime(true);
        store.setPRE_Rate(true);
        store.setPRE_Download(true);
        store.setPRE_currDate("15-12-2026");
        // A second instance must see the values, which shows they were written to storage and not
        // just kept in fields.
        SettingStore again = new SettingStore(context);
        assertTrue(again.getPRE_FirstTime() && again.getPRE_Rate() && again.getPRE_Download());
        assertEquals("15-12-2026", again.getPRE_currDate());
    }
}
