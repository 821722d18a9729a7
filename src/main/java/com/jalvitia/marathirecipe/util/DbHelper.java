/*
 * Opens the recipe database through SQLiteAssetHelper, which ships the database file with the
 * app's assets. It reads that database with two queries on one shared handle. getData groups by
 * category to give one row per distinct category. getData1 returns every recipe row of a given
 * category. Each query maps cursor rows into plain model objects.
 */
package com.jalvitia.marathirecipe.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvitia.marathirecipe.category.CategoryModel;
import com.jalvitia.marathirecipe.category.CategoryModel1;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "marathi_recipe_v1";
    private static final int DATABASE_VERSION = 1;
    private static final String table = "marathi_recpy";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String category = "category";
    private static final String items = "items";
    private static final String method = "method";
    /**
     * Field initializers run after the super constructor, so every new DbHelper opens the database
     * at construction. Both queries reuse this handle.
     */
    SQLiteDatabase db = getWritableDatabase();

    public DbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public ArrayList<CategoryModel> getData() {

        // Under GROUP BY, id, name, items and method are not grouped columns. SQLite fills them
        // from one row of each category group.
        String[] columns = {ID, NAME,
                category, items, method};

        // one row per category
        Cursor cursor = db.query(table, columns, null, null, category, null, null);

        ArrayList<CategoryModel> rows = new ArrayList<CategoryModel>();

        // The cursor starts before the first row, so an empty result yields an empty list.
        while (cursor.moveToNext()) {

            CategoryModel row = new CategoryModel();
            // Columns are looked up by name, so their order in the columns array does not matter.
            // getData1 lists method before items.
            row.id = cursor.getInt(cursor.getColumnIndex(ID));
            row.name = cursor.getString(cursor.getColumnIndex(NAME));
            row.category = cursor.getString(cursor.getColumnIndex(category));
            row.items = cursor.getString(cursor.getColumnIndex(items));
            row.method = cursor.getString(cursor.getColumnIndex(method));

            rows.add(row);

        }
        // Only the cursor is closed; the shared database stays open for later queries.
        cursor.close();

        return rows;

    }

    /**
     * Returns every row whose category equals the argument.
     */
    public ArrayList<CategoryModel1> getData1(String quotedCategory) {

        String[] columns = {ID, NAME,
                category, method, items};
        // The argument is inserted verbatim, so it must already be an SQL literal. Passing
        // 'Sweets' with its quotes gives category='Sweets'. An unquoted word would be read as a
        // column name.
        String where = "category=" + quotedCategory;

        // No ordering or limit is given, so rows come back in SQLite's own order.
        Cursor cursor = db.query(table, columns, where, null, null, null, null, null);

        ArrayList<CategoryModel1> rows = new ArrayList<CategoryModel1>();

        while (cursor.moveToNext()) {

            CategoryModel1 row = new CategoryModel1();
            row.id = cursor.getInt(cursor.getColumnIndex(ID));
            row.name = cursor.getString(cursor.getColumnIndex(NAME));
            row.category = cursor.getString(cursor.getColumnIndex(category));
            row.items = cursor.getString(cursor.getColumnIndex(items));
            row.method = cursor.getString(cursor.getColumnIndex(method));


            rows.add(row);

        }
        // Closing the cursor releases its rows; the list already holds copies of every value.
        cursor.close();

        return rows;

    }

}
