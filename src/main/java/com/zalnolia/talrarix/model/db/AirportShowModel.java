/*
 * Holds four separate airport lists, one per locale suffix; each stays null until a caller assigns
 * it.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.AirPortModel;

import java.util.List;

public class AirportShowModel {
    public AirportShowModel() {
    }

    public List<AirPortModel> airports_show_cn;
    public List<AirPortModel> airports_show_en;
    public List<AirPortModel> airports_show_jn;
    public List<AirPortModel> airports_show_ko;
}
