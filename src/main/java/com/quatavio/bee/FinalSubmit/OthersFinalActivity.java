/*
 * Confirms an other-service booking: posts Config.Other_Service to OtherService.php under
 * other_service, made from label Other Service.
 */
package com.quatavio.bee.FinalSubmit;

import com.quatavio.bee.Config;

public class OthersFinalActivity extends FinalActivity {

    public OthersFinalActivity() {
        super("Services/OtherService.php");
    }

    @Override
    String[] choices() {
        return new String[]{"Other Service", Config.Other_Service};
    }
}
