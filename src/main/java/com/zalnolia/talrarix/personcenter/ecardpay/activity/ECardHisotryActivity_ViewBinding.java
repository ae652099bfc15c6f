/*
 * Binds the history screen's toolbar views, filter header and list from its layout into
 * ECardHisotryActivity, and clears them on unbind. The lookups assign directly into the activity's
 * package-visible fields. unbind clears its own reference first and then every field, so it can
 * run only once.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.view.AutoLinesTextView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardChooseView;

public class ECardHisotryActivity_ViewBinding implements Unbinder {
    private ECardHisotryActivity target;

    @UiThread
    public ECardHisotryActivity_ViewBinding(ECardHisotryActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The title is looked up as AutoLinesTextView to match the field's declared type; a layout
        // with a view of another class under that id fails here.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AutoLinesTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycleview_history = Utils.findRequiredViewAsType(source, R.id.recycleview_history, "field 'recycleview_history'", RecyclerView.class);
        target.ll_history_title = Utils.findRequiredViewAsType(source, R.id.ll_history_title, "field 'll_history_title'", EcardChooseView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardHisotryActivity target = this.target;
        // A repeated unbind throws here because the first call set the reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.recycleview_history = null;
        target.ll_history_title = null;
    }
}
