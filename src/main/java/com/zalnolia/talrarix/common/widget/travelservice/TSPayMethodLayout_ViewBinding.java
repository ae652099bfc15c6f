/*
 * Binds the five views declared on TSPayMethodLayout from the inflated source view, with the
 * marquee name text and the radio controls typed by class. unbind clears them once and throws on a
 * second call.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class TSPayMethodLayout_ViewBinding implements Unbinder {

    private TSPayMethodLayout target;

    @UiThread
    public TSPayMethodLayout_ViewBinding(TSPayMethodLayout target, View source) {
        this.target = target;
        // A lookup throws if the id is missing or the view is not an instance of the given class,
        // and the field description is used in the message.
        target.tvPayMethodName = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_name, "field 'tvPayMethodName'", MarqueeTextView.class);
        target.rbOnlinePay = Utils.findRequiredViewAsType(source, R.id.rb_online_pay, "field 'rbOnlinePay'", RadioButton.class);
        target.rbMileagePay = Utils.findRequiredViewAsType(source, R.id.rb_mileage_pay, "field 'rbMileagePay'", RadioButton.class);
        target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'rgPayMethod'", RadioGroup.class);
        // viewLine is a plain View, so it is found without a class check.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TSPayMethodLayout target = this.target;
        // Nulling target first makes this binding single-use, and any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvPayMethodName = null;
        target.rbOnlinePay = null;
        target.rbMileagePay = null;
        target.rgPayMethod = null;
        target.viewLine = null;
    }
}
