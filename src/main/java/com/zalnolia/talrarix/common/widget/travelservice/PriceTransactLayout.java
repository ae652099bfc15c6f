/*
 * Bottom app bar for a bid upgrade, showing the amount to pay, a transact button and a toggle for
 * a details popup. setBidUpgradeModel stores the model and writes its price into the bar. Tapping
 * the details text either adds a freshly inflated popup to the activity's decor view or removes
 * it, tracked by popupShowing. The popup reads its amount from the stored model when it opens, and
 * its bottom margin keeps it above this bar and the navigation bar.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.BidUpgradeModel;

public class PriceTransactLayout extends AppBarLayout {
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_nameAmountActually)
    TextView tvNameAmountActually;
    @BindView(R.id.tv_amountActually)
    TextView tvAmountActually;

    @BindView(R.id.btn_transact)
    AirButton btnTransact;

    /**
     * Holds the popup most recently attached to the decor view; each showPopup replaces it.
     */
    private View popupView;
    private boolean popupShowing;

    private BidUpgradeModel bidUpgradeModel;

    public PriceTransactLayout(Context context) {
        this(context, null);
    }

    private void dismissPopup() {
        ViewGroup decorView = (ViewGroup) ILayout.findAirActivity(getContext()).getWindow().getDecorView();
        decorView.removeView(popupView);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.drawable.ic_bid_price_details_down, 0);
        tvDetails.setText(R.string.order_bid_price_details);
        popupShowing = false;
    }

    private static void onPopupClick(View view) {
        //消费弹框背景的点击，不向下层视图传递
    }

    private void onCloseClick(View view) {
        dismissPopup();
    }

    private void onConfirmClick(View view) {
        dismissPopup();
    }

    public AirButton getTransactView() {
        return btnTransact;
    }

    private void showPopup() {
        ViewGroup decorView = (ViewGroup) ILayout.findAirActivity(getContext()).getWindow().getDecorView();
        // Removing the previous popup before inflating keeps only one copy from this bar attached.
        decorView.removeView(popupView);

        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_bid_price_details, decorView, false);
        popupView.setOnClickListener(PriceTransactLayout::onPopupClick);
        popupView.findViewById(R.id.iv_actionClose).setOnClickListener(this::onCloseClick);
        popupView.findViewById(R.id.button).setOnClickListener(this::onConfirmClick);
        TitleContentLayout tlAmountActually = popupView.findViewById(R.id.cl_pay_amount);
        // Without a model, the amount row keeps the text from the popup layout.
        if (bidUpgradeModel != null) {
            tlAmountActually.setTitleText(R.string.price_add_amount);
            tlAmountActually.setContentText(getContext().getString(R.string.card_account) + bidUpgradeModel.getBidUpgradePrice());
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin leaves this bar uncovered: a 48 px navigation bar plus a 56 px bar
        // height gives 104 px. getHeight is 0 before layout, in which case the popup reaches down
        // to the navigation bar.
        params.setMargins(0, 0, 0, DeviceUtils.getNavBarHeight(getContext()) + getHeight());
        decorView.addView(popupView, params);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.drawable.ic_bid_price_details_up, 0);
        tvDetails.setText(R.string.order_bid_price_details_close);
        popupShowing = true;
    }

    @SuppressLint("SetTextI18n")
    public void refreshAmount(){
        // Requires setBidUpgradeModel to have run first, since the model is read without a null
        // check. No space separates card_account from the price.
        tvAmountActually.setText((getContext().getString(R.string.card_account) + bidUpgradeModel.getBidUpgradePrice()));
    }

    @OnClick(R.id.tv_details)
    public void onClick() {
        // popupShowing alone decides the branch, so it must match whether popupView is attached.
        if (popupShowing) {
            dismissPopup();
        } else {
            showPopup();
        }
    }

    public void setBidUpgradeModel(BidUpgradeModel bidUpgradeModel) {
        // An open popup is not refreshed; its amount changes only on the next showPopup.
        this.bidUpgradeModel = bidUpgradeModel;
        refreshAmount();
    }

    public PriceTransactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The inner layout is inflated without attaching and then added as one child, so its root
        // sits inside the app bar before ButterKnife.bind looks up its ids.
        View innerView = layoutInflater.inflate(R.layout.layout_bid_price_transact, this, false);
        addView(innerView);
        ButterKnife.bind(this);
    }
}
