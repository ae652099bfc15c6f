/*
 * Groups state lists under four locale-named fields such as en_US and zh_CN; every list stays null
 * until assigned.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.AmericaStateModel;

import java.util.List;

public class AmericaModel {
    public AmericaModel() {
    }

    public List<AmericaStateModel> en_US;
    public List<AmericaStateModel> zh_CN;
    public List<AmericaStateModel> jn_JP;
    public List<AmericaStateModel> ko_KR;
}
