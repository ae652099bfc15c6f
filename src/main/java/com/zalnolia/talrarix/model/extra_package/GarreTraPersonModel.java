/*
 * Plain serializable holder of one traveller's name, card number, type, level and ticket number,
 * all as public strings.
 */
package com.zalnolia.talrarix.model.extra_package;

import java.io.Serializable;

public class GarreTraPersonModel implements Serializable {
    public String trvlName;
    public String cardNo;
    public String trvlType;
    public String level;
    public String ticketNo;
}
