/*
 * Shows a fixed set of mechanical problem buttons. A tap stores that problem's label as text in
 * the shared static Config.Problem, then opens VehicleFinalActivity. The choice reaches the next
 * screen only through that static field, because no Intent extras are attached. Every listener is
 * wired once in onCreate and does the same two steps, differing only in the string it stores. The
 * action bar's Up arrow is routed to the back action.
 */
package com.quatavio.bee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quatavio.bee.FinalSubmit.VehicleFinalActivity;

import static com.quatavio.bee.Config.Problem;

public class MechanicalServicesActivity extends AppCompatActivity {

    /**
     * One field per problem button. Each is assigned in onCreate and read only there, to attach
     * its click listener.
     */
    Button startingBtn, oilChangeBtn, missingBtn, engineHeatBtn, handleBtn, gearBoxBtn, clutchBtn, brakeBtn;
    Button shockBtn, forkBtn, jerkBtn, highFuelBtn, mileageBtn, engineCeaseBtn, blackSmokeBtn, whiteSmokeBtn;
    Button generalCheckupBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because AppCompatActivity sets up its window and
        // delegate there, and setContentView and findViewById depend on that.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanical_services);
        setTitle("Mechanical Services");

        // Each id must name a Button in activity_mechanical_services. An id missing from that
        // layout gives null, and the matching setOnClickListener call below throws.
        startingBtn = findViewById(R.id.starting_btn);
        oilChangeBtn = findViewById(R.id.oil_change_btn);
        missingBtn = findViewById(R.id.missing_problem_btn);
        engineHeatBtn = findViewById(R.id.engine_overheating_btn);
        handleBtn = findViewById(R.id.handle_vibration_btn);
        gearBoxBtn = findViewById(R.id.gear_box_btn);
        clutchBtn = findViewById(R.id.clutch_failure_btn);
        brakeBtn = findViewById(R.id.brakes_grinding_btn);
        shockBtn = findViewById(R.id.shock_absorber_btn);
        forkBtn = findViewById(R.id.fork_btn);
        jerkBtn = findViewById(R.id.jerking_btn);
        highFuelBtn = findViewById(R.id.high_fuel_btn);
        mileageBtn = findViewById(R.id.mileage_btn);
        engineCeaseBtn = findViewById(R.id.engine_cease_btn);
        blackSmokeBtn = findViewById(R.id.black_smoke_btn);
        whiteSmokeBtn = findViewById(R.id.white_smoke_btn);
        generalCheckupBtn = findViewById(R.id.general_checkup_btn);

        // The seventeen listeners below share one pattern: overwrite Config.Problem with a fixed
        // label, then start VehicleFinalActivity. Each assignment replaces the earlier value, so
        // after several taps the field holds only the latest label.
        startingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is stored exactly as written, including its capitalization, so any
                // code comparing Problem against fixed text must match these strings character for
                // character.
                Problem = "Starting trouble";
                // This Intent sets no extras and no flags, so nothing about the tapped button
                // travels with it except what was just written to Config.
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                // This activity is not finished. Pressing back from the next screen returns here,
                // and a different tap then overwrites Problem before reopening it.
                startActivity(intent);
            }
        });

        oilChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Oil Change";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        missingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Missing Problem";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        engineHeatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Engine Overheating";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        handleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Handle Vibration";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        gearBoxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels differ in style, some naming a fault and others a repair. They are free
                // text with no shared code or enum behind them.
                Problem = "Gear box repair";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        clutchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Clutch failure";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        brakeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Brakes grinding";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        shockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Shock absorber repair";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        forkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other handlers, it reads nothing from the view it receives; which label
                // is stored depends only on which listener instance fires.
                Problem = "Fork refitting";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        jerkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Jerking at top speed";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        highFuelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "High fuel consumption";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        mileageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Mileage dropping";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        engineCeaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Engine cease";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        blackSmokeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "Black smoke";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        whiteSmokeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "White smoke";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

        // A general checkup is stored in the same field as the faults. Only its text tells a
        // checkup apart from a repair request.
        generalCheckupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem = "General checkup";
                Intent intent = new Intent(MechanicalServicesActivity.this, VehicleFinalActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Delegates Up to onBackPressed, so Up simply pops this screen the way the back key does.
     * Returning true reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
