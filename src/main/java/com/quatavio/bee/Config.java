package com.quatavio.bee;

/**
 * Static fields shared across screens; each screen writes its own choice here.
 */
public class Config {

    public static String Vehicle_Type = "", Model = "", Driver = "", Battery = "", Wheels = "";
    public static String FuelKm = "", Service = "", Other_Service = "", Problem = "", Name = "";
}
