package com.neu.airchina.model.mileagebook;

import java.io.Serializable;
import java.util.List;

/**
 * This is serialized as a whole. The nested types are inner (non-static) classes, so each one
 * holds a hidden reference to its enclosing instance. Serializing a nested object therefore also
 * writes that enclosing object.
 */
public class MileageSearchModel implements Serializable{

    public String carrier;//承运航空公司简码
    public String shareCarrier;//共享航空公司简码
    public String flightNo;//航班号
    public String depDate;//起飞日
    public String arriDate;//降落日
    public String orgCity;//出发城市代码
    public String orgCityName;//出发方向指定地点中文名称
    public String dstCity;//到达城市代码
    public String dstCityName;//到达方向指定地点中文名称
    public String depTime;//出发时间
    public String arriTime;//降落时间
    public String orgTerminal;//起飞航站楼
    public String orgAirport;//机场简码
    public String orgAirportName;//机场中文名
    public String dstTerminal;//目的地航站楼
    public String dstAirport;//机场简码
    public String dstAirportName;//机场中文名
    public String stopNumber;//经停数量
    public StopInfo stopInfo;//经停点
    public String depTerm;//出发航站楼
    public String arriTerm;//到达航站楼
    public String flightTime;//飞行时长HH:mm
    public String airCraft;//机型编码
    public String meal;//是否含餐
    public String baggageMileage;//行李额字母表AAA
    public String daySpan;//跨日
    public String seatNum;//座位数
    public String radio;//准点率，只有特定航线才有值
    public String paneStyle;//机舱类型
    public String flightType;//航班属性
    public String imageUrl;//承运航空公司图标图片
    public String imageName;//承运航空公司图标名称
    public String index;//舱位序号区分缩写
    public String id;//仅对应StandardRequestParams中solution的每个obj
    public String minCombinedPrice;//出票价格，为所有舱位组合价格中的最低价
    public int selectIndex;//示例：数字2，对应界面为2PBID、2PDAM，代表基于舱位的序号为2
    public String remainTime;//剩余锁单时间
    public String planeSizeId;//用于查询座位图的机型简码
    public String searchId;//查询id
    /**
     * Prices, counts and flags in the cabin entries are strings and must be parsed before any
     * arithmetic. The list itself is null if it was never filled.
     */
    public List<CabinsEntity> cabins;

    /**
     * As an inner class it can only be created through an existing MileageSearchModel instance.
     */
    public class StopInfo implements Serializable{
        public List<String> stopPoints;
    }

    public class CabinsEntity implements Serializable{
        public String id;
        public String ifVaild;//机票是否有效
        public String classCode;//客票等级
        public String classCodeFull;//舱位全称 zh, en, ja
        public String seatNum;//舱位剩余数量
        public String combinedPrice;//机票舱位组合价格
        public String sectionalPrice;//分段价格
        public String tax;//税费金额
        public String ticketRuleDesc_ZH;//中文客票规则
        public String ticketRuleDesc_EN;//英文客票规则
        public String ticketRuleDesc_JA;//日文客票规则
        public List<BaggagesEntity> baggages;
        public List<FfBasesEntity> ffBases;
        public int classCodeIndex;

        /**
         * Nested two levels deep. Each instance is tied to a CabinsEntity, which in turn is tied
         * to the outer model.
         */
        public class BaggagesEntity implements Serializable{
            public String passengerType;//舱位行李额对应乘客类型
            public String baggage;//行李额描述
        }

        public class FfBasesEntity implements Serializable{
            public String cabin;//客票等级
            public String language;//语言
            public String accumulate;
            public String transfer;//转签
            public String refoundBeforeFlight;//起飞前退票
            public String refoundAfterFlight;// 起飞后退票
            public String exchangeBeforeFlight;// 起飞前更改
            public String exchangeAfterFlight;//起飞后更改
            public String upgrades;//升舱
        }
    }
}
