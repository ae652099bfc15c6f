/*
 * Wires DialogProvinceCityFragment to its layout. The title, indicator and view pager are looked
 * up into its fields. The close icon and the view_match_parent view get debouncing click listeners
 * that call the fragment's onClick between instrumentation enter and exit calls. unbind undoes
 * this, and it may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.tendcloud.dot.DotOnclickListener;

public class DialogProvinceCityFragment_ViewBinding<T extends DialogProvinceCityFragment> implements Unbinder {
    protected T target;
    /**
     * These are kept so unbind can replace their click listeners.
     */
    private View closeDialogView;
    private View matchParentView;

    /**
     * t is final so the anonymous click listeners can call t.onClick().
     */
    public DialogProvinceCityFragment_ViewBinding(final T t, View source) {
        this.target = t;

        t.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        t.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        t.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
        closeDialogView = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled, so a double tap runs onClick once.
        closeDialogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                t.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        matchParentView = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
        matchParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                t.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");


        t.tvTitle = null;
        t.magicIndicator = null;
        t.viewPager = null;

        // Replaces each click listener, which holds the fragment, before the view reference is
        // dropped.
        closeDialogView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        closeDialogView = null;
        matchParentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        matchParentView = null;


        // Clearing target makes a second unbind throw.
        this.target = null;
    }
}
