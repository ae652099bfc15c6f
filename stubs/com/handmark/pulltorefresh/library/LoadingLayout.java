// Stand-in for Android-PullToRefresh's LoadingLayout (the library is not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The header or footer row of a PullToRefreshBase: an image, the state text and the last-updated text. */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final ImageView image;
    private final TextView label;
    private final TextView subLabel;
    /**
     * The default labels are fixed English text here; the library takes them from its string
     * resources.
     */
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence refreshingLabel = "Loading...";
    private CharSequence releaseLabel = "Release to refresh";

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        image.setVisibility(GONE);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        subLabel = new TextView(context);
        subLabel.setGravity(Gravity.CENTER);
        subLabel.setVisibility(GONE);
        addView(image);
        addView(label);
        addView(subLabel);
        pullToRefresh();
    }

    final void pullToRefresh() {
        label.setText(pullLabel);
    }

    final void releaseToRefresh() {
        label.setText(releaseLabel);
    }

    final void refreshing() {
        label.setText(refreshingLabel);
    }

    final CharSequence getLabelText() {
        return label.getText();
    }

    @Override
    public void setLastUpdatedLabel(CharSequence text) {
        subLabel.setText(text);
        subLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        image.setImageDrawable(drawable);
        image.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // The shown text changes at once if it was the pull label; the library's setter only
        // stores the new label, which shows at the next state change.
        boolean showing = TextUtils.equals(label.getText(), this.pullLabel);
        this.pullLabel = pullLabel;
        if (showing) {
            label.setText(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        boolean showing = TextUtils.equals(label.getText(), this.refreshingLabel);
        this.refreshingLabel = refreshingLabel;
        if (showing) {
            label.setText(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        boolean showing = TextUtils.equals(label.getText(), this.releaseLabel);
        this.releaseLabel = releaseLabel;
        if (showing) {
            label.setText(releaseLabel);
        }
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        label.setTypeface(tf);
    }
}
