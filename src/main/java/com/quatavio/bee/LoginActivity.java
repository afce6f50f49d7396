/*
 * Collects phone and password, refuses to send while either is empty, and otherwise posts them
 * through ServerRequest to Login/UserLogin.php. The reply text decides the outcome: empty means
 * wrong credentials, Login Successful opens home and closes this screen, and any other text is
 * shown as it came. The register link opens registration and leaves this screen running beneath
 * it, so returning from there lands here.
 */
package com.quatavio.bee;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launcher: posts phone and password and opens the home screen when the server accepts them.
 */
public class LoginActivity extends AppCompatActivity {

    EditText phoneEdit, passwordEdit;
    Button loginBtn;
    TextView registerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("Login");

        phoneEdit = findViewById(R.id.phone_edit);
        passwordEdit = findViewById(R.id.password_edit);
        passwordEdit.setTypeface(Typeface.SANS_SERIF);

        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first so an empty field never reaches the server; a failed check
                // leaves its error on the field and sends nothing.
                if (inputValidation()) {
                    loginApi();
                }
            }
        });

        registerText = findViewById(R.id.register_text);
        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    public void loginApi() {
        // A LinkedHashMap keeps phone ahead of password in the posted form, matching the order
        // they were put.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("phone", phoneEdit.getText().toString());
        params.put("password", passwordEdit.getText().toString());
        ServerRequest.post(this, "Login/UserLogin.php", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The comparison is exact and case sensitive, so a reply with extra whitespace or
                // another wording falls through to the last branch and is shown raw.
                if (response.equals("empty")) {
                    Toast.makeText(getApplicationContext(), "Username or password is incorrect", Toast.LENGTH_LONG).show();
                } else if (response.equals("Login Successful")) {
                    // Only this exact reply counts as success; nothing from the reply is passed on
                    // to the home screen.
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    // Finishing removes login from the back stack, so pressing Back on home does
                    // not return to the login form.
                    finish();
                } else {
                    // Any other reply, such as a server error message, is shown to the user as is
                    // and the form stays filled.
                    Toast.makeText(LoginActivity.this, response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Marks only the first empty field with an error and returns false, as RegisterActivity does.
     */
    private boolean inputValidation() {
        // Phone is checked before password, so with both empty only the phone field shows an
        // error; text made only of spaces counts as filled.
        if (phoneEdit.getText().toString().equals("")) {
            phoneEdit.setError("Phone Number Cannot be Empty");
            return false;
        } else if (passwordEdit.getText().toString().equals("")) {
            passwordEdit.setError("Password Cannot be Empty");
            return false;
        }
        return true;
    }
}
