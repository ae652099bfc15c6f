/*
 * ButterKnife binder for BaseRefreshFragment that looks up its list and refresh views in the
 * source view and assigns them to the fragment's fields. unbind sets those fields back to null and
 * may only be called once.
 */
package com.zalnolia.talrarix.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;

public class BaseRefreshFragment_ViewBinding implements Unbinder {
    private BaseRefreshFragment target;

    @UiThread
    public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
        this.target = target;

        // Throws if a view id is missing or has the wrong type, and the message uses the quoted
        // field description.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'recyclerView'", RecyclerView.class);
        target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.erl_common_refresh, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRefreshFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.easyRefreshLayout = null;
    }
}
