/*
 * Lists recipe categories read from the local database by DbHelper.getData through
 * CategoryAdapter. Tapping a row opens marathirecipesubcategoryhome with that row's category value
 * as the "table" extra, which that screen reads back under the same key. The Utils ad helpers are
 * called on creation, and Up finishes the activity.
 */
package com.jalvitia.marathirecipe.Activity;

import android.content.Context;
import android.content.Intent;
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
import com.jalvitia.marathirecipe.category.CategoryAdapter;
import com.jalvitia.marathirecipe.category.CategoryModel;
import com.jalvitia.marathirecipe.util.DbHelper;

import java.util.ArrayList;

public class marathirecipecategoryhome extends AppCompatActivity {
    private ListView listView;
    private TextView txtNoRecordFound;
    ArrayList<CategoryModel> categoryModels, categoryModels1;
    DbHelper db;
    Context ctx;
    Context context;

    private int textColor = 0, textSize = 16, textStyle = Typeface.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gujarati);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        ctx = this;
        Utils.showInterstitial(ctx);
        Utils.ShowBanner((LinearLayout) findViewById(R.id.adViewLayout), ctx);
        txtNoRecordFound = (TextView) findViewById(R.id.txtNoRecordFound);
        txtNoRecordFound.setTypeface(Utils.fontCalibri);

        listView = (ListView) findViewById(R.id.listView);
        db = new DbHelper(this);
        // The list is loaded once in onCreate and kept in categoryModels; it is not reloaded when
        // the user comes back to this screen.
        categoryModels = db.getData();
        CategoryAdapter adapter = new CategoryAdapter(this, categoryModels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(marathirecipecategoryhome.this, marathirecipesubcategoryhome.class);
                // position indexes the same list the adapter was given, so row n maps to element
                // n; tapping the third row, for example, sends element 2's category.
                i.putExtra("table", categoryModels.get(position).category);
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
