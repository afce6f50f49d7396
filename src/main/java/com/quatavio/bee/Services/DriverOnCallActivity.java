/*
 * Lets the user pick how long a driver is needed, and keeps asking for GPS while it is off. A tap
 * writes one of three duration labels into the static Config.Driver and opens DriverFinalActivity
 * with no extras. Each time the screen comes to the foreground, onResume checks the GPS provider
 * and, if it is off, shows a dialog whose only answer opens location settings. onPause dismisses
 * that dialog, so a return from settings checks again from scratch.
 */
package com.quatavio.bee.Services;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quatavio.bee.Config;
import com.quatavio.bee.FinalSubmit.DriverFinalActivity;
import com.quatavio.bee.R;

public class DriverOnCallActivity extends AppCompatActivity {

    Button halfBtn, fullBtn, moreBtn;
    /**
     * Taken from the application context in onCreate and read in onResume, which runs after
     * onCreate.
     */
    LocationManager locationManager;
    /**
     * The most recently shown GPS dialog. It is null until GPS is first found off, and it stays
     * set after dismissal, so onPause may dismiss an already closed dialog.
     */
    AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_on_call);
        setTitle("Driver On Call");
        halfBtn = findViewById(R.id.half_day_btn);
        fullBtn = findViewById(R.id.full_day_btn);
        moreBtn = findViewById(R.id.more_day_btn);

        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        halfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is a fixed display string; the choice reaches DriverFinalActivity only
                // through Config.Driver, which is set here before the launch.
                Config.Driver = "0-12 Hours";
                Intent intent = new Intent(DriverOnCallActivity.this, DriverFinalActivity.class);
                startActivity(intent);
            }
        });

        fullBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.Driver = "12-24 Hours";
                Intent intent = new Intent(DriverOnCallActivity.this, DriverFinalActivity.class);
                startActivity(intent);
            }
        });

        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.Driver = "24 Hours or More";
                Intent intent = new Intent(DriverOnCallActivity.this, DriverFinalActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the settings screen, so the dialog comes
        // back for as long as GPS stays off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // onResume shows a new dialog while GPS is off, so the one showing goes with the screen.
        if (alert != null) {
            alert.dismiss();
        }
        super.onPause();
    }

    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap leaves it open. The only way out is Enable
        // GPS, whose button closes the dialog before settings open.
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Opening settings pauses this screen; on return, onResume checks
                                // the provider again.
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alert = alertDialogBuilder.create();
        alert.show();
    }

}
