/*
 * Connects WalletBillActivity's view fields to the views in its layout and clears them again
 * later. The constructor finds each view by id in the given root, checks its type and stores it on
 * the activity. unbind nulls those same fields and can run only once per binding.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class WalletBillActivity_ViewBinding implements Unbinder {
    private WalletBillActivity target;

    @UiThread
    public WalletBillActivity_ViewBinding(WalletBillActivity target, View source) {
        this.target = target;

        // Each lookup uses findRequiredViewAsType, which throws an exception naming the field if
        // the id is absent or the view has another type. A layout that drops one of these ids
        // therefore fails at binding time.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);

        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a second unbind call hits the null
        // check above and throws instead of clearing again.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;

        target.magic_indicator = null;
        target.view_pager = null;
    }
}
