/*
 * Binds the views of the travel-selection layout to fields of ChangeDateSelectTravelActivity and
 * sends taps on the add-travel button to its onViewClick. The activity's fields stay null until
 * this constructor sets them, so it must run before the activity uses any of them. A missing view
 * or wrong type makes the lookup fail. unbind undoes the work once, nulling each field and
 * detaching the listener.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class ChangeDateSelectTravelActivity_ViewBinding implements Unbinder {
    private ChangeDateSelectTravelActivity target;

    private View viewBtnAddTravel;

    @UiThread
    public ChangeDateSelectTravelActivity_ViewBinding(final ChangeDateSelectTravelActivity target, View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AlphaAppBarLayout.class);
        target.recycler_view_checkin_travel = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_travel, "field 'recycler_view_checkin_travel'", RecyclerView.class);
        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", AirImageView.class);
        target.tv_item_1_name = Utils.findRequiredViewAsType(source, R.id.tv_item_1_name, "field 'tv_item_1_name'", AirTextView.class);
        // The add-travel button is kept as a plain View, so no cast is made. Its click handler is
        // the only listener set here.
        view = Utils.findRequiredView(source, R.id.btn_add_travel, "field 'btn_add_travel' and method 'onViewClick'");
        target.btn_add_travel = view;
        viewBtnAddTravel = view;
        // Debounced so rapid taps do not open the add-travel screen several times. onViewClick
        // switches on the view id, and this button's id is the only case it handles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateSelectTravelActivity target = this.target;
        // Stops a second unbind, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.appBarLayout = null;
        target.recycler_view_checkin_travel = null;
        target.iv_item_1 = null;
        target.tv_item_1_name = null;
        target.btn_add_travel = null;

        // Detaching the listener after nulling the fields removes the button's last reference back
        // to the activity.
        viewBtnAddTravel.setOnClickListener(null);
        viewBtnAddTravel = null;
    }
}
