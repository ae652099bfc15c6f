/*
 * Binds six views of MibeRioResultActivity to its public fields and sends taps on the right
 * toolbar icon and on the left icon to onViewClick. unbind clears the fields and both listeners.
 * Missing views fail at construction, and a second unbind throws.
 */
package com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class MibeRioResultActivity_ViewBinding implements Unbinder {
    private MibeRioResultActivity target;

    /**
     * Holds the left icon. It has no field on the activity and is kept only so unbind can detach
     * its listener.
     */
    private View view2131362227;
    /**
     * Holds the right toolbar icon, which is both a bound field and a click source.
     */
    private View view2131363600;

    @UiThread
    public MibeRioResultActivity_ViewBinding(final MibeRioResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source lacks the id or the view has another type, so
        // each of these views must be in the activity's layout.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        view2131363600 = view;
        // DebouncingOnClickListener drops a tap that follows another too closely, so one tap saves
        // or shares only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        // The coordinator id comes from another library's R class, not from the app's own R. The
        // view is bound as a plain View.
        target.coordinator = Utils.findRequiredView(source, com.huawei.hms.R.id.coordinator, "field 'coordinator'");
        // This lookup binds no field. The view is found only to attach onViewClick, and it must
        // still exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_icon_left, "method 'onViewClick'");
        view2131362227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MibeRioResultActivity target = this.target;
        // A second call throws because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.ll_parent = null;
        target.coordinator = null;

        // Both listeners are removed so the stored views stop referring to the activity after
        // unbind.
        view2131363600.setOnClickListener(null);
        view2131363600 = null;
        view2131362227.setOnClickListener(null);
        view2131362227 = null;
    }
}
