/*
 * Lets the user pick one of three battery services. Each button writes its label into the shared
 * static field Config.Battery and then opens BatteryFinalActivity. The Intent carries no extras,
 * so the choice travels only through Config.
 */
package com.quatavio.bee.Services;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quatavio.bee.Config;
import com.quatavio.bee.FinalSubmit.BatteryFinalActivity;
import com.quatavio.bee.R;

public class BatteryActivity extends AppCompatActivity {

    /**
     * Looked up once in onCreate; each is used only to attach its click listener.
     */
    Button rechargeBtn, exchangeBtn, newBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);
        setTitle("Battery Replacement");
        rechargeBtn = findViewById(R.id.recharge_btn);
        exchangeBtn = findViewById(R.id.exchange_btn);
        newBtn = findViewById(R.id.new_btn);

        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity so the field already holds this choice when
                // BatteryFinalActivity is created; a later tap on another button overwrites it.
                Config.Battery = "Recharge Battery";
                Intent intent = new Intent(BatteryActivity.this, BatteryFinalActivity.class);
                startActivity(intent);
            }
        });

        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.Battery = "Exchange Battery";
                Intent intent = new Intent(BatteryActivity.this, BatteryFinalActivity.class);
                startActivity(intent);
            }
        });

        newBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.Battery = "New Battery";
                Intent intent = new Intent(BatteryActivity.this, BatteryFinalActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Treats the action bar's up button like the back key, closing this screen, and returns true
     * to mark the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
