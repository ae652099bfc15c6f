/*
 * Binds AddLowPriceReminderFragment's views in the Butter Knife pattern and routes clicks on eight
 * of them to onViewClick. The constructor finds each required view in source, casts it into the
 * target's field and keeps its own reference to every clickable view. It then installs a
 * debouncing listener whose dispatch is bracketed by instrumentation enter and exit calls. unbind
 * nulls the target's view fields and detaches every listener, and a second call throws.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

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

import com.huawei.hms.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;

public class AddLowPriceReminderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses its null state to refuse a
     * repeated call.
     */
    private AddLowPriceReminderFragment target;

    /**
     * The clickable views are held here as well as in the target, because unbind nulls the
     * target's fields before it detaches their listeners.
     */
    private View depDateView;
    private View arrDateView;
    private View priceView;
    private View dstView;
    private View orgView;
    private View travelTypeView;
    private View submitView;
    private View rightView;

    /**
     * Must run on the UI thread, after the fragment's layout has been inflated into source; a
     * required view that is missing or of the wrong type makes binding fail at once.
     */
    @UiThread
    public AddLowPriceReminderFragment_ViewBinding(final AddLowPriceReminderFragment target, View source) {
        this.target = target;

        // Reused temporary for each clickable view between lookup, cast and listener setup.
        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The error text names both the field and onViewClick, so a missing view points at both
        // bindings.
        view = Utils.findRequiredView(source, R.id.et_low_reminder_dep_date, "field 'et_low_reminder_dep_date' and method 'onViewClick'");
        target.et_low_reminder_dep_date = Utils.castView(view, R.id.et_low_reminder_dep_date, "field 'et_low_reminder_dep_date'", AirEditText.class);
        depDateView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
        // pickers or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Exit is only recorded when onViewClick returns normally, since the calls are not
                // in a finally block.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The arrival field follows the same find, cast, hold and listen sequence as departure.
        view = Utils.findRequiredView(source, R.id.et_low_reminder_arr_date, "field 'et_low_reminder_arr_date' and method 'onViewClick'");
        target.et_low_reminder_arr_date = Utils.castView(view, R.id.et_low_reminder_arr_date, "field 'et_low_reminder_arr_date'", AirEditText.class);
        arrDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_low_reminder_price, "field 'et_low_reminder_price' and method 'onViewClick'");
        target.et_low_reminder_price = Utils.castView(view, R.id.et_low_reminder_price, "field 'et_low_reminder_price'", AirEditText.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_low_reminder_dst, "field 'et_low_reminder_dst' and method 'onViewClick'");
        target.et_low_reminder_dst = Utils.castView(view, R.id.et_low_reminder_dst, "field 'et_low_reminder_dst'", AirEditText.class);
        dstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_low_reminder_org, "field 'et_low_reminder_org' and method 'onViewClick'");
        target.et_low_reminder_org = Utils.castView(view, R.id.et_low_reminder_org, "field 'et_low_reminder_org'", AirEditText.class);
        orgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_low_reminder_travel_type, "field 'et_low_reminder_travel_type' and method 'onViewClick'");
        target.et_low_reminder_travel_type = Utils.castView(view, R.id.et_low_reminder_travel_type, "field 'et_low_reminder_travel_type'", AirEditText.class);
        travelTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound as a Button, so the setEnabled calls in onTextChange act on this same instance.
        view = Utils.findRequiredView(source, R.id.btn_low_reminder_submit, "field 'btn_low_reminder_submit' and method 'onViewClick'");
        target.btn_low_reminder_submit = Utils.castView(view, R.id.btn_low_reminder_submit, "field 'btn_low_reminder_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tv_right also shares onViewClick, whose switch on the view id tells it apart from the
        // fields.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The coordinator is bound as a plain View with no cast and no click handler;
        // showParentLayout only toggles its visibility.
        target.ll_low_reminder_parent = Utils.findRequiredView(source, R.id.coordinator, "field 'll_low_reminder_parent'");
    }

    /**
     * The target is captured and nulled first, so a repeated call throws before touching any view.
     * The fields are nulled next, then listeners are detached through the held references.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddLowPriceReminderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.et_low_reminder_dep_date = null;
        target.et_low_reminder_arr_date = null;
        target.et_low_reminder_price = null;
        target.et_low_reminder_dst = null;
        target.et_low_reminder_org = null;
        target.et_low_reminder_travel_type = null;
        target.btn_low_reminder_submit = null;
        target.tv_right = null;
        target.ll_low_reminder_parent = null;

        // Uses the held references because the target's fields were already nulled above; each is
        // then dropped so this binding holds no views.
        depDateView.setOnClickListener(null);
        depDateView = null;
        arrDateView.setOnClickListener(null);
        arrDateView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        dstView.setOnClickListener(null);
        dstView = null;
        orgView.setOnClickListener(null);
        orgView = null;
        travelTypeView.setOnClickListener(null);
        travelTypeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
