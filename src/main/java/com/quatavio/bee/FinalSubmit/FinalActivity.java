package com.quatavio.bee.FinalSubmit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.quatavio.bee.HomeActivity;
import com.quatavio.bee.R;
import com.quatavio.bee.ServerRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared by the final screens: shows the choices that the earlier screens stored in Config and
 * posts them to the server on Submit. A booking the server accepts returns the user to the home
 * screen.
 */
public abstract class FinalActivity extends AppCompatActivity {

    final String script;
    TextView detailsText;
    Button submitBtn;

    FinalActivity(String script) {
        this.script = script;
    }

    /**
     * Label and value pairs, in the order they are shown. Each is posted under its label in lower
     * case with underscores for spaces.
     */
    abstract String[] choices();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        setTitle("Confirm Booking");
        detailsText = findViewById(R.id.details_text);
        submitBtn = findViewById(R.id.submit_btn);

        String[] choices = choices();
        StringBuilder details = new StringBuilder();
        final Map<String, String> params = new LinkedHashMap<String, String>();
        for (int i = 0; i < choices.length; i += 2) {
            details.append(choices[i]).append(": ").append(choices[i + 1]).append("\n");
            params.put(choices[i].toLowerCase().replace(' ', '_'), choices[i + 1]);
        }
        detailsText.setText(details.toString().trim());

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApi(params);
            }
        });
    }

    public void submitApi(Map<String, String> params) {
        ServerRequest.post(this, script, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.equals("Booking Successful")) {
                    Toast.makeText(FinalActivity.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(FinalActivity.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(FinalActivity.this, response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
