/*
 * A filter bar with three tappable texts for month, fund direction and card type. Each tap opens a
 * picker. Each selection updates the text, stores the choice and calls the activity's onAction so
 * the activity can refresh. The activity reads the current filters through getSelectedInfo, which
 * takes the month from the displayed text and the other two values from the stored models.
 * setActivity must be called before any tap or selection, because the pickers and the refresh
 * callback both use the activity it stores.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.widget.textview.DrawableCenterTextView;
import com.zalnolia.talrarix.model.wallet.BusinessTypeModel;

import pay.PayActionListener;

import java.util.HashMap;
import java.util.Map;

import app.popup.BusinessTypePopup;
import app.popup.SimpleTypePopup;

@NBSInstrumented
public class EcardChooseView extends LinearLayout implements DialogYMFragment.OnMonthSelectListener,
        BusinessTypePopup.BusinessTypeCallback, SimpleTypePopup.SimpleTypeCallback {

    @BindView(R.id.tv_history_date)
    DrawableCenterTextView tv_history_date;
    @BindView(R.id.tv_history_business)
    DrawableCenterTextView tv_history_business;
    @BindView(R.id.tv_history_card)
    DrawableCenterTextView tv_history_card;

    /**
     * The same object as activity, cast to the refresh callback type.
     */
    private PayActionListener refreshListener;
    private AppCompatActivity activity;
    /**
     * Given defaults in initView, so getSelectedInfo works before any selection.
     */
    private BusinessTypeModel selectedBusiness;
    private BusinessTypeModel selectedCard;

    public EcardChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EcardChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Marks the text selected while the popup is open; onDismiss2 clears the mark.
     */
    private void showBusinessDialog() {
        tv_history_business.setSelected(true);
        BusinessTypePopup.showBusinessTypePopup(activity, this,
                this.selectedBusiness, this);

    }

    /**
     * onDismiss clears this selected mark when the popup closes.
     */
    private void showCardDialog() {
        tv_history_card.setSelected(true);
        SimpleTypePopup.showSimpleTypePopup(activity, this,
                this.selectedCard, this);
    }

    /**
     * The displayed month has its dashes removed so it matches the yyyyMM bounds; for example,
     * "2021-03" becomes "202103". The lower bound is fixed and the upper bound is the current
     * month.
     */
    private void showMonthPicker() {
        String selectMonth = tv_history_date.getText().toString();
        String minDate = "202007";
        String maxDate = DateUtils.getNowDate(DateUtils.createFormat("yyyyMM"));
        DialogLauncher.showYmDialog(activity, selectMonth.replace("-", ""), minDate, maxDate, this);
    }


    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ecard_choose, this);
        ButterKnife.bind(this, view);

        // 10dp converted to pixels, used for both top and bottom padding.
        int padding_top = DensityUtils2.dp2px(context, 10.0F);
        setPadding(0, padding_top, 0, padding_top);
        // Defaults are the charge title with an empty type code and the e_card title with code
        // "0D".
        selectedBusiness = new BusinessTypeModel(context.getString(R.string.e_card_charge_title_charge), "", 0);
        selectedCard = new BusinessTypeModel(context.getString(R.string.e_card), "0D", 0);
        // The month exists only as this text; no separate field holds it.
        tv_history_date.setText(DateUtils.getNowDate(DateUtils.createFormat("yyyy-MM")));

    }

    /**
     * The picker's string is shown as it arrives; getSelectedInfo later only strips dashes from
     * it.
     */
    @Override
    public void onMonthSelected(String month) {
        tv_history_date.setText(month);
        refreshListener.onAction();
    }

    @Override
    public void onDismiss() {
        tv_history_card.setSelected(false);

    }

    /**
     * Called by the card popup; the business popup reports through onTypeSelected2.
     */
    @Override
    public void onTypeSelected(BusinessTypeModel businessTypeModel) {
        selectedCard = businessTypeModel;
        tv_history_card.setText(businessTypeModel.businessName);
        refreshListener.onAction();
    }

    @Override
    public void onTypeSelected2(BusinessTypeModel businessTypeModel) {
        selectedBusiness = businessTypeModel;
        tv_history_business.setText(businessTypeModel.businessName);
        refreshListener.onAction();
    }

    @Override
    public void onDismiss2() {
        tv_history_business.setSelected(false);
    }


    /**
     * Builds a new map on each call. With the defaults and month text 2021-03, it gives queryMonth
     * 202103, an empty fundDirection, and cardType 0D.
     */
    public Map<String, Object> getSelectedInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryMonth", tv_history_date.getText().toString().replace("-", ""));
        map.put("fundDirection", selectedBusiness.businessType);
        map.put("cardType", selectedCard.businessType);
        return map;
    }

    @OnClick({R.id.tv_history_date, R.id.tv_history_business, R.id.tv_history_card})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_history_date:
                showMonthPicker();
                break;
            case R.id.tv_history_business:
                showBusinessDialog();
                break;
            case R.id.tv_history_card:
                showCardDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The activity must implement PayActionListener, or the cast throws ClassCastException.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        refreshListener = (PayActionListener) activity;
    }
}
