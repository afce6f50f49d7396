/*
 * Confirms a vehicle booking: shows vehicle type, company (from Config.Name), model, service and
 * problem, and posts them to VehicleService.php.
 */
package com.quatavio.bee.FinalSubmit;

import com.quatavio.bee.Config;

public class VehicleFinalActivity extends FinalActivity {

    public VehicleFinalActivity() {
        super("Services/VehicleService.php");
    }

    @Override
    String[] choices() {
        return new String[]{"Vehicle Type", Config.Vehicle_Type, "Company", Config.Name, "Model", Config.Model,
                "Service", Config.Service, "Problem", Config.Problem};
    }
}
