/*
 * Offers a choice between a two-wheeler and a four-wheeler inspection. Either button marks the
 * shared Config.Wheels value as an inspection and then opens TwoActivity or FourActivity, and the
 * up arrow behaves like back.
 */
package com.quatavio.bee.Services;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quatavio.bee.Config;
import com.quatavio.bee.R;

public class VehicleInspectionActivity extends AppCompatActivity {

    Button twoBtn,fourBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_inspection);
        setTitle("Vehicle Inspection");

        twoBtn=findViewById(R.id.two_wheeler_btn);
        fourBtn=findViewById(R.id.four_wheeler_btn);

        twoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons set the same Wheels value; only the target activity differs, so the
                // number of wheels is carried by which activity opens.
                Config.Wheels="Inspection";
                Intent twointent=new Intent(VehicleInspectionActivity.this,TwoActivity.class);
                startActivity(twointent);
            }
        });
        fourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.Wheels="Inspection";
                Intent fourintent=new Intent(VehicleInspectionActivity.this,FourActivity.class);
                startActivity(fourintent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
