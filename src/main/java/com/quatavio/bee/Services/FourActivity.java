package com.quatavio.bee.Services;

import android.os.Bundle;
import android.view.View;

import com.quatavio.bee.Config;
import com.quatavio.bee.FinalSubmit.InspectionFinalActivity;
import com.quatavio.bee.R;

/**
 * The four-wheeler twin of TwoActivity: FourWheelerActivity's form, whose service and problem
 * pickers show only for a scheduled service, and whose Next opens InspectionFinalActivity.
 */
public class FourActivity extends FourWheelerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!Config.Wheels.equals("Schedule")) {
            findViewById(R.id.service_layout).setVisibility(View.GONE);
        }
    }

    @Override
    Class<?> nextScreen() {
        return InspectionFinalActivity.class;
    }
}
