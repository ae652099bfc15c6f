/*
 * Butterknife binding for the note dialog: it assigns the web view, the two buttons and the
 * divider line to the fragment's fields, and attaches click listeners to the left, right and close
 * views that forward to the fragment's onClick. unbind releases those fields and listeners again.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirRailTransportNoteFragment_ViewBinding implements Unbinder {
    private AirRailTransportNoteFragment target;

    /**
     * These references are kept only so that unbind can detach the listeners set in the
     * constructor.
     */
    private View closeView;
    private View leftView;
    private View rightView;

    @UiThread
    public AirRailTransportNoteFragment_ViewBinding(AirRailTransportNoteFragment target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The description names both the field and the method, so if the view is missing the
        // thrown message points at both.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftView = view;
        // Butterknife's debouncing listener ignores taps that follow too soon after one it just
        // handled; each handler places the instrumentation enter and exit calls around onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The close icon has no field in the fragment, so closeView is its only reference.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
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
        AirRailTransportNoteFragment target = this.target;
        // Calling unbind a second time fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvLeft = null;
        target.viewLine = null;
        target.tvRight = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks into the fragment.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
