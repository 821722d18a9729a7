/*
 * Shows one recipe: the launching intent's "name" and "description" extras fill the title and body
 * TextViews, both drawn in the static typeface CategoryAdapter2.tf. The Utils ad helpers are
 * called with the banner layout on open. Up navigation finishes the activity.
 */
package com.jalvitia.marathirecipe.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitia.marathirecipe.R;
import com.jalvitia.marathirecipe.Utils;
import com.jalvitia.marathirecipe.category.CategoryAdapter2;

public class Detailsmarathirecpie extends AppCompatActivity {
    TextView tvDescription;
    Context ctx;
    String name, Description;
    ImageView name1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ctx = this;
        Utils.showInterstitial(ctx);
        Utils.ShowBanner((LinearLayout) findViewById(R.id.adViewLayout), ctx);

        tvDescription = (TextView) findViewById(R.id.story_detail);
        // getExtras() returns null when the activity is started without extras, so the next line
        // throws unless the caller passes a bundle; a missing key only yields null text.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        Description = bundle.getString("description");
        TextView tvTitle = (TextView) findViewById(R.id.Name);
        tvTitle.setText(name);
        tvTitle.setTypeface(CategoryAdapter2.tf);

        tvDescription.setText(Description);
        tvDescription.setTypeface(CategoryAdapter2.tf);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
