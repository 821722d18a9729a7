/*
 * Gson fills the two private fields from each element's "name" and "url" keys; with no setters
 * they get values only from parsing, and a missing key leaves its field null.
 */
package com.jalvitia.marathirecipe.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the publisher's apps in "bannerads".
 */
public class AppData {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
