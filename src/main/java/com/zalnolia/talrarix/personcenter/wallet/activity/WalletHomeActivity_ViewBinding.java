/*
 * Binds a WalletHomeActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's fields. For eight clickable views it also installs a
 * debouncing click listener that forwards to the activity's single onClick, wrapped in NBS click
 * instrumentation. The raw View of each clickable widget is kept in a private field so unbind can
 * detach its listener later. unbind clears the activity's view fields, removes every listener and
 * drops the references, and a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;
import com.unity3d.player.R;

public class WalletHomeActivity_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread because it touches views. Each required lookup throws if the id is
     * absent from source, and the description string names the field and method in that error, so
     * the layout must contain every id used below.
     */
    @UiThread
    public WalletHomeActivity_ViewBinding(final WalletHomeActivity target, View source) {
        this.target = target;
        // Reused as scratch for each clickable widget, so the uncast View can be both cast into
        // the activity field and stored for unbind.
        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Looked up untyped first and cast separately, because the same View object is also needed
        // as the listener holder; castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        ivRightView = view;
        // A click arriving before the debouncing listener re-enables itself on the main thread is
        // ignored, and that flag is shared by all such listeners, so rapid taps across these views
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the forwarded click so the instrumentation
                // spans the activity's handler. Every listener below repeats this pattern and
                // calls the same target.onClick, which has to branch on the view id.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        ivToolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The toolbar and title views get no listener; only the eight views with stored raw
        // references are clickable through this binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_air_credit, "field 'tv_air_credit' and method 'onClick'");
        target.tv_air_credit = Utils.castView(view, R.id.tv_air_credit, "field 'tv_air_credit'", AirSimpleTextView.class);
        tvAirCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_air_ecard, "field 'tv_air_ecard' and method 'onClick'");
        target.tv_air_ecard = Utils.castView(view, R.id.tv_air_ecard, "field 'tv_air_ecard'", AirSimpleTextView.class);
        tvAirEcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tv_add_bank' and method 'onClick'");
        target.tv_add_bank = Utils.castView(view, R.id.tv_add_bank, "field 'tv_add_bank'", AirSimpleTextView.class);
        tvAddBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_number, "field 'tv_coupon_number' and method 'onClick'");
        target.tv_coupon_number = Utils.castView(view, R.id.tv_coupon_number, "field 'tv_coupon_number'", AirSimpleTextView.class);
        tvCouponNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_give, "field 'tv_service_give' and method 'onClick'");
        target.tv_service_give = Utils.castView(view, R.id.tv_service_give, "field 'tv_service_give'", AirSimpleTextView.class);
        tvServiceGiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_detail, "field 'tv_business_detail' and method 'onClick'");
        target.tv_business_detail = Utils.castView(view, R.id.tv_business_detail, "field 'tv_business_detail'", AirSimpleTextView.class);
        tvBusinessDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Both layouts are plain field bindings with no click handling, so unbind only nulls them.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.ll_wallet_info = Utils.findRequiredViewAsType(source, R.id.ll_wallet_info, "field 'll_wallet_info'", LinearLayout.class);
    }

    /**
     * Must be called at most once after construction; after it returns, the activity's bound
     * fields are all null.
     */
    @Override
    @CallSuper
    public void unbind() {
        WalletHomeActivity target = this.target;
        // this.target serves as the bound flag. Nulling it before anything else means any later
        // call fails at this check instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.iv_right = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.tv_air_credit = null;
        target.tv_air_ecard = null;
        target.tv_add_bank = null;
        target.tv_coupon_number = null;
        target.tv_service_give = null;
        target.tv_business_detail = null;
        target.ll_root = null;
        target.ll_wallet_info = null;

        // Listeners are detached through the stored raw views because the activity's fields were
        // already nulled above.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivToolbarRightView.setOnClickListener(null);
        ivToolbarRightView = null;
        tvAirCreditView.setOnClickListener(null);
        tvAirCreditView = null;
        tvAirEcardView.setOnClickListener(null);
        tvAirEcardView = null;
        tvAddBankView.setOnClickListener(null);
        tvAddBankView = null;
        tvCouponNumberView.setOnClickListener(null);
        tvCouponNumberView = null;
        tvServiceGiveView.setOnClickListener(null);
        tvServiceGiveView = null;
        tvBusinessDetailView.setOnClickListener(null);
        tvBusinessDetailView = null;
    }

    /**
     * Non-null only between construction and unbind.
     */
    private WalletHomeActivity target;

    /**
     * This and the following View fields are held only so unbind can remove their click listeners.
     */
    private View ivRightView;

    private View ivToolbarRightView;

    private View tvAirCreditView;

    private View tvAirEcardView;

    private View tvAddBankView;

    private View tvCouponNumberView;

    private View tvServiceGiveView;

    private View tvBusinessDetailView;
}
