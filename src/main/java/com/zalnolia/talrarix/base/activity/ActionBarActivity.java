/*
 * Builds each screen's root as a RelativeLayout that stacks a toolbar at the top, the page's own
 * layout in the middle and an optional bottom view at the base, with BELOW and ABOVE rules holding
 * the page between them. Subclasses shape the root through createToolbar, createBottomView,
 * bindToolbarViews and onContentLayoutCreated. bindToolbarViews stores the toolbar's child views
 * in fields that the title setters and the back handler use later. Scroll distance passed to
 * updateToolbarAlpha fades the toolbar's white background in and out, and the soft keyboard is
 * hidden on finish and on destroy.
 */
package com.zalnolia.talrarix.base.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import app.mvp.MvpView;

import app.util.KeyboardHeightObserver;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;

public abstract class ActionBarActivity<T extends MvpView> extends MvpBaseActivity<T> {

    /**
     * Starts at -1, outside the 0 to 1 range, so the first updateToolbarAlpha call always differs
     * from it and applies a colour, whether the ratio lands inside the range or at a bound.
     */
    private Float toolbarAlpha = -1f;
    private int scrollOffset = 0;

    protected TextView titleView;
    protected ImageView backButton;
    protected ImageView shareButton;
    protected LinearLayout rightContainer;
    protected TextView subtitleView;
    protected ImageView rightIconView;
    protected ImageView rightIconView2;
    protected TextView rightLabelView;
    protected TextView rightTextView;

    protected View contentView2;
    protected View bottomView;
    protected Toolbar toolbar;
    protected String pageTitle;

    @Override
    protected View inflateLayout(@LayoutRes int resource) {
        contentView = new RelativeLayout(this);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        toolbar = createToolbar(contentView);
        contentView2 = getLayoutInflater().inflate(resource, contentView, false);
        bottomView = createBottomView(contentView);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (bottomView != null) {
            if (bottomView.getId() == View.NO_ID) {
                bottomView.setId(2131362041);
            }
            contentParams.addRule(RelativeLayout.ABOVE, bottomView.getId());
            RelativeLayout.LayoutParams bottomParams;
            // Existing RelativeLayout params are reused as they are and other params are copied
            // into RelativeLayout params; with no params at all, the bottom view spans the width
            // and wraps its height.
            if (bottomView.getLayoutParams() != null) {
                if (bottomView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    bottomParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                } else {
                    bottomParams = new RelativeLayout.LayoutParams(bottomView.getLayoutParams());
                }
            } else {
                bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, bottomView.getId());
            this.contentView.addView(bottomView, bottomParams);
        }
        this.contentView.addView(contentView2);
        // When createToolbar returns null, binding is skipped and no BELOW rule is added, so the
        // page starts at the top of the root; titleView then stays null and the title setters
        // cannot be used.
        if (toolbar != null) {
            bindToolbarViews(toolbar);
            titleView.setSingleLine(true);
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setSelected(true);
            if (toolbar.getId() == View.NO_ID) {
                toolbar.setId(R.id.toolbar);
            }
            contentParams.addRule(RelativeLayout.BELOW, toolbar.getId());
            this.contentView.addView(toolbar);
        }
        contentView2.setLayoutParams(contentParams);
        onContentLayoutCreated((RelativeLayout) this.contentView);
        return this.contentView;
    }

    public void showContent() {
        contentView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        KeyboardHeightObserver.hideKeyboard(this);
        super.finish();
    }

    public void hideContent() {
        contentView2.setVisibility(View.INVISIBLE);
    }

    protected View inflateContent(@LayoutRes int resource) {
        // The extra view is added to the root with no rules, so it sits at the root's top-left and
        // is drawn over the children added before it.
        return addContentView(getLayoutInflater().inflate(resource, contentView, false));
    }

    protected View addContentView(View view) {
        if (view != null) {
            contentView.addView(view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        KeyboardHeightObserver.hideKeyboard(this);
        super.onDestroy();
    }

    protected Toolbar createToolbar(ViewGroup parent) {
        // Besides inflating the toolbar, this sets the navigation bar colour and a dark status bar
        // font, so an override that skips super also skips those.
        ImmersionBar.with(this).navigationBarColor(ColorUtils.getThemeColor()).statusBarDarkFont(true).init();
        Toolbar toolbar = (Toolbar) getLayoutInflater().inflate(2131560515, parent, false);
        toolbar.setBackgroundResource(2131099730);
        return toolbar;
    }

    protected void bindToolbarViews(Toolbar toolbar) {
        // backButton and titleView are dereferenced right away, so the toolbar layout must contain
        // both ids; the other lookups may come back null.
        backButton = toolbar.findViewById(R.id.iv_toolbar_back);
        backButton.setOnClickListener(this::onBackClick);
        shareButton = toolbar.findViewById(2131363227);
        titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        rightContainer = toolbar.findViewById(R.id.ly_toolbar_right);
        subtitleView = toolbar.findViewById(2131367562);
        rightIconView = toolbar.findViewById(2131363600);
        rightIconView2 = toolbar.findViewById(R.id.iv_right);
        rightLabelView = toolbar.findViewById(R.id.tv_right);
        rightTextView = toolbar.findViewById(2131366514);
    }

    protected void onContentLayoutCreated(RelativeLayout contentView) {
    }

    private void onBackClick(View v) {
        if (!TextUtils.isEmpty(pageTitle)) {
            AnalyticsUtils.trackEventSimple(pageTitle, titleView.getText().toString(), "Head_Click", "返回");
        }
        onBackPressed();
    }

    protected View createBottomView(ViewGroup parent) {
        return null;
    }

    public void setTitleRes(@StringRes int resId) {
        setTitleText(getString(resId));
    }

    public void setTitleText(String title) {
        // Newlines are removed so the single-line marquee title shows one run of text; for
        // example, Flight, newline, Details becomes FlightDetails. title must not be null, and the
        // toolbar must already be bound.
        titleView.setText(title.replaceAll("\n", ""));
    }

    /**
     * 滑动app bar 随之改变透明度
     */
    protected void updateToolbarAlpha(int dy) {
        // The offset accumulates across calls, and alpha is the offset divided by top bar height.
        // For example, with a 200 px top bar and a 50 px offset, the ratio is 0.25, giving alpha
        // 63. Inside (0,1) the colour changes only when the ratio moves by at least 0.1. At the 0
        // and 1 bounds it is set once and then skipped.
        scrollOffset += dy;
        // The float cast keeps the fraction, whereas an int division of a 50 px offset by a 200 px
        // bar would give 0. A negative offset gives a ratio of 0 or less and is treated as fully
        // transparent.
        float remainder = (float) scrollOffset / DeviceUtils.getTopBarHeight();
        if (null != toolbar && toolbarAlpha != remainder) {
            if (remainder > 0 && remainder < 1) {
                // With a stored 0.25, a new ratio of 0.3 is skipped and 0.35 is applied, so small
                // scroll steps do not repaint the toolbar every time.
                if (Math.abs(toolbarAlpha - remainder) >= 0.1) {
                    toolbarAlpha = remainder;
                    toolbar.setBackgroundColor(Color.argb((int) (255 * remainder), 255, 255, 255));
                }
            } else if (remainder >= 1) {
                if (toolbarAlpha == 1) {
                    return;
                }
                toolbarAlpha = 1f;
                toolbar.setBackgroundColor(Color.argb((int) (255 * toolbarAlpha), 255, 255, 255));
            } else if (remainder <= 0) {
                if (toolbarAlpha == 0) {
                    return;
                }
                toolbarAlpha = 0f;
                toolbar.setBackgroundColor(Color.argb((int) (255 * toolbarAlpha), 255, 255, 255));
            }
        }
    }
}
