/*
 * Butter Knife binding for the success dialog. The constructor looks up the title view in the
 * inflated layout and assigns it to the fragment. unbind clears that reference so the fragment
 * stops holding the view.
 */
package com.zalnolia.talrarix.personcenter.coupon.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CouponAddSuccessFragment_ViewBinding implements Unbinder {
    private CouponAddSuccessFragment target;

    @UiThread
    public CouponAddSuccessFragment_ViewBinding(CouponAddSuccessFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks tvTitle or if that view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponAddSuccessFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
