/*
 * Holds one delay-package query result as plain public fields, plus the nested types that fill its
 * lists: express entries, baggage rows, per-bag flight rows and flight matches. BaggageInfo and
 * BaggageFlightInfo implement the BaseRecyclerViewAdapterHelper item interfaces. A baggage row
 * reports type and level 0 and hands out its flights as children of type 1, so an expandable list
 * can show flights under each bag. The expanded state is stored on the baggage row itself. Every
 * type here implements Serializable.
 */
package com.zalnolia.talrarix.model.special_serivce.delay_pack;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 延误包详细信息
 */
public class PackageInfoModel implements Serializable {
    /**
     * These are the item-type and level values the two row classes return: BaggageInfo gives 0 and
     * BaggageFlightInfo gives 1. Changing a value changes which row kind an adapter keyed on item
     * type treats it as.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public String queryNo;//查询业务单号
    public String recordStatus;//记录状态
    public String createDate;//创建日期
    public String fname;
    public String tempAddress;//临时地址
    public String feverAddress;//常用地址
    public List<String> foreverTel;//常用电话
    public List<String> tempTel;//临时电话
    public List<String> flightRoute;//航程列表
    public List<String> phone;//联系电话
    public List<BaggageInfo> baggages;//行李列表
    public List<MatchInfo> matchInfo;//航班匹配
    public String requstMessage;
    public List<Express> express;//快递

    /**
     * 快递
     */
    public class Express implements Serializable {
        public String expressCo;//快递公司
        public String expressNo;//快递单号
        public String pieces;//件数
        public String additionalInfo;//附加信息
        public String instructions;//说明
    }


    /**
     * Unlike the other nested types this class is static, so it can be built with the
     * five-argument constructor alone. It is the parent row and owns its child flights through
     * flightList.
     */
    public static class BaggageInfo implements Serializable, MultiItemEntity, IExpandable<BaggageFlightInfo> {


        /**
         * Only the display fields are set here. The flight fields and flightList stay null until
         * assigned, and there is no no-argument constructor.
         */
        public BaggageInfo(int number, String title, String smallTitle, String baggageStatus, String description) {
            this.number = number;
            this.title = title;
            this.smallTitle = smallTitle;
            this.baggageStatus = baggageStatus;
            this.description = description;
        }

        // 列表中的第一级条目
        @Override
        public int getItemType() {
            return TYPE_LEVEL_0;
        }


        /**
         * Level 0 marks this as a parent row for the library's expand and collapse handling. It
         * equals getItemType only because both return TYPE_LEVEL_0.
         */
        @Override
        public int getLevel() {
            return TYPE_LEVEL_0;
        }

        public String flightDate;//航班日期
        public String dynamicFlag;//动态码
        public String companyCode;//航空公司代码
        public String flightNo;//航班号
        public String colorStatus;//颜色状态
        public int number;
        public String title;//标题
        public String smallTitle;//副标题
        public String baggageStatus;//行李状态
        public String baggageNum;//行李数
        public String description;//描述
        public List<BaggageFlightInfo> flightList;//航班列表
        /**
         * It starts false, so every baggage row is collapsed until setExpanded(true) is called on
         * it.
         */
        public boolean mExpandable = false;//是否已展开

        //展开时子项的列表
        @Override
        public List<BaggageFlightInfo> getSubItems() {
            return flightList;
        }

        //是否已经展开
        @Override
        public boolean isExpanded() {
            return mExpandable;
        }

        @Override
        public void setExpanded(boolean expanded) {
            mExpandable = expanded;
        }

        public void setFlightList(List<BaggageFlightInfo> flightList) {
            this.flightList = flightList;
        }
    }


    /**
     * This is the child row under a BaggageInfo, and as a non-static inner class it needs an
     * enclosing PackageInfoModel. It does not implement IExpandable, so it has no children of its
     * own.
     */
    public class BaggageFlightInfo implements Serializable, MultiItemEntity {
        // 列表中的第二级条目
        @Override
        public int getItemType() {
            return TYPE_LEVEL_1;
        }

        public int number;
        public String flight;
        public String companyCode;
        public String flightNo;
        public String flightDate;
        public String dynamicFlag;
        public String dispFlight;

    }

    /**
     * It reuses the child flight row type for matched flights, so these entries also report item
     * type 1.
     */
    public class MatchInfo implements Serializable {
        public List<BaggageFlightInfo> delFlightList;//航班列表

    }
}
