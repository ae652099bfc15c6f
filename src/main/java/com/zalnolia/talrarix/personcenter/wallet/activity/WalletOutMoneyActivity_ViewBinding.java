/*
 * Binds WalletOutMoneyActivity's six view fields from its layout. Clicks on the withdraw button go
 * through a debouncing listener, with NBS click instrumentation, to the activity's onClick. The
 * button's raw View is kept so unbind can remove that listener. unbind clears every field and
 * throws IllegalStateException if called a second time.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.edittext.AirMoneyEditText;
import com.zalnolia.talrarix.common.widget.textview.AirBankTextView;
import com.unity3d.player.R;

public class WalletOutMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent or the view has the wrong type, so the layout must
     * contain all six ids with matching widget classes.
     */
    @UiThread
    public WalletOutMoneyActivity_ViewBinding(final WalletOutMoneyActivity target, View source) {
        this.target = target;
        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", AirBankTextView.class);
        target.tv_out_money = Utils.findRequiredViewAsType(source, R.id.tv_out_money, "field 'tv_out_money'", AirMoneyEditText.class);
        // Looked up untyped so the same object can be cast into the Button field and kept in
        // btnOutmoneyNowView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_outmoney_now, "field 'btn_outmoney_now' and method 'onClick'");
        target.btn_outmoney_now = Utils.castView(view, R.id.btn_outmoney_now, "field 'btn_outmoney_now'", Button.class);
        btnOutmoneyNowView = view;
        // Debounced: a second click that arrives before the listener re-enables itself on the main
        // thread is dropped, so a quick double tap does not submit twice through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletOutMoneyActivity target = this.target;
        // this.target doubles as the bound flag and is cleared before the fields, so any later
        // call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.tv_bank = null;
        target.tv_out_money = null;
        target.btn_outmoney_now = null;

        // Detached via the stored View because target.btn_outmoney_now has already been nulled.
        btnOutmoneyNowView.setOnClickListener(null);
        btnOutmoneyNowView = null;
    }

    private WalletOutMoneyActivity target;

    /**
     * Held only so unbind can remove the button's click listener.
     */
    private View btnOutmoneyNowView;
}
