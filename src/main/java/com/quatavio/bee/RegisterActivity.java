/*
 * Collects name, phone and password for a new account, checks them locally, and posts them as form
 * fields to the server's registration endpoint. A tap on the register button runs inputValidation,
 * then an exact password-confirmation check, and only then registerApi. registerApi shows a
 * blocking spinner and queues a Volley POST on the shared static queue. From the server's
 * plain-text reply, it either finishes the screen or shows that reply in a toast. A separate link
 * returns to the login screen.
 */
package com.quatavio.bee;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegisterActivity extends AppCompatActivity {

    EditText nameEdit, phoneEdit, passwordEdit, cPasswordEdit;
    Button registerBtn;
    TextView alreadyRegisteredText;

    /**
     * A new dialog is created on each registerApi call and dismissed by whichever Volley callback
     * runs for that request.
     */
    ProgressDialog progressDialog;
    // One queue for the whole app (ServerRequest posts on it too), made on the application context
    // by the first request.
    static RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getSupportActionBar().hide();

        nameEdit = findViewById(R.id.name_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        passwordEdit = findViewById(R.id.password_edit);
        cPasswordEdit = findViewById(R.id.confirm_password_edit);
        passwordEdit.setTypeface(Typeface.SANS_SERIF);

        registerBtn = findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(inputValidation()){
                    String password = passwordEdit.getText().toString();
                    String cPassword = cPasswordEdit.getText().toString();
                    // This comparison is exact and case-sensitive, with no trimming. On a
                    // mismatch, both fields are flagged and nothing is sent.
                    if(password.equals(cPassword)){
                        registerApi();
                    } else {
                        passwordEdit.setError("Not Matching");
                        cPasswordEdit.setError("Not Matching");
                        Toast.makeText(RegisterActivity.this, "Please enter same passwords to confirm", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });

        alreadyRegisteredText = findViewById(R.id.already_registered_text);
        alreadyRegisteredText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing LoginActivity in the task and
                // brings it forward. finish() removes this screen even when no LoginActivity is
                // below it, so back from login does not come here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    public void registerApi() {
        progressDialog = new ProgressDialog(RegisterActivity.this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading..");
        // The dialog cannot be cancelled by the user. It stays until one of the listeners below
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, Config.Server_Url + "Login/UserRegistration.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);


                        // The reply is plain text matched exactly. The literal "empty" and the
                        // literal success message are the only recognized values; any other text
                        // is shown to the user as it is.
                        if (!response.equals("empty")) {

                            if (response.equals("Registration Successfull")){

                                Toast.makeText(RegisterActivity.this, "Registered Successfully", Toast.LENGTH_SHORT).show();
                                // Closing the screen returns to whatever opened it; no credentials
                                // are kept here.
                                finish();

                            } else {
                                Toast.makeText(RegisterActivity.this, response, Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Log.e("isempty", "else");
                            Toast.makeText(getApplicationContext(), "Username or password is incorrect", Toast.LENGTH_LONG).show();
                        }
                        // This runs after every branch above, including the success path where
                        // finish() was already called.
                        progressDialog.dismiss();

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "username or password is empty", Toast.LENGTH_LONG).show();
                        Log.e("Error", "msg==>" + error);
                        progressDialog.dismiss();
                    }
                }

        ) {
            // Volley calls this when it builds the POST body, so the field values are read at send
            // time, not at the moment of the tap.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Insertion order fixes the body's field order as name, phone, password. The
                // confirm field is not sent.
                Map<String, String> params = new LinkedHashMap<String, String>();
                params.put("name", nameEdit.getText().toString());
                params.put("phone", phoneEdit.getText().toString());
                params.put("password", passwordEdit.getText().toString());

                return params;
            }
        };
        // Each attempt may wait 75000 ms. With Volley's defaults of one retry and a backoff
        // multiplier of 1, the retry timeout becomes 75000 + 75000 = 150000 ms. A silent server
        // therefore holds the spinner for about 225 s before onErrorResponse runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(75000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));



        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        requestQueue.add(stringRequest);
        stringRequest.setTag("TAG");


    }

    private boolean inputValidation() {
        // Fields are checked in the order name, phone, password, confirm. The first empty one gets
        // the error and ends the check, so only one error shows at a time. A field holding only
        // spaces is not equal to "" and passes.
        if(nameEdit.getText().toString().equals(""))
        {
            nameEdit.setError("User Name Cannot be Empty");
            return false;
        } else if(phoneEdit.getText().toString().equals(""))
        {
            phoneEdit.setError("Phone Number Cannot be Empty");
            return false;

        } else if(passwordEdit.getText().toString().equals(""))
        {
            passwordEdit.setError("Password Cannot be Empty");
            return false;

        } else if(cPasswordEdit.getText().toString().equals(""))
        {
            cPasswordEdit.setError("Password Cannot be Empty");
            return false;

        }

        return true;

    }
}
