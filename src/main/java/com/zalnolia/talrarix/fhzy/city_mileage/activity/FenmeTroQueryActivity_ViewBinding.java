/*
 * Binds the views of a FenmeTroQueryActivity from a source view by resource id, stores them in the
 * activity's fields, and routes clicks on seven views to its onViewClick. Each click listener is a
 * DebouncingOnClickListener whose doClick wraps that call with NBS click enter and exit hooks.
 * References to the clickable views are kept so unbind can detach their listeners. Bindings are
 * set up in the constructor and can be released once; a second unbind throws.
 */
package com.zalnolia.talrarix.fhzy.city_mileage.activity;

import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;

public class FenmeTroQueryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks bindings already released.
     */
    private FenmeTroQueryActivity target;

    /**
     * One reference per view given a click listener, kept only so unbind can remove that listener.
     */
    private View view2131362922;
    private View view2131362846;
    private View view2131362248;
    private View view2131362826;
    private View view2131362825;
    private View view2131365755;
    private View view2131363510;

    /**
     * Looks up each required view and casts it where an activity field receives it; a missing view
     * or wrong type makes findRequiredView or castView throw, with the quoted description naming
     * the field or method involved.
     */
    @UiThread
    public FenmeTroQueryActivity_ViewBinding(FenmeTroQueryActivity target, View source) {
        this.target = target;

        View view;
        // The origin field is both bound and clickable, so its reference is kept for unbind; the
        // next six views follow the same pattern where they have a listener.
        view = Utils.findRequiredView(source, R.id.et_start_air_port, "field 'et_start_air_port' and method 'onViewClick'");
        target.et_start_air_port = Utils.castView(view, R.id.et_start_air_port, "field 'et_start_air_port'", AirEditText.class);
        view2131362922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Enter and exit bracket the activity handler so the click is recorded around
                // onViewClick.
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_air_port, "field 'et_end_air_port' and method 'onViewClick'");
        target.et_end_air_port = Utils.castView(view, R.id.et_end_air_port, "field 'et_end_air_port'", AirRightEditText.class);
        view2131362846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_flight_dynamics, "field 'btn_submit_flight_dynamics' and method 'onViewClick'");
        target.btn_submit_flight_dynamics = Utils.castView(view, R.id.btn_submit_flight_dynamics, "field 'btn_submit_flight_dynamics'", Button.class);
        view2131362248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These four views are only bound, with no click listener, so they need no stored
        // reference.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.et_city_mileage_flight_no = Utils.findRequiredViewAsType(source, R.id.et_city_mileage_flight_no, "field 'et_city_mileage_flight_no'", AirEditText.class);
        view = Utils.findRequiredView(source, R.id.et_city_mileage_date, "field 'et_city_mileage_date' and method 'onViewClick'");
        target.et_city_mileage_date = Utils.castView(view, R.id.et_city_mileage_date, "field 'et_city_mileage_date'", AirEditText.class);
        view2131362826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_city_mileage_card_level, "field 'et_city_mileage_card_level' and method 'onViewClick'");
        target.et_city_mileage_card_level = Utils.castView(view, R.id.et_city_mileage_card_level, "field 'et_city_mileage_card_level'", AirEditText.class);
        view2131362825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The service class field is also bound without a listener; its reveal and clearing are
        // handled in the activity.
        target.et_city_mileage_service_class = Utils.findRequiredViewAsType(source, R.id.et_city_mileage_service_class, "field 'et_city_mileage_service_class'", AirEditText.class);
        // tv_share and iv_swap get click listeners but no activity field, so the stored references
        // are the only handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClick'");
        view2131365755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_swap, "method 'onViewClick'");
        view2131363510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FenmeTroQueryActivity target = this.target;
        // Reading and nulling target first makes a second unbind fail fast instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled so the views are no longer reachable through the activity
        // after unbind.
        target.et_start_air_port = null;
        target.et_end_air_port = null;
        target.btn_submit_flight_dynamics = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.et_city_mileage_flight_no = null;
        target.et_city_mileage_date = null;
        target.et_city_mileage_card_level = null;
        target.et_city_mileage_service_class = null;

        // Each stored view loses its listener, which also drops that listener's hold on target,
        // and then the reference is cleared.
        view2131362922.setOnClickListener(null);
        view2131362922 = null;
        view2131362846.setOnClickListener(null);
        view2131362846 = null;
        view2131362248.setOnClickListener(null);
        view2131362248 = null;
        view2131362826.setOnClickListener(null);
        view2131362826 = null;
        view2131362825.setOnClickListener(null);
        view2131362825 = null;
        view2131365755.setOnClickListener(null);
        view2131365755 = null;
        view2131363510.setOnClickListener(null);
        view2131363510 = null;
    }
}
