package com.zalnolia.talrarix.model.special_serivce;

/**
 * KV升舱相关数据
 */
public class CymeNoModel extends SpecialServiceTravelModel {
    /**
     * trvltype is a separate field from the inherited trvlType, because Java names are
     * case-sensitive.
     */
    public String trvltype;//航程类型
    public String goback;//去回程标志
    public String cabinname;//舱位等级名
    public String popCode;//pop代码
    public String fiter_flag;//过滤标志
    public String thcaOrderNo;// 兑换凭证号
    public String thcaFlag;// 兑换处理结果标志
    public String flightSize;//飞机大小

}
