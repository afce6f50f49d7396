/*
 * Wires the home layout's service buttons to their screens by pairing two parallel arrays on the
 * same index, one listener per button. Nothing is fetched or stored here; each tap only starts the
 * next screen, and this screen stays on the back stack beneath it. The two arrays must keep equal
 * length and matching order, since the loop bounds come from buttons alone.
 */
package com.quatavio.bee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quatavio.bee.Services.BatteryActivity;
import com.quatavio.bee.Services.DriverOnCallActivity;
import com.quatavio.bee.Services.FourWheelerActivity;
import com.quatavio.bee.Services.FuelServiceActivity;
import com.quatavio.bee.Services.OthersActivity;
import com.quatavio.bee.Services.ScheduleServiceActivity;
import com.quatavio.bee.Services.TwoWheelerActivity;
import com.quatavio.bee.Services.VehicleInspectionActivity;

/**
 * The screen after login: one button for each service screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Each button opens the screen at the same position in screens.
        int[] buttons = {R.id.two_wheeler_btn, R.id.four_wheeler_btn, R.id.services_btn, R.id.battery_btn,
                R.id.driver_btn, R.id.fuel_btn, R.id.others_btn, R.id.schedule_btn, R.id.inspection_btn};
        // A screen added here without its button, or a button without its screen, breaks the
        // pairing: extra buttons make screens[i] run past the end, and extra screens are never
        // reached.
        Class<?>[] screens = {TwoWheelerActivity.class, FourWheelerActivity.class, ServicesActivity.class,
                BatteryActivity.class, DriverOnCallActivity.class, FuelServiceActivity.class,
                OthersActivity.class, ScheduleServiceActivity.class, VehicleInspectionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local so each anonymous listener captures its own class rather
            // than the loop counter, which Java would not allow it to read.
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries no extras; the started screen learns nothing from home
                    // except which button was tapped.
                    startActivity(new Intent(HomeActivity.this, screen));
                }
            });
        }
    }
}
