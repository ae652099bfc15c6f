package com.zalnolia.talrarix.find.snapshot.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

/**
 * ButterKnife binding for SnapRecommendFragment. The constructor assigns the single required list
 * view, and unbind() clears it, throwing if the bindings were already cleared.
 */
public class SnapRecommendFragment_ViewBinding implements Unbinder {
    private SnapRecommendFragment target;

    @UiThread
    public SnapRecommendFragment_ViewBinding(SnapRecommendFragment target, View source) {
        this.target = target;

        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapRecommendFragment target = this.target;
        // target is null only after an earlier unbind(), so a repeated call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recommend = null;
    }
}
