/*
 * Offers seven miscellaneous services, each on its own button. Every listener takes the same two
 * steps: it writes the service's display label into the static Config.Other_Service, then opens
 * OthersFinalActivity with no extras. The buttons differ only in the label, so that string is the
 * whole record of which service was chosen, and a later tap overwrites it.
 */
package com.quatavio.bee.Services;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quatavio.bee.Config;
import com.quatavio.bee.FinalSubmit.OthersFinalActivity;
import com.quatavio.bee.R;

public class OthersActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate; every id must exist in activity_others, or findViewById returns null
     * and the setOnClickListener calls below throw.
     */
    Button tinkeringBtn, paintingBtn, upsBtn, oilBtn, towingBtn, accessoriesBtn, puncturingBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);
        setTitle("Other Services");
        tinkeringBtn = findViewById(R.id.tinkering_btn);
        paintingBtn = findViewById(R.id.painting_btn);
        upsBtn = findViewById(R.id.ups_service_btn);
        oilBtn = findViewById(R.id.oil_treatment_btn);
        towingBtn = findViewById(R.id.towing_btn);
        accessoriesBtn = findViewById(R.id.accessories_btn);
        puncturingBtn = findViewById(R.id.puncturing_btn);

        tinkeringBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is stored exactly as written; each button below follows the same
                // pattern with only the string changed.
                Config.Other_Service = "Tinkering";
                Intent intent = new Intent(OthersActivity.this, OthersFinalActivity.class);
                startActivity(intent);
            }
        });
        paintingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One label covers both painting and denting; neither has a value of its own.
                Config.Other_Service = "Painting or Denting";
                Intent intent = new Intent(OthersActivity.this, OthersFinalActivity.class);
                startActivity(intent);
            }
        });
        upsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.Other_Service = "Ups Services";
                Intent intent = new Intent(OthersActivity.this, OthersFinalActivity.class);
                startActivity(intent);
            }
        });
        oilBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.Other_Service = "Oil Treatment";
                Intent intent = new Intent(OthersActivity.this, OthersFinalActivity.class);
                startActivity(intent);
            }
        });
        towingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.Other_Service = "Towing Service";
                Intent intent = new Intent(OthersActivity.this, OthersFinalActivity.class);
                startActivity(intent);
            }
        });
        accessoriesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the launch, like the other labels, so the field is set when
                // OthersFinalActivity is created.
                Config.Other_Service = "Accessories";
                Intent intent = new Intent(OthersActivity.this, OthersFinalActivity.class);
                startActivity(intent);
            }
        });
        puncturingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in every listener here, nothing but Config.Other_Service tells this choice
                // apart once OthersFinalActivity starts.
                Config.Other_Service = "Puncturing Service";
                Intent intent = new Intent(OthersActivity.this, OthersFinalActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The up button acts like back, returning to whichever screen opened this one; returning true
     * marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
