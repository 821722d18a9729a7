/*
 * Plain holder for one row of the recipe table, filled by DbHelper.getData.
 */
package com.jalvitia.marathirecipe.category;

public class CategoryModel {
    public int id;
    public String name;
    public String category;
    public String items;
    public String method;
}
