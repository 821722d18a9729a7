/*
 * Feeds a list widget with one row per CategoryModel1, showing each recipe's name in the
 * MANGAL.TTF asset font. It mirrors CategoryAdapter but uses a different model, a different field
 * and layout cell1.
 */
package com.jalvitia.marathirecipe.category;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvitia.marathirecipe.R;

import java.util.ArrayList;

public class CategoryAdapter2 extends BaseAdapter implements ListAdapter {
    /**
     * Static and separate from CategoryAdapter's font; each construction reloads and replaces it.
     */
    public static Typeface tf;
    private ArrayList<CategoryModel1> CategoryLists;
    private Context context;

    public CategoryAdapter2(Context context, ArrayList<CategoryModel1> List) {
        CategoryLists = List;
        this.context = context;
        tf = Typeface.createFromAsset(context.getAssets(), "MANGAL.TTF");
    }

    @Override
    public int getCount() {
        return CategoryLists.size();
    }

    @Override
    public Object getItem(int pos) {
        return CategoryLists.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Item ids are always 0 and do not identify rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Inflates R.layout.cell1 only when no recycled view is supplied.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = vi.inflate(R.layout.cell1, null);
        }
        TextView tvData = (TextView) v.findViewById(R.id.txtName);

        // Set on every call so a reused view never keeps an earlier recipe name.
        tvData.setText(CategoryLists.get(position).name);
        tvData.setTypeface(tf);

        return v;
    }

}
