/*
 * Confirms a battery booking: shows Config.Battery under Battery and posts it as battery to
 * BatteryService.php.
 */
package com.quatavio.bee.FinalSubmit;

import com.quatavio.bee.Config;

public class BatteryFinalActivity extends FinalActivity {

    public BatteryFinalActivity() {
        super("Services/BatteryService.php");
    }

    @Override
    String[] choices() {
        return new String[]{"Battery", Config.Battery};
    }
}
