/*
 * Reads the gang creation price from the loaded prices configuration.
 */
package com.Talvinix.bande.Utils;

import com.Talvinix.bande.Configs.Config;

public class Prices {

    public static Integer getCreatePrice(){
        return Config.prices.getInt("Gang.Prices.create");
    }

}
