/*
 * Shows a small prompt block: a title line and a content line stacked vertically, both in 11sp
 * text. The constructor reads the prompt text and title visibility from layout attributes, builds
 * both text views and applies them. setWarmPrompt and showPrompt then set the content, and they
 * hide the whole view when the prompt is empty. In normal runs with link formatting on, the
 * content goes with the hosting activity to TextLinkUtils instead of being set directly.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;

/**
 * 温馨提示
 */
public class WarmPromptView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;

    public WarmPromptView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarmPromptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WarmPromptView);
        // Index 1 holds the prompt text and index 0 says whether to show the title, which defaults
        // to true when unset.
        String wmPrompt = typedArray.getString(1);
        boolean isShowTitle = typedArray.getBoolean(0, true);
        typedArray.recycle();

        titleView = new TextView(getContext());
        titleView.setTextSize(11);
        titleView.setTextColor(ContextCompat.getColor(getContext(), 2131100222));
        titleView.setText(2131826187);
        addView(titleView);

        contentView = new TextView(getContext());
        contentView.setTextSize(11);
        contentView.setTextColor(ContextCompat.getColor(getContext(), 2131100222));
        addView(contentView);
        setOrientation(VERTICAL);
        // This must follow addView, because contentView only gets the margin layout params read in
        // setTitleVisible once it has been added.
        setTitleVisible(isShowTitle);
        setWarmPrompt(wmPrompt);
    }

    private void setTitleVisible(boolean isShowTitle) {
        titleView.setVisibility(isShowTitle ? VISIBLE : GONE);
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
        if (isShowTitle) {
            // A 4dp gap separates the content from a visible title; with the title gone, the
            // content sits at the top.
            lp.setMargins(0, DensityUtils.dp2px(getContext(), 4f), 0, 0);
        } else {
            // remove margin
            lp.setMargins(0, 0, 0, 0);
        }
        contentView.setLayoutParams(lp);
    }

    public void setWarmPrompt(String content) {
        showPrompt(content, true);
    }

    public void showPrompt(String wmPrompt, boolean isShowTitle) {
        if (!TextUtils.isEmpty(wmPrompt)) {
            // In the layout editor preview the text is set plainly, so no activity lookup is done.
            if (isInEditMode()) {
                contentView.setText(wmPrompt);
            } else {
                // This flag only chooses between link formatting and plain text; it does not
                // change title visibility.
                if (isShowTitle) {
                    TextLinkUtils.getInstance().setDefaultLinkText(getAirActivity(), contentView, wmPrompt);
                } else {
                    contentView.setText(wmPrompt);
                }
            }
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public AppCompatActivity getAirActivity() {
        // Unwraps a single ContextWrapper layer; the resulting context must be an
        // AppCompatActivity, or the cast throws ClassCastException.
        if (!(getContext() instanceof Activity)) {
            if (getContext() instanceof ContextWrapper) {
                return (AppCompatActivity) ((ContextWrapper) getContext()).getBaseContext();
            }
        }
        return (AppCompatActivity) getContext();
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setWarmPrompt(@StringRes int resId) {
        setWarmPrompt(getContext().getString(resId));
    }
}
