/*
 * Vertical compound view for an equity-card order detail. It inflates its layout into itself and
 * fills it from one of two model types. Both bind methods set the title, put a question icon on
 * the status view that opens a rules web page when tapped, give rvPeriod a new layout manager and
 * coupon adapter, and write the validity period. The two rules pages share one base URL plus the
 * locale country and differ only in where register_type comes from.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

/**
 * Order detail card for an equity card. bindDetails fills it from an WelneDorDetailsModel and
 * bindFirstDetails from an WelneDorFirstDetailsModel. Neither method sets the holder rows back
 * to VISIBLE once they are GONE.
 */
public class WelneDorLayout extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in the constructor and null before it.
     */
    @BindView(R.id.tl_use_period)
    TitleContentLayout tlUsePeriod;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.cl_passenger_name)
    TitleContentLayout clPassengerName;
    @BindView(R.id.cl_member_card)
    TitleContentLayout clMemberCard;
    @BindView(R.id.cl_id_number)
    TitleContentLayout clIdNumber;
    @BindView(R.id.rv_period)
    RecyclerView rvPeriod;

    public WelneDorLayout(Context context) {
        this(context, null);
    }

    public WelneDorLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelneDorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflating so the inflated children stack vertically.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_equity_card, this, true);
        ButterKnife.bind(this);

        // The title is capped at 180dp on one line and marquees without limit (-1).
        // setSelected(true) is what lets a TextView marquee run without focus.
        orderTitleLayout.getTitleView().setMaxWidth(DensityUtils3.dpToPx(getContext(), 180));
        orderTitleLayout.getTitleView().setSingleLine();
        orderTitleLayout.getTitleView().setMarqueeRepeatLimit(-1);
        orderTitleLayout.getTitleView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        orderTitleLayout.getTitleView().setSelected(true);
    }

    /**
     * The URL is the base path, then the country from LocaleUtils, then "?" and a query built from
     * product_code and register_type, both read from the model.
     */
    private void openRulesPage(WelneDorDetailsModel model, View view) {
        WebViewActivity.startWithUrl(getContext(), "https://m.carrier.example/ac/c/invoke/quanyikarulesNew@pg" + LocaleUtils.getCountry()
                + "?" + ResponseMap.empty()
                .putString("product_code", model.getPRODUCT_CODE())
                .putInt("register_type", model.getREGISTER_TYPE())
                .toQueryString());
    }

    /**
     * Same URL as openRulesPage, except that register_type is the constant 68 instead of a model
     * value.
     */
    private void openFirstRulesPage(WelneDorFirstDetailsModel model, View view) {
        WebViewActivity.startWithUrl(getContext(), "https://m.carrier.example/ac/c/invoke/quanyikarulesNew@pg" + LocaleUtils.getCountry()
                + "?" + ResponseMap.empty()
                .putString("product_code", model.PRODUCT_CODE)
                .putInt("register_type", 68)
                .toQueryString());
    }

    public void bindDetails(OrderExtraModel orderExtraModel, WelneDorDetailsModel model) {
        orderTitleLayout.setOrderType(orderExtraModel.getREGISTER_TYPE());
        orderTitleLayout.setTitleText(model.getPRODUCT_TYPE_NAME());
        orderTitleLayout.getStatusView().setCompoundDrawablePadding(DensityUtils.dpToPx(5));
        orderTitleLayout.getStatusView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_blue_qus, 0);
        orderTitleLayout.getStatusView().setOnClickListener(view -> openRulesPage(model, view));
        // " x1" is set as a separate tag in primary text colour, not as part of the title text.
        orderTitleLayout.setTagTextAndStyle(" x1", R.color.color_primary_text_dark, 0);
        // Each call installs a fresh layout manager and adapter, so binding again replaces the
        // previous coupon list instead of adding to it.
        rvPeriod.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerAdapter<WelneDorDetailsModel.CouponBean, RecyclerHolder> adapter = new WelneDorCouponAdapter();
        rvPeriod.setAdapter(adapter);
        adapter.setData2(model.getCoupons());
        // The coupon list is hidden when coupons is null or empty.
        rvPeriod.setVisibility(model.getCoupons() == null || model.getCoupons().isEmpty() ? GONE : VISIBLE);
        //权益使用时间
        tlUsePeriod.setContentText(getContext().getString(R.string.app_time_to,
                model.getVALID_START_DATE(), model.getVALID_END_DATE()));
        //持卡人相关信息
        if (TextHelper.contentEquals3("1", model.getIF_BIND_USER())) {
            // The holder rows are filled only when TextHelper.contentEquals3 matches IF_BIND_USER
            // to "1".
            clPassengerName.setContentText(model.getPASSENGER_NAME());
            clMemberCard.setContentText(model.getVIP_CARD());
            clIdNumber.setContentText(model.getIDENTITY_NO());
        } else {
            clPassengerName.setVisibility(GONE);
            clMemberCard.setVisibility(GONE);
            clIdNumber.setVisibility(GONE);
        }
    }

    public void bindFirstDetails(OrderExtraModel orderExtraModel, WelneDorFirstDetailsModel model) {
        orderTitleLayout.setOrderType(orderExtraModel.getREGISTER_TYPE());
        // Here " x1" becomes part of the title text itself, at 0.8 relative size in primary text
        // colour, instead of a separate tag.
        orderTitleLayout.setTitleText(TextBuilderUtils.fromSequence(model.PRODUCT_TYPE_NAME)
                .setText(" x1").setRelativeSize(0.8f).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_text_dark)).build());
        orderTitleLayout.getStatusView().setCompoundDrawablePadding(DensityUtils.dpToPx(5));
        orderTitleLayout.getStatusView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_blue_qus, 0);
        // The tap opens the page with the fixed register_type.
        orderTitleLayout.getStatusView().setOnClickListener(view -> openFirstRulesPage(model, view));

        rvPeriod.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerAdapter<WelneDorFirstDetailsModel.CouponsDTO, RecyclerHolder> adapter = new WelneDorFirstCouponAdapter();
        rvPeriod.setAdapter(adapter);
        adapter.setData2(model.coupons);
        // ListUtils.isEmpty decides whether the coupon list is hidden.
        rvPeriod.setVisibility(ListUtils.isEmpty(model.coupons) ? GONE : VISIBLE);
        //权益使用时间
        tlUsePeriod.setContentText(getContext().getString(R.string.app_time_to,
                model.VALID_START_TIME, model.VALID_END_TIME));
        //持卡人相关信息
        clPassengerName.setVisibility(GONE);
        // This model has no holder data, so the three holder rows are always hidden.
        clMemberCard.setVisibility(GONE);
        clIdNumber.setVisibility(GONE);
    }

    /**
     * Each coupon row puts the description on the left. The right side shows COUPON_NUM followed
     * by COUPON_UNIT.
     */
    static class WelneDorCouponAdapter extends CommonAdapter<WelneDorDetailsModel.CouponBean> {

        @Override
        protected void convertItem(RecyclerHolder holder, WelneDorDetailsModel.CouponBean item, int position) {
            holder.setTextPair(R.id.tv_left, item.getCOUPON_DES(), item.getCOUPON_NUM() + item.getCOUPON_UNIT());
        }

        @Override
        protected int getLayoutId3() {
            // Both adapters use the same item_text_view row layout, so both fill the tv_left text
            // pair.
            return R.layout.item_text_view;
        }
    }

    static class WelneDorFirstCouponAdapter extends CommonAdapter<WelneDorFirstDetailsModel.CouponsDTO> {

        @Override
        protected void convertItem(RecyclerHolder holder, WelneDorFirstDetailsModel.CouponsDTO item, int position) {
            // The right text is number, unit, "x", the num count and the app_several_times string,
            // in that order.
            holder.setTextPair(R.id.tv_left, item.COUPON_DES,
                    item.COUPON_NUM + item.COUPON_UNIT +
                            "x" + item.num + holder.getContext().getString(R.string.app_several_times));
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_text_view;
        }
    }
}
