/*
 * Binds the views of AirportFragment from a source view in the Butter Knife style: the constructor
 * looks up each required view by id, casts it to its expected widget type and assigns it to the
 * fragment's field. Two of those views, the clear-data icon and the cancel-search text, also get
 * click listeners that forward to the fragment's single onClick. unbind must be called once after
 * binding; it nulls every field, detaches both listeners and releases the fragment.
 */
package com.zalnolia.talrarix.unility.airport.dialogfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class AirportFragment_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can reach the fragment's fields; unbind sets it to null, which is how a
     * second unbind is detected.
     */
    private AirportFragment target;

    /**
     * Kept because unbind has to remove the listener that the constructor attached to this view.
     */
    private View clearDataView;

    /**
     * Same role as clearDataView, for the cancel-search view.
     */
    private View cancelSearchView;

    /**
     * Each lookup fails with an exception naming the field in its description string if the id is
     * missing from the source hierarchy, so the layout must contain every id used here.
     */
    @UiThread
    public AirportFragment_ViewBinding(final AirportFragment target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // The view is looked up once and reused for the typed field, for the kept reference and
        // for the listener.
        view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
        target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
        clearDataView = view;
        // The debouncing listener suppresses rapid repeated clicks, so doClick runs once per burst
        // rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the fragment's handler; both listeners call the
                // same onClick, so it has to tell the two views apart by v.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tv_cancel_search' and method 'onClick'");
        target.tv_cancel_search = Utils.castView(view, R.id.tv_cancel_search, "field 'tv_cancel_search'", TextView.class);
        cancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_overlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
        target.rl_search_view = Utils.findRequiredViewAsType(source, R.id.rl_search_view, "field 'rl_search_view'", RelativeLayout.class);
        target.recyclerview_nation = Utils.findRequiredViewAsType(source, R.id.recyclerview_nation, "field 'recyclerview_nation'", RecyclerView.class);
        target.recyclerview_search = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'recyclerview_search'", RecyclerView.class);
        target.slideindexbar_ralsanex = Utils.findRequiredViewAsType(source, R.id.slideindexbar_ralsanex, "field 'slideindexbar_ralsanex'", SideIndexBar.class);
        target.rl_search_content = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rl_search_content'", RelativeLayout.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    /**
     * target is cleared before the fields, so calling unbind twice throws instead of silently
     * doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        AirportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_search = null;
        target.iv_clear_data = null;
        target.tv_cancel_search = null;
        target.tv_overlay = null;
        target.rl_search_view = null;
        target.recyclerview_nation = null;
        target.recyclerview_search = null;
        target.slideindexbar_ralsanex = null;
        target.rl_search_content = null;
        target.magic_indicator = null;
        target.view_pager = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer point back to the fragment.
        clearDataView.setOnClickListener(null);
        clearDataView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
    }
}
