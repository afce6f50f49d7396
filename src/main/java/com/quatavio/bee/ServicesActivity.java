/*
 * Shows a menu of service kinds. Tapping the mechanic button stores "Mechanical Service" in the
 * shared static Config.Service and opens the list of mechanical problems; the Up arrow acts like
 * back.
 */
package com.quatavio.bee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import static com.quatavio.bee.Config.Service;

public class ServicesActivity extends AppCompatActivity {

    Button mechanicBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);

        mechanicBtn = findViewById(R.id.mechanic_btn);
        mechanicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value stays in Config after this screen is left, until some code assigns it
                // again.
                Service = "Mechanical Service";
                Intent intent = new Intent(ServicesActivity.this, MechanicalServicesActivity.class);
                startActivity(intent);
            }
        });

        setTitle("Services");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
