/*
 * Confirms an inspection or scheduled booking: shows six Config values and posts them to
 * InspectionService.php as wheels, vehicle_type, company (Config.Name), model, service and
 * problem.
 */
package com.quatavio.bee.FinalSubmit;

import com.quatavio.bee.Config;

public class InspectionFinalActivity extends FinalActivity {

    public InspectionFinalActivity() {
        super("Services/InspectionService.php");
    }

    @Override
    String[] choices() {
        return new String[]{"Wheels", Config.Wheels, "Vehicle Type", Config.Vehicle_Type, "Company", Config.Name,
                "Model", Config.Model, "Service", Config.Service, "Problem", Config.Problem};
    }
}
