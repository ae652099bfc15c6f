/*
 * Fills the fragment's view fields with views found by id under a root view, and clears them
 * again. The constructor looks up all seven views, and each lookup fails if its view is missing or
 * of the wrong type. unbind sets the fields to null and may run only once.
 */
package com.zalnolia.talrarix.travelservice.meal_service.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

public class MealServiceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private MealServiceFragment target;

    @UiThread
    public MealServiceFragment_ViewBinding(MealServiceFragment target, View source) {
        this.target = target;

        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.menuView = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menuView'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleParent = Utils.findRequiredView(source, R.id.title_parent, "field 'titleParent'");
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", EmptyView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MealServiceFragment target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding stops holding the fragment.
        this.target = null;

        target.tvNotice = null;
        target.menuView = null;
        target.recyclerView = null;
        target.titleParent = null;
        target.titleContent = null;
        target.llEmpty = null;
        target.clContent = null;
    }
}
