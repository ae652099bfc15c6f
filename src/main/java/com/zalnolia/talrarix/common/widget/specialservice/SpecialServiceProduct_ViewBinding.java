/*
 * Butterknife binding for SpecialServiceProduct. The constructor looks up the six required views
 * in source and stores them in the widget's package-private fields, throwing if any id is missing;
 * no listeners are attached. unbind clears those fields.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class SpecialServiceProduct_ViewBinding implements Unbinder {
    private SpecialServiceProduct target;

    @UiThread
    public SpecialServiceProduct_ViewBinding(SpecialServiceProduct target, View source) {
        this.target = target;

        target.iv_seat_chose_product = Utils.findRequiredViewAsType(source, R.id.iv_seat_chose_product, "field 'iv_seat_chose_product'", ImageView.class);
        target.tv_seat_chose_product_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_product_num, "field 'tv_seat_chose_product_num'", TextView.class);
        target.tv_seat_chose_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_order_amount, "field 'tv_seat_chose_order_amount'", TextView.class);
        target.tv_seat_chose_free_product = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free_product, "field 'tv_seat_chose_free_product'", TextView.class);
        // These two are stored as plain View because the widget only toggles their visibility.
        target.tv_special_wenhao = Utils.findRequiredView(source, R.id.tv_special_wenhao, "field 'tv_special_wenhao'");
        target.tv_seat_chose_hint = Utils.findRequiredView(source, R.id.tv_seat_chose_hint, "field 'tv_seat_chose_hint'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServiceProduct target = this.target;
        // target doubles as the bound flag, so a second unbind throws IllegalStateException and
        // release happens at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_seat_chose_product = null;
        target.tv_seat_chose_product_num = null;
        target.tv_seat_chose_order_amount = null;
        target.tv_seat_chose_free_product = null;
        target.tv_special_wenhao = null;
        target.tv_seat_chose_hint = null;
    }
}
