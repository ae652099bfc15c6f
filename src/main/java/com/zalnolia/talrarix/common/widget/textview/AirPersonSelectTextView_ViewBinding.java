/*
 * Generated ButterKnife binding for AirPersonSelectTextView: it fills the four count and label
 * fields and attaches debounced click listeners to the infant title, the help label and the root
 * view. The two label listeners forward to onClick(View), the root listener to onClick(), each
 * wrapped in instrumentation enter and exit calls. The three views are kept so unbind can remove
 * their listeners.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirPersonSelectTextView_ViewBinding implements Unbinder {
    private AirPersonSelectTextView target;

    /**
     * Views holding listeners, kept only so unbind can detach them.
     */
    private View infoView;
    private View helpView;
    private View rootView;

    @UiThread
    public AirPersonSelectTextView_ViewBinding(AirPersonSelectTextView target, View source) {
        this.target = target;

        target.tv_person_adt = Utils.findRequiredViewAsType(source, R.id.tv_person_adt, "field 'tv_person_adt'", TextView.class);
        target.tv_person_child = Utils.findRequiredViewAsType(source, R.id.tv_person_child, "field 'tv_person_child'", TextView.class);
        target.tv_person_inf = Utils.findRequiredViewAsType(source, R.id.tv_person_inf, "field 'tv_person_inf'", TextView.class);
        // The same view serves as both field and click source, so it is looked up once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.tv_title_inf, "field 'tv_title_inf' and method 'onClick'");
        target.tv_title_inf = Utils.castView(view, R.id.tv_title_inf, "field 'tv_title_inf'", TextView.class);
        infoView = view;

        // ButterKnife's debouncer ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // tv_help has no field here, only the click method.
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
        helpView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // source is the root passed to ButterKnife.bind, the whole row, so this listener serves
        // clicks outside the two labels.
        view = source;
        rootView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);

                target.onClick();

                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirPersonSelectTextView target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_person_adt = null;
        target.tv_person_child = null;
        target.tv_person_inf = null;
        target.tv_title_inf = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the target.
        infoView.setOnClickListener(null);
        infoView = null;

        helpView.setOnClickListener(null);
        helpView = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
