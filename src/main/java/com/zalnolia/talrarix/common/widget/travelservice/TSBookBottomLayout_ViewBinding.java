/*
 * Binds the four views that TSBookBottomLayout needs, by id and type, from the inflated source
 * view. It nulls them again on unbind so the binding lets go of its target.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TSBookBottomLayout_ViewBinding implements Unbinder {

    private TSBookBottomLayout target;

    @UiThread
    public TSBookBottomLayout_ViewBinding(TSBookBottomLayout target, View source) {
        this.target = target;
        // A missing id or a view of another class makes the lookup throw with the field name in
        // the message. The layout file must therefore keep these ids and types.
        target.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_name_amount_actually, "field 'tvNameAmountActually'", TextView.class);
        target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.btnTransact = Utils.findRequiredViewAsType(source, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TSBookBottomLayout target = this.target;
        // The target field works as the bound flag. Nulling it before the view fields makes any
        // later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvNameAmountActually = null;
        target.tvAmountActually = null;
        target.tvDetails = null;
        target.btnTransact = null;
    }
}
