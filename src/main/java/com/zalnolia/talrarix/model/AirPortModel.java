/*
 * Airport entry for a grouped, lettered list. getItemType puts an entry whose sort key is "#" in
 * the hot-airport row type and every other entry in the default row type. getCitypeFlag returns
 * cityType as an int. The public fields are set directly or through the full constructor, which
 * assigns all eleven.
 */
package com.zalnolia.talrarix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 机场
 */

public class AirPortModel implements MultiItemEntity, Serializable {
    public static final int AIRPORT_HOT = 1;//机场热门
    public static final int AIRPORT_DEFAULT = 2;//机场普通
    public String par;           //1 ,//父节点
    public String airPortName;           //: “成都”,//机场名称
    /**
     * Starts as an empty string, so a no-argument instance gets AIRPORT_DEFAULT from getItemType
     * instead of failing; the full constructor can still replace it with null.
     */
    public String sort = "";           //: “C”,//机场拼音首字母
    public String findCode;           //: “CTU”,//航站三字码
    public String cityCode;           //: “cityCity”,//城市三字码
    public String nationalityId;           //: “CN”,//国籍
    public String shortAirportName;           //: “双流”,//机场简称
    public String cityType;           //: “2”,//类型，1 为热门城市，2为key
    public String hot;           //: “是” //是否为热门机场(是,否)
    public String direct_trans_flag = "";
    public String trans_inter_flag = "";
    public AirPortModel() {
    }

    public AirPortModel(String par, String airPortName, String sort, String findCode, String cityCode, String nationalityId, String shortAirportName, String cityType, String hot, String direct_trans_flag, String trans_inter_flag) {
        this.par = par;
        this.airPortName = airPortName;
        this.sort = sort;
        this.findCode = findCode;
        this.cityCode = cityCode;
        this.nationalityId = nationalityId;
        this.shortAirportName = shortAirportName;
        this.cityType = cityType;
        this.hot = hot;
        this.direct_trans_flag = direct_trans_flag;
        this.trans_inter_flag = trans_inter_flag;
    }

    @Override
    public int getItemType() {
        // Calls equals on sort itself, so sort must be non-null here; sort "#" gives 1 and "C"
        // gives 2.
        return sort.equals("#") ? AIRPORT_HOT : AIRPORT_DEFAULT;
    }

    public int getCitypeFlag (){
        // Throws NumberFormatException when cityType is null or not a plain integer; for example
        // "2" gives 2.
        return Integer.parseInt(cityType);
    }
}
