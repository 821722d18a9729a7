package com.jalvitia.marathirecipe.category;

/**
 * Plain holder for one row of the recipe table, filled by DbHelper.getData1.
 */
public class CategoryModel1 {
    public int id;
    public String name;
    public String category;
    public String items;
    public String method;
}
