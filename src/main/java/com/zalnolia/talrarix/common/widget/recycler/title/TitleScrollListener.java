/*
 * Keeps a pinned title bar above a list in step with the rows scrolled past. TitleAdapter gives it
 * the adapter on attach. On each scroll it finds the row under the bar and shows that row's title,
 * pushing the bar up as the next group's header reaches it. The enabled and forceShown flags
 * decide whether scrolling may change the bar's visibility.
 */
package com.zalnolia.talrarix.common.widget.recycler.title;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.StringUtils;

import app.item.TitledItem;

public class TitleScrollListener<T extends TitledItem> extends RecyclerView.OnScrollListener {

    private TitleAdapter<T> adapter;
    private View container;
    private TextView titleText;
    private boolean forceShown;
    private boolean enabled;
    /**
     * This holds the last queued title update. Each postTitle call replaces it, so only the newest
     * title is applied.
     */
    private Runnable pendingTitleUpdate;

    public TitleScrollListener(View container, TextView titleText) {
        this(container, titleText, false, true);
    }

    public TitleScrollListener(View container, TextView titleText, boolean forceShown, boolean enabled) {
        this.container = container;
        this.titleText = titleText;
        this.forceShown = forceShown;
        this.enabled = enabled;
        // When forceShown is true and enabled is false, the bar ends up hidden, because GONE is
        // set after VISIBLE.
        if (forceShown) {
            container.setVisibility(View.VISIBLE);
        }
        if (!enabled) {
            container.setVisibility(View.GONE);
        }
        container.setOnClickListener(v -> onContainerClick(v));
    }

    private void setTitleText(String title) {
        titleText.setText(title);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAdapter(TitleAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setForceShown(boolean forceShown) {
        // Calls are ignored while disabled, so a disabled bar stays hidden.
        if (this.enabled) {
            this.forceShown = forceShown;
            container.setVisibility(forceShown ? View.VISIBLE : View.GONE);
        }
    }

    public void postTitle(String title) {
        if (enabled) {
            // A queued update that has not run yet is dropped, so quick successive posts cannot be
            // applied out of order.
            if (pendingTitleUpdate != null) {
                titleText.removeCallbacks(pendingTitleUpdate);
            }
            pendingTitleUpdate = () -> setTitleText(title);
            titleText.post(pendingTitleUpdate);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            container.setVisibility(View.GONE);
        }
    }

    public void updateVisibility(boolean show) {
        // A forced bar keeps its visibility whatever the scroll does.
        if (enabled && !forceShown) {
            container.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        try {
            if (enabled && (adapter.getDataCount() > 0)) {
                updateVisibility(true);
                // The probe is one pixel below the bar's height, which finds the row the bar
                // currently covers.
                View stickyInfoView = recyclerView.findChildViewUnder(0, container.getMeasuredHeight() + 1);
                if (stickyInfoView != null) {
                    int childIndex = recyclerView.getChildLayoutPosition(stickyInfoView);
                    // With an adapter header, the layout position is shifted down by one and
                    // clamped at 0 to get a data index.
                    if (adapter.hasHeader()) {
                        childIndex = Math.max(0, childIndex - 1);
                    }
                    if (childIndex != 0 && StringUtils.contentEquals2(adapter.getItem(childIndex).getTitle(), adapter.getItem(childIndex - 1).getTitle())) {
                        titleText.setText(adapter.getItem(childIndex).getTitle());
                        container.setTranslationY(0);
                    } else if (childIndex > 0 && stickyInfoView.getTop() > 0 && stickyInfoView.getTop() <= container.getMeasuredHeight()) {
                        titleText.setText(adapter.getItem(childIndex - 1).getTitle());
                        container.setTranslationY(stickyInfoView.getTop() - container.getMeasuredHeight());
                    } else {
                        titleText.setText(adapter.getItem(childIndex).getTitle());
                        container.setTranslationY(0);
                    }
                }
            } else {
                updateVisibility(false);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    private static void onContainerClick(View v) {
    }
}
