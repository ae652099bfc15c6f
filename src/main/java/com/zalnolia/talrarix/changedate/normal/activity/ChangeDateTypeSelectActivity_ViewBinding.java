/*
 * Finds the three option rows of ChangeDateTypeSelectActivity in a layout, stores them in its
 * fields, and clears them again on unbind. No click listeners are set here, because the activity
 * attaches them itself in handleIntent.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ChangeDateTypeSelectActivity_ViewBinding implements Unbinder {
    private ChangeDateTypeSelectActivity target;

    @UiThread
    public ChangeDateTypeSelectActivity_ViewBinding(ChangeDateTypeSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
        // LinearLayout.
        target.llOrdinaryUpgrades = Utils.findRequiredViewAsType(source, R.id.llOrdinaryUpgrades, "field 'llOrdinaryUpgrades'", LinearLayout.class);
        target.llUpgradeVoucherUpgrade = Utils.findRequiredViewAsType(source, R.id.llUpgradeVoucherUpgrade, "field 'llUpgradeVoucherUpgrade'", LinearLayout.class);
        target.llZaldaRix = Utils.findRequiredViewAsType(source, R.id.llZaldaRix, "field 'llZaldaRix'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateTypeSelectActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llOrdinaryUpgrades = null;
        target.llUpgradeVoucherUpgrade = null;
        target.llZaldaRix = null;
    }
}
