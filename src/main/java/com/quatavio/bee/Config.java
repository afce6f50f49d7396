package com.quatavio.bee;

/**
 * Static fields shared across screens; each screen writes its own choice here.
 */
public class Config {

    public static String Vehicle_Type = "", Model = "", Driver = "", Battery = "", Wheels = "";
    public static String FuelKm = "", Service = "", Other_Service = "", Problem = "", Name = "";

    /**
     * Base address of the app's server, read by every request. The system property
     * "bee.server" points it elsewhere, such as at the replacement in stubs/.
     */
    public static String Server_Url = System.getProperty("bee.server", "https://api.example/app/MechanicBee/");
}
