/*
 * Binds the MelvoTiaActivity layout's views into the activity's fields and attaches one shared
 * debounced listener to three clickable text views. The activity's onClick tells the three apart
 * by the view it receives. The constructor keeps its own references to the clickable views so that
 * unbind can detach their listeners after the activity's fields are nulled. unbind works once
 * only: it clears the stored activity first, so a second call throws.
 */
package com.zalnolia.talrarix.find.double_subcard.activity;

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

import com.zalnolia.talrarix.R;

/**
 * Puts the layout views into the activity's fields and routes the instruction and sort clicks to
 * onClick.
 */
public class MelvoTiaActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind checks this field to detect a repeated call.
     */
    private MelvoTiaActivity activity;
    /**
     * Holds the clickable views separately from the activity's fields, which unbind nulls before
     * it removes the listeners.
     */
    private View rightView;
    private View sortPriceView;
    private View sortIssuedView;

    @UiThread
    public MelvoTiaActivity_ViewBinding(final MelvoTiaActivity activity, View source) {
        this.activity = activity;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
            "field 'toolbar'", Toolbar.class);
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back,
            "field 'iv_toolbar_back'", ImageView.class);
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title,
            "field 'tv_toolbar_title'", TextView.class);
        activity.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view,
            "field 'recycle_view'", RecyclerView.class);
        // Repeat clicks in quick succession are dropped.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        };
        // The view is looked up once and then cast, because the same view fills a field and also
        // takes the click binding.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        activity.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tv_sort_price' and method 'onClick'");
        activity.tv_sort_price = Utils.castView(view, R.id.tv_sort_price, "field 'tv_sort_price'", TextView.class);
        sortPriceView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.tv_sort_issued, "field 'tv_sort_issued' and method 'onClick'");
        activity.tv_sort_issued = Utils.castView(view, R.id.tv_sort_issued, "field 'tv_sort_issued'", TextView.class);
        sortIssuedView = view;
        view.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local and the stored reference is cleared before the fields
        // are nulled, so a repeated call fails at the check.
        MelvoTiaActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbar = null;
        activity.iv_toolbar_back = null;
        activity.tv_toolbar_title = null;
        activity.tv_right = null;
        activity.tv_sort_price = null;
        activity.tv_sort_issued = null;
        activity.recycle_view = null;

        // Removing each listener also drops the listener's reference to the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        sortPriceView.setOnClickListener(null);
        sortPriceView = null;
        sortIssuedView.setOnClickListener(null);
        sortIssuedView = null;
    }
}
