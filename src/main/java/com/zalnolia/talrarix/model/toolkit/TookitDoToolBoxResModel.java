/*
 * Holds a response made of a code, a total kept as text, and a list of toolbox permission records.
 */
package com.zalnolia.talrarix.model.toolkit;

import java.util.List;

public class TookitDoToolBoxResModel {
    public String code;
    public String total;

    public List<TookitFunctionPermissionModel> toolBoxDTOList;
}
