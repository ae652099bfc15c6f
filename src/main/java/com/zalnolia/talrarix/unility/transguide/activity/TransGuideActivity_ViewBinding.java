/*
 * Binds TransGuideActivity's ten view fields from a source view and gives the check-in field, the
 * luggage field and the start button click listeners that all call the activity's onClick. The
 * constructor must run before the activity reads these fields. The three clickable views are kept
 * so that unbind can detach their listeners. unbind nulls every field and the target, so calling
 * it twice throws IllegalStateException.
 */
package com.zalnolia.talrarix.unility.transguide.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirClickEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirFlightDateEditText;

public class TransGuideActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks the bindings as already cleared.
     */
    private TransGuideActivity target;
    /**
     * This field and the two below are held only so unbind can remove the listeners set on those
     * views.
     */
    private View checkinView;
    private View pkgView;
    private View startGuideView;

    @UiThread
    public TransGuideActivity_ViewBinding(final TransGuideActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_start_flightno = Utils.findRequiredViewAsType(source, R.id.et_start_flightno, "field 'et_start_flightno'", AirEnglishNumberEditText.class);
        target.et_trans_flightno = Utils.findRequiredViewAsType(source, R.id.et_trans_flightno, "field 'et_trans_flightno'", AirEnglishNumberEditText.class);
        target.et_trans_date = Utils.findRequiredViewAsType(source, R.id.et_trans_date, "field 'et_trans_date'", AirFlightDateEditText.class);
        target.et_start_date = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'et_start_date'", AirFlightDateEditText.class);
        // The local view variable is reused for all three clickable views. Each one is stored in
        // its own field before the variable is reassigned; otherwise unbind could reach only the
        // last of them.
        View view = Utils.findRequiredView(source, R.id.et_checkin, "field 'et_checkin' and method 'onClick'");
        target.et_checkin = Utils.castView(view, R.id.et_checkin, "field 'et_checkin'", AirClickEditText.class);
        checkinView = view;
        // The three listeners are identical apart from their view, because target.onClick picks
        // its action by view id. Debouncing collapses rapid repeat taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit bracket the activity's handler; exit is skipped if onClick
                // throws.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_pkg, "field 'et_pkg' and method 'onClick'");
        target.et_pkg = Utils.castView(view, R.id.et_pkg, "field 'et_pkg'", AirClickEditText.class);
        pkgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_guide, "field 'btn_start_guide' and method 'onClick'");
        target.btn_start_guide = Utils.castView(view, R.id.btn_start_guide, "field 'btn_start_guide'", Button.class);
        startGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransGuideActivity target = this.target;
        // The target is read and nulled before any field is cleared, so a repeated call fails at
        // this check instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_start_flightno = null;
        target.et_trans_flightno = null;
        target.et_trans_date = null;
        target.et_start_date = null;
        target.et_checkin = null;
        target.et_pkg = null;
        target.btn_start_guide = null;

        // Detaching each listener drops the anonymous listener's captured reference to the
        // activity.
        checkinView.setOnClickListener(null);
        checkinView = null;
        pkgView.setOnClickListener(null);
        pkgView = null;
        startGuideView.setOnClickListener(null);
        startGuideView = null;
    }
}
