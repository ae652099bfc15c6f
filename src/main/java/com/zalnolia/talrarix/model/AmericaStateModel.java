/*
 * Plain serializable record of one state, holding its country code, state code and state name,
 * filled by field assignment.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class AmericaStateModel implements Serializable {
    public String NATIONALITY_ID;           //US(国家国籍二字码)
    public String CODE;           //AK(代码)
    public String STATE_NAME;           //ALASKA(美国州名称)
}
