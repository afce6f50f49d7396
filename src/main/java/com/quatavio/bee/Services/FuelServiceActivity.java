/*
 * Lets the user pick one of three fuel-service options, prompting for GPS whenever it is off. Each
 * button stores its number, 5, 10 or 20, as a string in the static Config.FuelKm and opens
 * FuelFinalActivity with no extras. onResume checks the GPS provider on every return to the
 * foreground and shows a non-cancelable dialog if it is off. onPause dismisses any dialog that is
 * showing.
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
import com.quatavio.bee.FinalSubmit.FuelFinalActivity;
import com.quatavio.bee.R;

public class FuelServiceActivity extends AppCompatActivity {

    /**
     * Each button maps to one value: km5Btn to "5", km10Btn to "10", km20Btn to "20". The values
     * are stored as strings, not numbers.
     */
    Button km5Btn, km10Btn, km20Btn;
    LocationManager locationManager;
    /**
     * Holds only the latest dialog; each resume with GPS off replaces it, after onPause has
     * dismissed the previous one.
     */
    AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_service);
        setTitle("Fuel Service");
        km5Btn = findViewById(R.id.km5_btn);
        km10Btn = findViewById(R.id.km10_btn);
        km20Btn = findViewById(R.id.km20_btn);

        // Needed by onResume, which runs right after onCreate on first start.
        locationManager =(LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        km5Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the launch so the new screen is created with this value in place;
                // nothing in the Intent carries it.
                Config.FuelKm = "5";
                Intent intent = new Intent(FuelServiceActivity.this, FuelFinalActivity.class);
                startActivity(intent);
            }
        });

        km10Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.FuelKm = "10";
                Intent intent = new Intent(FuelServiceActivity.this, FuelFinalActivity.class);
                startActivity(intent);
            }
        });

        km20Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.FuelKm = "20";
                Intent intent = new Intent(FuelServiceActivity.this, FuelFinalActivity.class);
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
        // Checked on every resume, so coming back from settings with GPS still off shows the
        // dialog again.
        if(!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER)){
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

    private void showGPSDisabledAlertToUser(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Because of setCancelable(false), back and outside taps leave the dialog open; its one
        // button opens location settings and closes it.
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id){
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alert = alertDialogBuilder.create();
        alert.show();
    }
}
