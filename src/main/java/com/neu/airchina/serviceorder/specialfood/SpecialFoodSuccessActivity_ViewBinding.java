/*
 * Binds the order-price text view of the special-food success screen when it is built, after the
 * base binding, and clears that reference again on unbind.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class SpecialFoodSuccessActivity_ViewBinding<T extends SpecialFoodSuccessActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public SpecialFoodSuccessActivity_ViewBinding(T t, View view) {
        super(t, view);
        // Looks up the view by id and casts it to TextView; ButterKnife uses the quoted field
        // description in its error if the view is absent.
        t.tv_order_price = Utils.findRequiredViewAsType(view, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialFoodSuccessActivity specialFoodSuccessActivity = (SpecialFoodSuccessActivity) this.target;
        super.unbind();
        specialFoodSuccessActivity.tv_order_price = null;
    }
}
