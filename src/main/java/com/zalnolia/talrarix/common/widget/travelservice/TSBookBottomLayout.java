/*
 * A booking bottom bar with an amount label and value, a transact button and an optional details
 * toggle. Once a FeeDetailsProvider is set, the toggle becomes visible. Each tap on the toggle
 * either adds the provider's view to the activity window's decor view or removes it again, and
 * feeDetailsShown records which state is current. The added view fills the window except for a
 * bottom margin, which keeps it above this bar. The button's click listener runs the Action that
 * was passed to setTransactClick.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.Action;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ILayout;

public class TSBookBottomLayout extends LinearLayout {

    @BindView(R.id.tv_name_amount_actually) TextView tvNameAmountActually;
    @BindView(R.id.tv_amount_actually) TextView tvAmountActually;
    @BindView(R.id.tv_details) TextView tvDetails;
    @BindView(R.id.btn_transact) AirButton btnTransact;

    /**
     * Supplies the view shown by the toggle. While this is null, the toggle stays hidden and
     * showFeeDetailsView returns without doing anything.
     */
    private FeeDetailsProvider feeDetailsProvider;
    private boolean feeDetailsShown;
    /**
     * Holds the last view that was added to the decor view. Removal does not reset this field.
     */
    private View feeDetailsView;


    public TSBookBottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public TSBookBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TSBookBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onFeeDetailsClick(View view) {
        if (feeDetailsShown) {
            resetFeeDetailsButton();
        } else {
            showFeeDetailsView();
        }
    }

    private static void runTransactClick(Action action, View view) {
        action.run();
    }

    /**
     * Puts the toggle back to its collapsed look, with a down arrow and the details label, after
     * removing any fee view.
     */
    private void resetFeeDetailsButton() {
        dismissFeeDetailsView();
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
        tvDetails.setText(R.string.details);
        feeDetailsShown = false;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ts_book_bottom, this, true);
        ButterKnife.bind(this);
        tvDetails.setOnClickListener(this::onFeeDetailsClick);
        // The toggle stays hidden until setOnGetFeeDetailsView receives a provider.
        tvDetails.setVisibility(GONE);
    }

    private void dismissFeeDetailsView() {
        if (feeDetailsView != null) {
            ViewGroup decorView = (ViewGroup) ILayout.findAirActivity(getContext()).getWindow().getDecorView();
            decorView.removeView(feeDetailsView);
        }
    }

    private void showFeeDetailsView() {
        if (feeDetailsProvider == null) {
            return;
        }
        // Removing the previous view first keeps at most one fee view in the window, even when the
        // provider returns a new view on every call.
        dismissFeeDetailsView();
        feeDetailsView = feeDetailsProvider.getFeeDetailsView();
        ViewGroup.MarginLayoutParams paramsView = new ViewGroup.MarginLayoutParams(-1, -1);
        // The sizes -1 and -1 mean match-parent. The bottom margin adds the navigation bar height
        // to this bar's height as measured at tap time. For example, 48 px plus 120 px gives a 168
        // px margin.
        paramsView.setMargins(0, 0, 0, DeviceUtils.getNavBarHeight(getContext()) + getHeight());
        ViewGroup decorView = (ViewGroup) ILayout.findAirActivity(getContext()).getWindow().getDecorView();
        decorView.addView(feeDetailsView, paramsView);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
        tvDetails.setText(R.string.packup);
        feeDetailsShown = true;
    }

    public AirButton getTransactView() {
        return btnTransact;
    }

    public void setAmountActually(CharSequence amount) {
        tvAmountActually.setText(amount);
    }

    public void setAmountActuallyName(CharSequence name) {
        tvNameAmountActually.setText(name);
    }

    public void setOnGetFeeDetailsView(FeeDetailsProvider provider) {
        this.feeDetailsProvider = provider;
        // Passing null hides the toggle, and passing a provider shows it.
        tvDetails.setVisibility(provider == null ? GONE : VISIBLE);
    }

    public void setTransactClick(final Action action) {
        btnTransact.setOnClickListener(view -> runTransactClick(action, view));
    }

    public void setTransactEnable(boolean enable) {
        btnTransact.setEnabled(enable);
    }

    public void setTransactText(CharSequence text) {
        btnTransact.setText(text);
    }

    /**
     * Interface definition to show fee details.
     */
    public interface FeeDetailsProvider {
        /**
         * Get fee details view.
         *
         * @return Fee details view
         */
        View getFeeDetailsView();
    }
}
