/*
 * Describes one bookable cabin fare on top of TicketPriceModel and lets it serve as an expandable
 * list row whose children are the bundled products in flyBindingShoping. The selection is the
 * index flySelectPosition into that same list. getFlySelectModel checks the index against the list
 * size, and getFlySelectId, isFlyBooking and isStudentVip all build on its result, so replacing
 * the list without resetting the position can change or drop the selection. The baggage and
 * cabinFfNew getters return empty containers instead of null.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as a single top-level row: getLevel returns 0 and getItemType returns TYPE_LEVEL_0.
 * getSubItems hands back the same flyBindingShoping list that the selection methods index, so the
 * adapter's children and the selectable products are one list.
 */
public class PelraVelModel extends TicketPriceModel implements MultiItemEntity, IExpandable<FlyBindingModel> {

    public String index;//1.预定按钮,2.可预定,3.剩余特价数量,4.数字,5.灰色,6.暂时不可预定,7.订座系统不可预定,8.查询请稍后重试
    public String ffcabinId;
    public String endTime;//倒计时
    public String psgrType;// 0成人,1儿童
    public String childType; //儿童独立锁舱，C标识
    public String fftype;//舱位折扣
    public String ffcabin;//该舱位的余票
    private String freeBaggageAllow;
    private List<TicketFreePkgModel> freeBaggageAllowList;
    public TBaggageModel freeBaggageAllowUrl;
    public String refounText;
    public String voluntaryText;
    public String changeText;
    public String reservedSeatsText;
    public String extraText;
    public String classDesc;
    public String cabinClass;//舱位等级 J公务 U超级公务 F头等 R超级经济 Y经济
    public String pcName;//cabinClass的描述名称
    public String morePcName;
    public String cabinName;//舱位名称：舱位折扣+pcName
    public String iszj;//1表示是直减舱位，0表示非直减舱位
    public String tcCode; //舱位对应码
    public String cabinLevel; //优先级
    public String cabinClassName;//乘机凭证
    public String cabinFf;
    public String newFFCabinId;
    public String groupDiscount;
    public String groupName;
    public GroupFlightModel.FfListBean tuanPnrbean;
    public String changeRefund;
    public String isTransferRmind;
    public String registerType;
    public String skillEndTime;
    public String skillName;

    /**
     * Holds the expanded state read and written through isExpanded and setExpanded; it starts
     * false, so rows begin collapsed.
     */
    public boolean mExpandable = false;
    public List<FlyBindingModel> flyBindingShoping;
    /**
     * Nothing checks the range when this is set; every reader below tests it against the current
     * list size, so a stale position simply yields no selection.
     */
    private int flySelectPosition = -1;//选中位置,-1没选中

    public String discount;
    public String isRemind;
    public String remindMsg;
    public String fastChannel; //快速通道 "0":无:"1":有
    public String fastChannelDsec; //无快速安检
    public String isMileageUp; //里程累计加成 '0'无，'1'有
    public String moreZjDesc; //多组直减描述文案
    public String moreZjnameDesc; //多组直减名称
    public List<ActivityNameModel> acivityNameListLeft;

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public KillModel msMap;
    public String isGap; //0正常1不顺路2多程
    public String gapBaseFareAmount; //不顺路补贴金额
    public String priceCurrency;
    public String studentSeatRatio; // 学生折扣
    public String studentColour;
    public String vip_price;   //vip产品价格
    public String lTName; //升级产品名称
    public String lTDesc; //升级产品描述
    public String spolCode; //规律性航班号
    public String usd_zjprice;
    public String eur_zjprice;
    public String gbp_zjprice;
    public String jpy_zjprice;
    public String krw_zjprice;
    public String sek_zjprice;
    public String zjNumber;

    public String zhFlightno;       //组合险航班号
    public String zhSearchid;     //组合险航班唯一标识
    public String isCombination;   //是否为组合险
    public String surplusTicket;   //剩余票量
    public String zjActivityDesc;  //描述
    public String combinationText;  //继续预定

    public String mileage; // 申请中数值
    public String mileageNum; // 里程数
    public String zj_mileageNum; // 直减里程数
    public String mileageNew; //含选座选餐修改的里程 格式: 100+200
    public String seatMileage; //座位图 1 选座里程 2 选座里程+选餐里程
    public String mileageAccrualText;
    public String fourthRefundRate;
    public String firstRescheduleRate;
    public String firstRefundRate;
    public String secondRescheduleRate;
    public String thirdRescheduleRate;
    public String fourthRescheduleRate;
    public String twotankfood;
    public String twotankfoodDesc;
    public String maxRefundRate;
    public String minRefundRate;
    public String maxRescheduleRate;
    public String minRescheduleRate;
    public String secondRefundRate;
    public String thirdRefundRate;
    public String doubleSeatName;
    public String doubleSeatNameDesc;
    public String refundPrice;
    public String refundPriceShow;
    public String nextCabin;
    public String nextCabinName;
    public String nextPrice;
    public String airportFee;  //机建燃油费合并字段
    public String oilFee;  //机建燃油费合并字段

    //组合产品
    public List<FlyBindingModel> getFlyBindingShoping() {
        return flyBindingShoping;
    }

    public void setFlyBindingShoping(List<FlyBindingModel> flyBindingShoping) {
        this.flyBindingShoping = flyBindingShoping;
    }

    public void setFlySelectPosition(int flySelectPosition) {
        this.flySelectPosition = flySelectPosition;
    }

    /**
     * Goes through getFlySelectModel, so an unset or out-of-range position gives an empty string
     * rather than null, which is what isFlyBooking tests for.
     */
    public String getFlySelectId() {
        FlyBindingModel model = getFlySelectModel();
        return model != null ? model.id : "";
    }

    public FlyBindingModel getFlySelectModel() {
        // Accepts only positions 0 through size-1: with three products, position 2 returns the
        // third, while 3 or -1 fall through to null.
        if (ListUtils.isNotEmpty(flyBindingShoping) && flySelectPosition >= 0 && flyBindingShoping.size() >= (flySelectPosition + 1)) {
            return flyBindingShoping.get(flySelectPosition);
        }
        return null;
    }

    public String getFlyAcivityDesc() {
        // Applies the same bounds rule as getFlySelectModel but returns an empty string when
        // nothing is selected; the selected product's acivityDesc is returned as is.
        if (ListUtils.isNotEmpty(flyBindingShoping) && flySelectPosition >= 0 && flyBindingShoping.size() >= (flySelectPosition + 1)) {
            return flyBindingShoping.get(flySelectPosition).acivityDesc;
        }
        return "";
    }

    /**
     * Prefers the server list when it has entries. Otherwise it builds a new list on each call,
     * holding one entry made from freeBaggageAllow and freeBaggageAllowUrl when that text is not
     * blank, or nothing; changes made to the built list are not kept.
     */
    public List<TicketFreePkgModel> getFreeBaggageAllowList() {
        if (ListUtils.isNotEmpty(freeBaggageAllowList)) {
            return freeBaggageAllowList;
        }

        List<TicketFreePkgModel> list = new ArrayList<>();
        if (!TextHelper.isBlankOrNull(freeBaggageAllow)) {
            list.add(new TicketFreePkgModel(freeBaggageAllow, freeBaggageAllowUrl));
        }
        return list;
    }

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public List<FlyBindingModel> getSubItems() {
        return flyBindingShoping;
    }

    @Override
    public int getItemType() {
        return TYPE_LEVEL_0;
    }

    /**
     * True when there are no bundled products, so the row is a plain fare.
     */
    public boolean isNormalTicketProduct() {
        return !ListUtils.isNotEmpty(flyBindingShoping);
    }

    /**
     * Needs both a non-negative position and a non-blank id on the selected product; a position
     * past the list end gives an empty id and so false.
     */
    public boolean isFlyBooking() {
        if (flySelectPosition >= 0) {
            return !TextHelper.isBlankOrNull(getFlySelectId());
        } else {
            return false;
        }
    }

    public boolean isMoreTrip() {
        return TextHelper.contentEquals3(isGap, "2");
    }

    /**
     * Defers to the selected bundled product; with no selection or an out-of-range position it
     * reports false.
     */
    public boolean isStudentVip() {
        if (flySelectPosition >= 0) {
            FlyBindingModel flyBindingModel = getFlySelectModel();
            if (flyBindingModel != null) {
                return flyBindingModel.isStudentVip();
            }
        }
        return false;
    }

    /**
     * Returns true only when showFf equals "1".
     */
    public boolean isShowInstruction() {
        return TextHelper.contentEquals3(showFf, "1");
    }

    private String showFf; //是否显示3个空位"0"显示；"1"不显示
    private Map<String, Object> cabinFfNew;

    /**
     * Returns a fresh empty map when none was supplied, so callers need no null check, but entries
     * put into that map are discarded.
     */
    public Map<String, Object> getCabinFfNew() {
        return cabinFfNew != null ? cabinFfNew : new HashMap<String, Object>();
    }

    /**
     * Element type of acivityNameListLeft.
     */
    public static class ActivityNameModel implements Serializable {
        public String acivity_Name;
        public String acivityDesc;
        public String type; //0：文字 ，1：图片
    }

    /**
     * Type held by msMap; all its fields are plain strings.
     */
    public static class KillModel implements Serializable {
        public String code;
        public String activityId;
        public String id;
        public String endTime;
        public String rgistertype;  //账号注册类型（0登录，1注册）
    }

    public static class MileageInfo implements Serializable {
        public String org;
        public String dst;
        public String airLeg;
        public String flightNo;
        public String date;
        public String classId;
        public String className;
        public String qualifiedFlag;
        public String addMileage;
        public String meilge;
    }


}
