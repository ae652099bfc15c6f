/*
 * Connects a BriroZaRuleActivity to its layout: the constructor finds five required views by id in
 * source, checks each against the field's type and stores it on the activity, and unbind nulls
 * them all. No listeners are attached here.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class BriroZaRuleActivity_ViewBinding implements Unbinder {
    private BriroZaRuleActivity target;

    @UiThread
    public BriroZaRuleActivity_ViewBinding(BriroZaRuleActivity target, View source) {
        this.target = target;

        // Any missing id or mismatched view class makes the lookup throw, naming the quoted field
        // in the message.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    }

    /**
     * Clears target first, so a second call sees null and throws IllegalStateException rather than
     * nulling fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        BriroZaRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.mToolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.tv_toolbar_title = null;
    }
}
