/*
 * Connects AirChianRoomQryActivity's bound fields and its checkBut handler to the views in its
 * layout. The constructor looks up the list and the radio group, then attaches a check listener to
 * each of the two radio buttons that forwards to checkBut. unbind clears those fields and detaches
 * both listeners, so it relies on the constructor having stored the two buttons.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class AirChianRoomQryActivity_ViewBinding<T extends AirChianRoomQryActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the listener from the same button it was set on.
     */
    private View viewUnfilledOrder;
    private View viewAllOrder;

    @UiThread
    public AirChianRoomQryActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with an error naming this field if the layout lacks the id
        // or the view has a different type.
        target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'recycle_coupon'", RecyclerView.class);
        target.rg_order_list = Utils.findRequiredViewAsType(source, R.id.rg_order_list, "field 'rg_order_list'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rb_unfilled_order, "method 'checkBut'");
        viewUnfilledOrder = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Forwards both check and uncheck events; checkBut ignores the uncheck.
                target.checkBut(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_all_order, "method 'checkBut'");
        viewAllOrder = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.checkBut(button, isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.recycle_coupon = null;
        target.rg_order_list = null;

        ((CompoundButton) viewUnfilledOrder).setOnCheckedChangeListener(null);
        viewUnfilledOrder = null;
        ((CompoundButton) viewAllOrder).setOnCheckedChangeListener(null);
        viewAllOrder = null;
    }
}
