/*
 * Splash screen that asks a server for the current app version before moving on to StartActivity.
 * onCreate starts ad loading and callUpdateAppAPI, which POSTs the package name through Volley. If
 * the server's version_code is above the installed versionCode, DisplayAlertMessage shows an
 * update dialog; otherwise NextScreen opens StartActivity after a two-second delay and finishes
 * the splash. Being offline, a network error, a "false" flag, malformed JSON and an up-to-date
 * version each lead to NextScreen. The static flagUpdate bridges leaving for a soft-update link
 * and coming back, when onResume advances.
 */
package com.jalvitia.marathirecipe.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jalvitia.marathirecipe.R;
import com.jalvitia.marathirecipe.Utils;
import com.jalvitia.marathirecipe.util.AppSingleton;
import com.jalvitia.marathirecipe.util.SettingStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {

    Context context;
    SettingStore settingStore;
    /**
     * Static so the value outlives this instance. It is set when the update link of a soft update
     * is opened and cleared in onResume.
     */
    public static boolean flagUpdate = false;

    private String DB_PATH, OLD_DB, NEW_DB;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        settingStore = new SettingStore(this);
        Utils.LoadFullScreenAds(this);
        callUpdateAppAPI(this);
    }

    private void callUpdateAppAPI(final Context ctx) {
        // Without a connection no request is made, and the splash goes straight to the delayed
        // move on.
        if (Utils.isOnline(ctx)) {
            StringRequest request = new StringRequest(Request.Method.POST, Utils.updateAndMoreAppAPI, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    if (result != null && result != "") {
                        JSONObject jObj;
                        try {
                            jObj = new JSONObject(result);
                            String flag = jObj.getString("flag");
                            // The value is discarded, but getString throws JSONException when the
                            // key is absent, so a reply without "message" skips to NextScreen
                            // through the catch below.
                            jObj.getString("message");

                            // Any flag other than "false" in any letter case, such as "true" or
                            // "1", goes on to read the data object.
                            if (flag != "false" && !flag.equalsIgnoreCase("false")) {
                                JSONObject jsonObjectData = jObj.getJSONObject("data");
                                // All three keys are required: a missing one throws JSONException,
                                // and the splash moves on without asking to update.
                                String version_code = jsonObjectData.getString("version_code");
                                String isHardUpdate = jsonObjectData.getString("hard_update");
                                String url = jsonObjectData.getString("url");

                                // If the package lookup fails, currentVersion stays 0, so any
                                // server version above 0 brings up the dialog.
                                int currentVersion = 0;
                                try {
                                    currentVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // optJSONArray gives null when "bannerads" is absent. The ad data
                                // is kept only when the array has entries.
                                JSONArray jsonArrayNative = jsonObjectData.optJSONArray("bannerads");
                                if (jsonArrayNative != null && jsonArrayNative.length() > 0) {
                                    // The whole data object, not only the array, is stored as a
                                    // string in StartActivity's static jsonAds.
                                    StartActivity.jsonAds = jsonObjectData.toString();
                                }

                                // Both sides are compared as doubles: installed 12 with server
                                // "13" gives 12.0 < 13.0 and shows the dialog, while server "12"
                                // moves on.
                                Double currentVer = (double) currentVersion;
                                Double apiVer = Double.valueOf(version_code);

                                if (currentVer < apiVer) {
                                    DisplayAlertMessage(ctx, isHardUpdate, url);

                                } else {
                                    NextScreen();
                                }

                            } else {
                                NextScreen();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            NextScreen();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TAG", "AppList Error: " + error.getMessage());
                    NextScreen();
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();

                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("package", getPackageName());
                    return params;
                }
            };
            // The request is queued under the tag "AsyncCallUpdate"; its callbacks later choose
            // between the dialog and NextScreen.
            AppSingleton.getInstance(ctx).addToRequestQueue(request, "AsyncCallUpdate");
        } else {
            NextScreen();
        }

    }

    /**
     * Builds the update prompt. hard_update "1" makes it a hard update: Cancel is greyed to half
     * alpha and disabled, and Update closes the splash after opening the link. Any other value is
     * a soft update: Cancel dismisses and continues, and Update leaves the splash open for
     * onResume to advance.
     */
    private void DisplayAlertMessage(final Context context, final String isHardUpdate, final String url) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so Back and outside touches do not close it; only the two buttons decide
        // what happens next.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update);

        TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
        TextView btnUpdate = (TextView) dialog.findViewById(R.id.btnUpdate);

        if (isHardUpdate.equals("1")) {
            btnCancel.setAlpha(0.5f);
            btnCancel.setEnabled(false);
        } else {
            btnCancel.setAlpha(1.0f);
            btnCancel.setEnabled(true);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHardUpdate.equals("1"))
                    System.exit(0);
                else {
                    dialog.dismiss();
                    NextScreen();
                }
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A soft update records that the update link was opened. onResume clears the flag
                // and advances.
                flagUpdate = !isHardUpdate.equals("1");
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    // No app opened the link, so nothing will bring the user back to onResume;
                    // clearing the flag lets the check below finish the splash.
                    flagUpdate = false;
                }
                dialog.dismiss();
                // A hard update, or a link that no app opens, closes the splash.
                if (!flagUpdate)
                    finish();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isHardUpdate.equals("1")) {
                }
            }
        });
        dialog.show();
    }


    /* Move to Next Screen Code with some Delay..*/
    private void NextScreen() {
        // Created on the main thread, so run() executes there after 2000 ms. finish() removes the
        // splash, so Back from StartActivity does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashScreen.this, StartActivity.class);
                startActivity(i);
                finish();

            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flagUpdate) {
            flagUpdate = false;
            NextScreen();
        }
    }
}
