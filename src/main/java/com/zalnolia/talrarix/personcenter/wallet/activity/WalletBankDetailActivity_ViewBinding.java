/*
 * Connects WalletBankDetailActivity's fields to the views in its inflated layout and releases them
 * again. The constructor looks up each view by id and fails with the quoted field description if a
 * view is missing or has the wrong type. It also puts a debounced click listener on the toolbar's
 * right icon, which forwards to the activity's onClick inside instrumentation hooks. unbind nulls
 * every bound field and removes that listener, and it may run only once.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class WalletBankDetailActivity_ViewBinding implements Unbinder {
    private WalletBankDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity reference has been
     * cleared.
     */
    private View toolbarRightView;

    @UiThread
    public WalletBankDetailActivity_ViewBinding(WalletBankDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The right icon is first found as a plain View because the same reference is needed both
        // for the typed field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has handled, so
        // rapid taps open the cancel dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
        target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
        target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
        target.tv_auto_flag = Utils.findRequiredViewAsType(source, R.id.tv_auto_flag, "field 'tv_auto_flag'", TextView.class);
        target.tv_money_limit = Utils.findRequiredViewAsType(source, R.id.tv_money_limit, "field 'tv_money_limit'", AirHtmlTextView.class);
        target.tv_money_limit_day = Utils.findRequiredViewAsType(source, R.id.tv_money_limit_day, "field 'tv_money_limit_day'", AirHtmlTextView.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletBankDetailActivity target = this.target;
        // A second unbind, or one made after the bindings were cleared, throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.iv_bank = null;
        target.tv_bank_info = null;
        target.tv_bank_number = null;
        target.tv_auto_flag = null;
        target.tv_money_limit = null;
        target.tv_money_limit_day = null;
        target.rl_root = null;

        // Removing the listener drops the anonymous class's captured reference to the activity,
        // which the view would otherwise keep.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
