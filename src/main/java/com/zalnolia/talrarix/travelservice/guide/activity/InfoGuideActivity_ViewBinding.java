/*
 * Binds the views of an InfoGuideActivity layout to the activity's fields and sends clicks on
 * twenty views to its single onClick(View) method. The constructor looks up each required view in
 * source and assigns eight of them to fields on the target. It also stores every clickable view in
 * a field of its own, so unbind can later detach its listener. Each listener is a
 * DebouncingOnClickListener whose doClick wraps target.onClick between NBS instrumentation enter
 * and exit calls. unbind undoes all of this once: it drops the target, nulls the eight fields and
 * removes the twenty listeners, and a second call throws.
 */
package com.zalnolia.talrarix.travelservice.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;

public class InfoGuideActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bindings. It is non-null from the constructor until unbind,
     * and unbind treats null as the sign of a repeated call.
     */
    private InfoGuideActivity target;

    /**
     * Each of these twenty fields keeps one view that got a click listener, so unbind can detach
     * it. The constructor assigns them and unbind clears them in the same order, and none is null
     * between those two calls.
     */
    private View view2131366931;
    private View view2131366759;
    private View view2131367472;
    private View view2131367414;
    private View view2131367348;
    private View view2131365677;
    private View view2131365454;
    private View view2131366823;
    private View view2131367616;
    private View view2131365288;
    private View view2131365287;
    private View view2131365284;
    private View view2131367862;
    private View view2131366065;
    private View view2131367823;
    private View view2131366031;
    private View view2131367424;
    private View view2131365473;
    private View view2131366038;
    private View view2131365453;

    /**
     * Must run on the main thread, because it reads the view tree and installs listeners. source
     * is the root searched for every ID. A missing ID makes the lookup throw with the quoted
     * description, so binding stops at the first absent view and no later view is bound.
     */
    @UiThread
    public InfoGuideActivity_ViewBinding(final InfoGuideActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup. Each found view is copied into its own field right
        // away, before the next lookup overwrites the local.
        View view;
        // Views used only as fields are looked up and cast in one step, with no listener attached.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Views that are both a field and a click target are found once and then cast, so the
        // field and the listener refer to the same View object.
        view = Utils.findRequiredView(source, R.id.tv_plane_delay, "field 'tv_plane_delay' and method 'onClick'");
        // castView checks the found view against TextView and fails with the field description if
        // the layout holds another type.
        target.tv_plane_delay = Utils.castView(view, R.id.tv_plane_delay, "field 'tv_plane_delay'", TextView.class);
        view2131366931 = view;
        // The debouncing listener ignores clicks until a runnable posted to the main thread turns
        // it back on. A second tap in the same pass of the main loop therefore never reaches
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the activity handler, so the recorded click
                // spans exactly the time onClick takes.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // All twenty listeners call the same target.onClick. The activity must tell the
                // views apart by p0, the clicked view, for example by its ID.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_normal, "field 'tv_not_normal' and method 'onClick'");
        target.tv_not_normal = Utils.castView(view, R.id.tv_not_normal, "field 'tv_not_normal'", TextView.class);
        view2131366759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_student_share, "field 'tv_student_share' and method 'onClick'");
        target.tv_student_share = Utils.castView(view, R.id.tv_student_share, "field 'tv_student_share'", TextView.class);
        view2131367472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_special_assistance, "field 'tv_special_assistance' and method 'onClick'");
        // This view and tv_service_promise are cast to SimpleTextView rather than TextView,
        // matching their declared field types on the activity.
        target.tv_special_assistance = Utils.castView(view, R.id.tv_special_assistance, "field 'tv_special_assistance'", SimpleTextView.class);
        view2131367414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_promise, "field 'tv_service_promise' and method 'onClick'");
        target.tv_service_promise = Utils.castView(view, R.id.tv_service_promise, "field 'tv_service_promise'", SimpleTextView.class);
        view2131367348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // From here on the views have no field on the target. The description names only the
        // method, and each view is kept only in its own binding field so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_induction_national, "method 'onClick'");
        view2131365677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bgct, "method 'onClick'");
        view2131365454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xlxx, "method 'onClick'");
        view2131366823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transport_conditions, "method 'onClick'");
        view2131367616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jxjs, "method 'onClick'");
        view2131365288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hzgy, "method 'onClick'");
        view2131365287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hkhb, "method 'onClick'");
        view2131365284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_global_sales, "method 'onClick'");
        view2131367862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mdzn, "method 'onClick'");
        view2131366065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qzxx, "method 'onClick'");
        view2131367823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dydcz, "method 'onClick'");
        view2131366031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_star_alliance, "method 'onClick'");
        view2131367424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_tips, "method 'onClick'");
        view2131365473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gxjz, "method 'onClick'");
        view2131366038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_boarding_card, "method 'onClick'");
        view2131365453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, since only this code clears
     * these fields and listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is nulled. A second unbind then sees
        // null and throws instead of clearing twice.
        InfoGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the eight fields drops the activity's references to the bound views. The fifteen
        // click-only views were never stored on the activity.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_plane_delay = null;
        target.tv_not_normal = null;
        target.tv_student_share = null;
        target.tv_special_assistance = null;
        target.tv_service_promise = null;

        // Each clicked view loses its listener before its field is nulled. The anonymous listeners
        // capture target, so without this step a click after unbind would still reach the
        // activity.
        view2131366931.setOnClickListener(null);
        view2131366931 = null;
        view2131366759.setOnClickListener(null);
        view2131366759 = null;
        view2131367472.setOnClickListener(null);
        view2131367472 = null;
        view2131367414.setOnClickListener(null);
        view2131367414 = null;
        view2131367348.setOnClickListener(null);
        view2131367348 = null;
        view2131365677.setOnClickListener(null);
        view2131365677 = null;
        view2131365454.setOnClickListener(null);
        view2131365454 = null;
        view2131366823.setOnClickListener(null);
        view2131366823 = null;
        view2131367616.setOnClickListener(null);
        view2131367616 = null;
        view2131365288.setOnClickListener(null);
        view2131365288 = null;
        view2131365287.setOnClickListener(null);
        view2131365287 = null;
        view2131365284.setOnClickListener(null);
        view2131365284 = null;
        view2131367862.setOnClickListener(null);
        view2131367862 = null;
        view2131366065.setOnClickListener(null);
        view2131366065 = null;
        view2131367823.setOnClickListener(null);
        view2131367823 = null;
        view2131366031.setOnClickListener(null);
        view2131366031 = null;
        view2131367424.setOnClickListener(null);
        view2131367424 = null;
        view2131365473.setOnClickListener(null);
        view2131365473 = null;
        view2131366038.setOnClickListener(null);
        view2131366038 = null;
        view2131365453.setOnClickListener(null);
        view2131365453 = null;
    }
}
