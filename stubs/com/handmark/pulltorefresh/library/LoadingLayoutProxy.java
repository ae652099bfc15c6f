// Stand-in for Android-PullToRefresh's LoadingLayoutProxy (the library is not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashSet;

/** Passes each label change on to the header and/or footer LoadingLayout it was made for. */
public class LoadingLayoutProxy implements ILoadingLayout {
    /**
     * The header and footer are updated in the order they were added, whereas the library keeps
     * them in a HashSet with no set order.
     */
    private final LinkedHashSet<LoadingLayout> layouts = new LinkedHashSet<>();

    void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        for (LoadingLayout layout : layouts) {
            layout.setLoadingDrawable(drawable);
        }
    }

    @Override
    public void setPullLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setPullLabel(label);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setReleaseLabel(label);
        }
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        for (LoadingLayout layout : layouts) {
            layout.setTextTypeface(tf);
        }
    }
}
