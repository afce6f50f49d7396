/*
 * Confirms a fuel booking: posts Config.FuelKm to FuelService.php under fuel_km, made from label
 * Fuel Km.
 */
package com.quatavio.bee.FinalSubmit;

import com.quatavio.bee.Config;

public class FuelFinalActivity extends FinalActivity {

    public FuelFinalActivity() {
        super("Services/FuelService.php");
    }

    @Override
    String[] choices() {
        return new String[]{"Fuel Km", Config.FuelKm};
    }
}
