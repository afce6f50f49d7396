/*
 * Sends a form POST to Config.Server_Url joined with a script path and hands the reply body to the
 * caller's listener. A spinner dialog is shown for the whole request and is dismissed on either
 * outcome before anything else happens. On failure the caller's listener is never called; a toast
 * is shown instead, so callers only ever see replies the server actually sent. All requests share
 * one lazily created static queue.
 */
package com.quatavio.bee;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Posts a form to the app's server the way RegisterActivity does: a progress dialog that the user
 * cannot dismiss while the request is pending, the same retry policy, and the reply handed on as
 * text.
 */
public class ServerRequest {

    public static void post(final Activity activity, String script, final Map<String, String> params,
                            final Response.Listener<String> listener) {
        // The dialog needs an activity context, which is why the caller passes its Activity and
        // not a plain Context.
        final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // script is appended with no separator, so any slash between base URL and path must come
        // from one of the two strings.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.Server_Url + script,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        // Dismissing before calling the listener means a listener that finishes
                        // the activity or starts another screen leaves no dialog attached to a
                        // closing window.
                        progressDialog.dismiss();
                        listener.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", "msg==>" + error);
                        progressDialog.dismiss();
                        // The error listener ends here: the caller's screen is left as it was,
                        // with its form still filled.
                        Toast.makeText(activity, "Could not reach the server", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the request body on each attempt, using the
                // caller's map as given.
                return params;
            }
        };
        // Each attempt may wait 75000 ms, and Volley's default retry count and backoff multiplier
        // apply on top, so a silent server keeps the dialog up for at least that long.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(75000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // RegisterActivity's queue, the app's one, made on the application context when first needed.
        if (RegisterActivity.requestQueue == null) {
            // Built on the application context so the long-lived static queue does not hold on to
            // the activity that first needed it.
            RegisterActivity.requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        RegisterActivity.requestQueue.add(stringRequest);
    }
}
