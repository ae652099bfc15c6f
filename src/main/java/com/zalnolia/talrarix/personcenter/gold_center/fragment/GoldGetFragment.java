/*
 * Shows the check-in success dialog with the number of coins just earned. When the model carries
 * both a departure and an arrival, it also shows a route recommendation and a booking link that
 * opens a ticket query for that route seven days ahead. show() passes the model under "data" plus
 * an "alertDialog" style, and bindContent() builds the content and attaches the click handlers in
 * code rather than through binding annotations. The accept button only logs the click and closes.
 */
package com.zalnolia.talrarix.personcenter.gold_center.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;

import app.ticket2.TicketBookHelper;

public class GoldGetFragment extends BaseDialogFragment {

    @BindView(R.id.tv_gold_title)
    TextView tvGoldTitle;
    @BindView(R.id.tv_gold_desc)
    TextView tvGoldDesc;
    @BindView(R.id.iv_big_gold)
    ImageView ivBigGold;
    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount; // x20
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.btn_recommend)
    TextView btnRecommend;
    @BindView(R.id.btn_confirm_accept)
    AirButton btnConfirmAccept;
    /**
     * Filled in bindContent; openTicketQuery reads its route fields.
     */
    private GoldCenterModel goldCenterModel;

    public GoldGetFragment() {
    }


    /**
     * 去预订
     */
    private void openTicketQuery(View v) {

        // 点击弹窗-点击去预订
        AnalyticsTracker.trackEventSimple("GoldCoinAttendanceSuccessPopup_Click", "GoldCoinAttendanceSuccessPopup", "GoldCoinAttendanceSuccessPopup_Click", "看看是否降价了？");

        // The route comes from the model and the date from DateUtils seven days out; the last two
        // arguments are passed as given. This handler is attached only when both route fields are
        // non-empty.
        TicketQryModel model = new TicketQryModel(goldCenterModel.getDeparture(), goldCenterModel.getArrive(), DateUtils.getDateAfterDays(7), "", "1");
        TicketBookHelper.startCouponQuery(getContext(), model);
    }

    /**
     * 确认收下
     */
    private void onAcceptClick(View v) {
        // 点击弹窗-点击确认收下
        AnalyticsTracker.trackEventSimple("GoldCoinAttendanceSuccessPopup_Click", "GoldCoinAttendanceSuccessPopup", "GoldCoinAttendanceSuccessPopup_Click", "确认收下");

        dismiss();
    }


    public static void show(AppCompatActivity context, GoldCenterModel goldCenterModel) {
        GoldGetFragment fragment = new GoldGetFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", goldCenterModel);
        // This dialog also passes a "style" entry, which the exclusive card dialog does not.
        args.putString("style", "alertDialog");
        fragment.setArguments(args);
        fragment.showIn(context, GoldGetFragment.class.getSimpleName());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        // Assigned before the argument checks, so it is set even when the model is missing.
        widthRatio = 0.75D;
        if (getArguments() == null) return;
        goldCenterModel = getArguments().getParcelable("data");
        if (goldCenterModel == null) return;

        // 点击弹窗-曝光
        AnalyticsTracker.trackEventSimple("GoldCoinAttendanceSuccessPopup_View", "GoldCoinAttendanceSuccessPopup", "GoldCoinAttendanceSuccessPopup_View", "今日签到成功");

        // For addCoinNum 20, the title is the formatted string with 20 and the count reads "x20".
        tvGoldTitle.setText(getString(R.string.view_gold_earn_total, goldCenterModel.getAddCoinNum()));
        tvGoldCount.setText("x" + goldCenterModel.getAddCoinNum());
        // Both ends must be non-empty; if either is missing, the recommendation text and the
        // booking link are hidden together.
        if (StringUtils.isNotEmpty(goldCenterModel.getDeparture()) && StringUtils.isNotEmpty(goldCenterModel.getArrive())) {
            tvRecommend.setVisibility(View.VISIBLE);
            btnRecommend.setVisibility(View.VISIBLE);
            // The recommendation is a heading line, then "DepartureName-ArrivalName", with the
            // model's city values turned into names by the app config.
            tvRecommend.setText(getString(R.string.view_gold_earn_recommend_xjrf) + "\n" +
                    AppConfigHolder.getAppConfig().getCityName(goldCenterModel.getDeparture()) + "-"
                    + AppConfigHolder.getAppConfig().getCityName(goldCenterModel.getArrive()));
            btnRecommend.setText(SpannableBuilder.fromSequence(getString(R.string.view_gold_earn_go_booking)).setBold().build());
            btnRecommend.setMovementMethod(LinkMovementMethod.getInstance());
            // The booking handler is attached only in this branch, so a hidden link never gets
            // one.
            btnRecommend.setOnClickListener(this::openTicketQuery);
        } else {
            tvRecommend.setVisibility(View.GONE);
            btnRecommend.setVisibility(View.GONE);
        }
        btnConfirmAccept.setOnClickListener(this::onAcceptClick);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_gold_get_fragment;
    }
}
