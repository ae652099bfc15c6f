/*
 * Butter Knife binding for UserEquityActivity: the constructor looks up the required RecyclerView
 * in the source view and stores it in recycler_view_equal, failing when the id is missing or of
 * another type.
 */
package com.neu.airchina.membercenter.equity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class UserEquityActivity_ViewBinding<T extends UserEquityActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public UserEquityActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_view_equal = Utils.findRequiredViewAsType(source, R.id.recycler_view_equal, "field 'recycler_view_equal'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Cleared after super.unbind so the activity holds no view once unbound.
        target.recycler_view_equal = null;
    }
}
