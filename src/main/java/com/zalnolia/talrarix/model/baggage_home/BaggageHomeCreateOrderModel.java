/*
 * Collects the inputs and computed fees for creating one order. These are the chosen counter and
 * its position, the address parts, the contact, optional insurance and coupon, the baggage
 * entries, and the fee amounts.
 */
package com.zalnolia.talrarix.model.baggage_home;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.math.BigDecimal;
import java.util.List;

public class BaggageHomeCreateOrderModel {
    public String toDetail;
    /**
     * Starts at -1, which is not a valid list index, until a position is assigned.
     */
    public int counterPosition = -1;
    public ChinaAddressModel province;
    public ChinaAddressModel city;
    public ChinaAddressModel region;
    public CommonContactsModel contactsModel;
    public BaggageHomeMakeOrderModel.CounterListDTO counter;
    @Nullable
    public List<BaggageHomeMakeOrderModel.InsureListDTO> insure;
    @Nullable
    public CouponServiceUseableModel selectedCoupon;
    public List<BaggageHomeBaggageItemModel> baggageItemModelList;
    /**
     * Kept as text, while the insurance and total fees below are BigDecimal values.
     */
    public String serviceFee;
    public BigDecimal insureFee;
    public BigDecimal totalFee;
}
