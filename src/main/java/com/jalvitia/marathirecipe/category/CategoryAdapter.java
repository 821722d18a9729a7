/*
 * Feeds a list widget with one row per CategoryModel and shows each row's category text. The text
 * uses a font loaded from the MANGAL.TTF asset. Rows come from the list handed to the constructor.
 */
package com.jalvitia.marathirecipe.category;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvitia.marathirecipe.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter implements ListAdapter {
    /**
     * Static, so the most recent constructor call replaces the font for all CategoryAdapter
     * instances. CategoryAdapter2 keeps its own separate copy.
     */
    public static Typeface tf;
    public Drawable img;
    private ArrayList<CategoryModel> CategoryLists;
    private Context context;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> List) {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled view is reused; R.layout.cell is inflated only when none is passed. With a
        // null root, the layout's own root layout params are ignored.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = vi.inflate(R.layout.cell, null);
        }
        TextView tvData = (TextView) v.findViewById(R.id.txtName);

        // Text and typeface are set on every call because a recycled view still shows the previous
        // row.
        tvData.setText(CategoryLists.get(position).category);
        tvData.setTypeface(tf);

        return v;
    }

}
