/*
 * Confirms a driver booking: shows Config.Driver and posts it as driver to DriverService.php.
 */
package com.quatavio.bee.FinalSubmit;

import com.quatavio.bee.Config;

public class DriverFinalActivity extends FinalActivity {

    public DriverFinalActivity() {
        super("Services/DriverService.php");
    }

    @Override
    String[] choices() {
        return new String[]{"Driver", Config.Driver};
    }
}
