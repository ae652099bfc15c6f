/*
 * Wires the views of CompensateBankImageActivity's layout into the activity's fields and click
 * handler, and later undoes that wiring. The constructor looks up five views under source and
 * fails at once if an id is missing or a view has the wrong type. It attaches debounced listeners
 * to the submit button and the image-info text, and both listeners end in target.onClick. unbind
 * may run only once; after it, the fields are null and both listeners are detached.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CompensateBankImageActivity_ViewBinding implements Unbinder {
    private CompensateBankImageActivity target;

    /**
     * Kept only so unbind can detach the listener; viewToolbarRight holds the
     * tv_compensate_image_info view for the same reason.
     */
    private View viewSubmit;
    private View viewToolbarRight;

    @UiThread
    public CompensateBankImageActivity_ViewBinding(final CompensateBankImageActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // btn_submit is looked up once and used twice: it is cast into the activity's field and it
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        viewSubmit = view;
        // Each click sits between the instrumentation enter and exit calls. Both listeners pass
        // the clicked view to the same onClick, which must tell the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_compensate_image_info, "method 'onClick'");
        viewToolbarRight = view;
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
        CompensateBankImageActivity target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws rather than
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
        target.btn_submit = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
    }
}
