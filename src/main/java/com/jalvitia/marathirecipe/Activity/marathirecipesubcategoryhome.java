/*
 * Lists the recipes of one category. onCreate reads the "table" extra, keeps it in the static
 * category field, quotes it, passes it to DbHelper.getData1 and shows the results through
 * CategoryAdapter2. Tapping a row opens Detailsmarathirecpie with that recipe's fields as extras;
 * Up finishes the activity.
 */
package com.jalvitia.marathirecipe.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvitia.marathirecipe.R;
import com.jalvitia.marathirecipe.Utils;
import com.jalvitia.marathirecipe.category.CategoryAdapter2;
import com.jalvitia.marathirecipe.category.CategoryModel1;
import com.jalvitia.marathirecipe.util.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;

public class marathirecipesubcategoryhome extends AppCompatActivity {

    public static final String TAG ="Category List";
    Context ctx;
    Context context;
    /**
     * Static, so it holds the category of the most recently created instance and is shared with
     * any other code that reads it.
     */
    public static String category;
    DbHelper db;
    ArrayList<CategoryModel1> recipes;
    ListView listView;
    String Description,name;
    TextView name1;

    private TextView story_detail;
    private JSONArray bannerArray, fullscreenArray;

    private String unique_id;
    private Typeface tf, tfHindi;

    private String storyID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail__story);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ctx = this;
        Utils.ShowBanner((LinearLayout) findViewById(R.id.adViewLayout1), ctx);
        listView = (ListView) findViewById(R.id.listView1);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        category = bundle.getString("table");

        // Category name is passed quoted to the query
        String quotedCategory = DatabaseUtils.sqlEscapeString(category);
        db = new DbHelper(this);
        recipes = db.getData1(quotedCategory);
        CategoryAdapter2 adapter = new CategoryAdapter2(this, recipes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(marathirecipesubcategoryhome.this, Detailsmarathirecpie.class);
                // Detailsmarathirecpie reads only "name" and "description", so its title shows the
                // recipe's items field and its body the method field; the "my" extra, which
                // carries name, is not read there.
                i.putExtra("my", recipes.get(position).name);
                i.putExtra("name", recipes.get(position).items);
                i.putExtra("description",recipes.get(position).method);
                startActivity(i);



            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
