package com.jalvitia.marathirecipe.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvitia.marathirecipe.category.CategoryModel;
import com.jalvitia.marathirecipe.category.CategoryModel1;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * SQLiteAssetHelper copies marathi_recipe_v1 from the app assets on first open; every query reads
 * table marathi_recpy.
 */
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
     * This initializer runs after the super constructor, so each DbHelper opens the database
     * (copying it if needed) once, at construction.
     */
    SQLiteDatabase db = getWritableDatabase();

    public DbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public ArrayList<CategoryModel> getData() {

        String[] columns = {ID, NAME,
                category, items, method};

        // one row per category
        Cursor cursor = db.query(table, columns, null, null, category, null, null);

        ArrayList<CategoryModel> questionsArrayList = new ArrayList<CategoryModel>();

        while (cursor.moveToNext()) {

            CategoryModel questions = new CategoryModel();
            // Columns are looked up by name, so their order in the columns array does not matter.
            questions.id = cursor.getInt(cursor.getColumnIndex(ID));
            questions.name = cursor.getString(cursor.getColumnIndex(NAME));
            questions.category = cursor.getString(cursor.getColumnIndex(category));
            questions.items = cursor.getString(cursor.getColumnIndex(items));
            questions.method = cursor.getString(cursor.getColumnIndex(method));

            questionsArrayList.add(questions);

        }
        cursor.close();

        return questionsArrayList;

    }

    /**
     * Returns every row whose category equals the argument. The parameter hides the table field,
     * which is why DbHelper.table is used below.
     */
    public ArrayList<CategoryModel1> getData1(String table) {

        String[] columns = {ID, NAME,
                category, method, items};
        // The argument goes into the SQL verbatim and unquoted, so a text value must already carry
        // its own quotes.
        String where = "category=" + table;

        // An empty result gives an empty list, not null.
        Cursor cursor = db.query(DbHelper.table, columns, where, null, null, null, null, null);

        ArrayList<CategoryModel1> questionsArrayList = new ArrayList<CategoryModel1>();

        while (cursor.moveToNext()) {

            CategoryModel1 questions = new CategoryModel1();
            questions.id = cursor.getInt(cursor.getColumnIndex(ID));
            questions.name = cursor.getString(cursor.getColumnIndex(NAME));
            questions.category = cursor.getString(cursor.getColumnIndex(category));
            questions.items = cursor.getString(cursor.getColumnIndex(items));
            questions.method = cursor.getString(cursor.getColumnIndex(method));


            questionsArrayList.add(questions);

        }
        cursor.close();

        return questionsArrayList;

    }

}
