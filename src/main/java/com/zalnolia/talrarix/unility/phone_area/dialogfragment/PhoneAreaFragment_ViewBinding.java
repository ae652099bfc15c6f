/*
 * Binds PhoneAreaFragment's twelve view fields to views in the given root by id and routes clicks
 * on the clear and cancel views to the fragment's onClick. Each lookup throws if its view is
 * missing or of the wrong type, so the layout must contain all twelve ids. The two clickable views
 * are kept so that unbind can remove their listeners. Unbind clears every field and throws
 * IllegalStateException if it is called a second time.
 */
package com.zalnolia.talrarix.unility.phone_area.dialogfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;

public class PhoneAreaFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null check is what makes a second unbind throw.
     */
    private PhoneAreaFragment target;
    /**
     * Kept only so that unbind can detach the click listeners from these two views.
     */
    private View viewIvClearData;
    private View viewTvCancelSearch;

    @UiThread
    public PhoneAreaFragment_ViewBinding(final PhoneAreaFragment phoneAreaFragment, View view) {
        this.target = phoneAreaFragment;
        phoneAreaFragment.iv_toolbar_back = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        phoneAreaFragment.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        phoneAreaFragment.tv_toolbar_title = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        phoneAreaFragment.et_search = (EditText) Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", EditText.class);
        // findRequiredView followed by castView is used here because the raw View is also needed
        // to attach the listener; the description string names both the field and the method for
        // error messages.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
        phoneAreaFragment.iv_clear_data = (ImageView) Utils.castView(findRequiredView, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
        this.viewIvClearData = findRequiredView;
        // The debouncing listener calls doClick, which passes the view to the fragment's onClick,
        // wrapped in the instrumentation enter and exit hooks.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                phoneAreaFragment.onClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_cancel_search, "field 'tv_cancel_search' and method 'onClick'");
        phoneAreaFragment.tv_cancel_search = (TextView) Utils.castView(findRequiredView2, R.id.tv_cancel_search, "field 'tv_cancel_search'", TextView.class);
        this.viewTvCancelSearch = findRequiredView2;
        // The cancel view gets the same routing; both listeners reach one onClick, which tells
        // them apart by view id.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                phoneAreaFragment.onClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        phoneAreaFragment.tv_overlay = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
        phoneAreaFragment.rl_search_view = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_search_view, "field 'rl_search_view'", RelativeLayout.class);
        phoneAreaFragment.recyclerview_nation = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerview_nation, "field 'recyclerview_nation'", RecyclerView.class);
        phoneAreaFragment.recyclerview_search = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerview_search, "field 'recyclerview_search'", RecyclerView.class);
        phoneAreaFragment.slideindexbar_ralsanex = (SideIndexBar) Utils.findRequiredViewAsType(view, R.id.slideindexbar_ralsanex, "field 'slideindexbar_ralsanex'", SideIndexBar.class);
        phoneAreaFragment.rl_search_content = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_search_content, "field 'rl_search_content'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PhoneAreaFragment phoneAreaFragment = this.target;
        if (phoneAreaFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, which marks this binding as spent.
        this.target = null;
        phoneAreaFragment.iv_toolbar_back = null;
        phoneAreaFragment.toolbar = null;
        phoneAreaFragment.tv_toolbar_title = null;
        phoneAreaFragment.et_search = null;
        phoneAreaFragment.iv_clear_data = null;
        phoneAreaFragment.tv_cancel_search = null;
        phoneAreaFragment.tv_overlay = null;
        phoneAreaFragment.rl_search_view = null;
        phoneAreaFragment.recyclerview_nation = null;
        phoneAreaFragment.recyclerview_search = null;
        phoneAreaFragment.slideindexbar_ralsanex = null;
        phoneAreaFragment.rl_search_content = null;
        // Listeners are removed through the stored views, because the fragment's matching fields
        // were already set to null above.
        this.viewIvClearData.setOnClickListener(null);
        this.viewIvClearData = null;
        this.viewTvCancelSearch.setOnClickListener(null);
        this.viewTvCancelSearch = null;
    }
}
