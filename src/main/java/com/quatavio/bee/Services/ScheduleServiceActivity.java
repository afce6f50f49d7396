/*
 * Starts a scheduled service by choosing the vehicle type. Both buttons set the static
 * Config.Wheels to the same value, "Schedule". The wheeler type is carried only by which screen
 * opens, TwoActivity or FourActivity.
 */
package com.quatavio.bee.Services;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quatavio.bee.Config;
import com.quatavio.bee.R;

public class ScheduleServiceActivity extends AppCompatActivity {

    Button twoBtn, fourBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_service);
        setTitle("Schedule Service");
        twoBtn = findViewById(R.id.two_wheeler_btn);
        fourBtn = findViewById(R.id.four_wheeler_btn);

        twoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same value as on the four-wheeler path; only the target class, TwoActivity,
                // tells the two apart.
                Config.Wheels = "Schedule";
                Intent intent = new Intent(ScheduleServiceActivity.this, TwoActivity.class);
                startActivity(intent);
            }
        });

        fourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the launch so FourActivity starts with Config.Wheels already marked
                // as a scheduled request.
                Config.Wheels = "Schedule";
                Intent intent = new Intent(ScheduleServiceActivity.this, FourActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Up acts like back and returns true so the event counts as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
