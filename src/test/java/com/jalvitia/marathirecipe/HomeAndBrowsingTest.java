/*
 * Robolectric tests drive the app the way a user does: from the launcher through the splash to
 * home, the category list, a recipe list and one recipe. Each step clicks a view and then starts
 * the activity that was asked for with Launch.open. Rows are read back through the list adapters
 * to check the Marathi labels, the shared typefaces, Up navigation and the banner built from the
 * update answer. Every test first clears the stored ad data and points the update API at a local
 * server.
 */
package com.jalvitia.marathirecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvitia.marathirecipe.Activity.StartActivity;
import com.jalvitia.marathirecipe.Activity.marathirecipecategoryhome;
import com.jalvitia.marathirecipe.category.CategoryAdapter;
import com.jalvitia.marathirecipe.category.CategoryAdapter2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndBrowsingTest {
    /**
     * The label contains an apostrophe, so it checks that such a category name still finds its
     * recipes.
     */
    private static final String KIDS = "मुलांसाठी (Kid's Special)";

    @Before
    public void reset() throws Exception {
        StartActivity.jsonAds = null;
        // The splash goes straight home on a false flag, so by default every test reaches home
        // with no banner data stored.
        Launch.serve(200, "{\"flag\":\"false\",\"message\":\"Unknown package\"}");
    }

    /**
     * Asks the adapter for a new view per row, passing a null convertView, and casts each one to
     * TextView, so every row must be a TextView; the texts come back in adapter order.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /**
     * The click only records the intent; Launch.open then starts that activity with the same
     * intent.
     */
    private static Activity categories() throws Exception {
        Activity home = Launch.home();
        home.findViewById(R.id.btnCategories).performClick();
        return Launch.open(home);
    }

    private static Activity recipesOf(String category) throws Exception {
        Activity categories = categories();
        ListView list = categories.findViewById(R.id.listView);
        // The position is looked up by label, so the test does not depend on row order; a missing
        // label gives -1.
        shadowOf(list).performItemClick(rows(list).indexOf(category));
        return Launch.open(categories);
    }

    @Test
    public void homeOpensCategoriesAndSendsCommonsIntents() throws Exception {
        Activity home = Launch.home();
        assertNotNull(Utils.fontCalibri);
        home.findViewById(R.id.btnCategories).performClick();
        assertEquals(marathirecipecategoryhome.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A second Commons built on home gives the expected intents. They are compared through
        // toUri(0) because Intent does not override equals.
        Commons commons = new Commons(home);
        int[] buttons = {R.id.btnRateUs, R.id.btnMoreApps, R.id.btnSuggest};
        Intent[] intents = {commons.getRateUsIntent(), commons.getMoreAppsIntent(), commons.getSuggestIntent()};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(intents[i].toUri(0), shadowOf(home).getNextStartedActivity().toUri(0));
        }
    }

    @Test
    public void listsEachCategoryOnceInMangal() throws Exception {
        ListView list = categories().findViewById(R.id.listView);
        List<String> rows = rows(list);
        // Sorting makes the check ignore display order. sort(null) uses natural String order, so
        // the Devanagari labels sort by code unit, which puts the Kid's label last.
        rows.sort(null);
        assertEquals(Arrays.asList("गोड पदार्थ", "न्याहारी", "भाज्या", KIDS), rows);
        assertNotNull(CategoryAdapter.tf);
        // assertSame requires the very typeface object held by the adapter, not just an equal
        // font.
        assertSame(CategoryAdapter.tf, ((TextView) list.getAdapter().getView(0, null, list)).getTypeface());
    }

    @Test
    public void opensARecipeWithItsItemsAndMethodAndGoesBackWithUp() throws Exception {
        Activity categories = categories();
        ListView list = categories.findViewById(R.id.listView);
        shadowOf(list).performItemClick(rows(list).indexOf("न्याहारी"));
        Activity recipes = Launch.open(categories);
        ListView recipeList = recipes.findViewById(R.id.listView1);
        assertEquals(Arrays.asList("कांदे पोहे", "उपमा", "थालीपीठ"), rows(recipeList));
        // Position 1 is उपमा, the second of the three breakfast recipes.
        shadowOf(recipeList).performItemClick(1);
        Activity recipe = Launch.open(recipes);
        TextView title = recipe.findViewById(R.id.Name);
        TextView body = recipe.findViewById(R.id.story_detail);
        // The prefixes show that the Name view holds the item list and story_detail holds the
        // method.
        assertTrue(title.getText().toString().startsWith("साहित्य: बारीक रवा"));
        assertTrue(body.getText().toString().startsWith("कृती: १. रवा"));
        assertSame(CategoryAdapter2.tf, body.getTypeface());
        // Up is pressed from the innermost screen outwards, and each press must finish its own
        // screen.
        for (Activity screen : new Activity[]{recipe, recipes, categories}) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void categoryWithAnApostropheListsItsRecipes() throws Exception {
        assertEquals(Arrays.asList("पोळीचा लाडू", "साबुदाणा वडा"), rows((ListView) recipesOf(KIDS).findViewById(R.id.listView1)));
    }

    @Test
    public void listScreensShowABannerFromTheUpdateAnswer() throws Exception {
        // Version code 1 leads home, as SplashScreenTest shows, so only the banner list matters
        // here.
        Launch.serve(200, Launch.answer("1", "0", "{\"name\":\"हिंदी रेसिपी\",\"url\":\"market://details?id=hindi\"}"));
        Activity recipes = recipesOf(KIDS);
        LinearLayout ad = recipes.findViewById(R.id.adViewLayout1);
        TextView banner = (TextView) ad.getChildAt(0);
        assertEquals("हिंदी रेसिपी", banner.getText().toString());
        banner.performClick();
        Intent view = shadowOf(recipes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=hindi", view.getDataString());
    }

    @Test
    public void noAdDataLeavesTheBannerEmpty() throws Exception {
        // The category screen uses adViewLayout, while the recipe list uses adViewLayout1.
        LinearLayout ad = categories().findViewById(R.id.adViewLayout);
        assertEquals(0, ad.getChildCount());
    }
}
