/*
 * Serializable node with code, name and child list listS, created empty by the constructor.
 */
package com.neu.airchina.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaModel implements Serializable {

    public String code;
    public String name;
    public ArrayList<AreaModel> listS;

    public AreaModel() {
        listS = new ArrayList<AreaModel>();
    }


}
