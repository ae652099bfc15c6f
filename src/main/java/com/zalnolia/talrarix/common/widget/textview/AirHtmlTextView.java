/*
 * Shows a title and content pair from an inflated layout, styled once from XML attributes and then
 * changed through setters. Both constructors run initView, which inflates the layout, binds the
 * three child views and reads the AirEditText attribute set. The content string read there, or
 * later passed to setTextContent, is kept in a field so setContent can turn it into link text
 * through TextLinkUtils. setTextContentHtml and setSpan write straight to the views without
 * touching that field, so a later setContent still uses the last plain value.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

/**
 * Title and content row.
 */
public class AirHtmlTextView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.view_line)
    View view_line;

    /**
     * Last plain content string, from the contentValue attribute or setTextContent; setContent
     * calls contains on it, so it must be non-null by then.
     */
    private String content;

    public AirHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public String getTextContent() {
        return tv_content.getText().toString();
    }

    /**
     * Picks the link style from the stored content: text containing "tel:" goes through
     * setDefaultLinkText, anything else is underlined through setLinkTextUnderlined with the flag
     * true. For example, "call tel:123" takes the first branch and "see terms" the second.
     */
    public void setContent(AppCompatActivity activity) {
        if (content.contains("tel:")) {
            TextLinkUtils.getInstance().setDefaultLinkText(activity, tv_content, content);
        } else {
            TextLinkUtils.getInstance().setLinkTextUnderlined(activity, tv_content, content, true);
        }
    }

    public void setContentColor(int color) {
        tv_content.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setContentSize(int size) {
        // The unitless setTextSize reads the value as scaled pixels (sp), while initView applies
        // attribute sizes in raw pixels.
        tv_content.setTextSize(size);
    }

    public void setSpan(SpannableStringBuilder spannableStringBuilder) {
        tv_title.setText(spannableStringBuilder);
    }

    public void setTextContent(String value) {
        this.content = value;
        tv_content.setText(value);
    }

    public void setTextContentHtml(String value) {
        tv_content.setText(Html.fromHtml(value));
    }

    public void setTextHeight(int height) {
        // Negative heights are ignored, which lets initView pass an absent contentHeight (-1)
        // straight through. Both the TextView minimum and the View minimum are set.
        if (height >= 0) {
            tv_title.setMinHeight(height);
            tv_title.setMinimumHeight(height);
        }
    }

    public void setTextTitle(String value) {
        tv_title.setText(value);
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_air_html_text, this);

        ButterKnife.bind(this, view);

        // Unset dimensions and resource ids default to -1 so the checks below can skip them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleValue = ta.getString(R.styleable.AirEditText_titleValue);
        content = ta.getString(R.styleable.AirEditText_contentValue);
        int titleColor = ta.getResourceId(R.styleable.AirEditText_titleColor, -1);
        int rightDrawable = ta.getResourceId(R.styleable.AirEditText_rightDrawable, -1);
        int contentColor = ta.getResourceId(R.styleable.AirEditText_contentColor, -1);
        // contentLineHeight is used as a pixel text size, applied to both title and content.
        float textSize = ta.getDimension(R.styleable.AirEditText_contentLineHeight, -1);
        float minHeight = ta.getDimension(R.styleable.AirEditText_contentHeight, -1);
        float width = ta.getDimension(R.styleable.AirEditText_titleWidth, -1);
        float lineHeight = ta.getDimension(R.styleable.AirEditText_lineHeight, -1);
        // 5 is the default, so content is right-aligned unless another wordAlignment is given; any
        // other value keeps the layout's gravity.
        int wordAlignment = ta.getInt(R.styleable.AirEditText_wordAlignment, 5);
        boolean isRemovePadding = ta.getBoolean(R.styleable.AirEditText_isRemovePadding, false);
        boolean isSingleLine = ta.getBoolean(R.styleable.AirEditText_isSingleLine, true);

        // Every attribute is read before this point, because the TypedArray can't be used after
        // recycle.
        ta.recycle();

        if (titleColor >= 0)
            tv_title.setTextColor(ContextCompat.getColor(context, titleColor));
        if (contentColor >= 0)
            tv_content.setTextColor(ContextCompat.getColor(context, contentColor));

        if (textSize >= 0) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // A missing contentHeight arrives as -1, which setTextHeight ignores.
        setTextHeight((int) minHeight);

        if (width >= 0) {
            tv_title.setWidth((int) width);
        }

        if (wordAlignment == 5) {
            tv_content.setGravity(Gravity.RIGHT);
        }

        // Only the presence of lineHeight matters here; its size is not applied, the line is just
        // made visible.
        if (lineHeight >= 0) {
            view_line.setVisibility(VISIBLE);
        }

        if (rightDrawable >= 0) {
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0);
        }

        if (isRemovePadding) {
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
            tv_title.setPadding(0, 0, 0, 0);
            tv_content.setPadding(0, 0, 0, 0);
        }

        // The title keeps the layout's line setting unless isSingleLine is explicitly false.
        if (!isSingleLine) tv_title.setSingleLine(false);

        // Text is set last, after size, color and padding; a missing attribute gives null, which a
        // TextView shows as empty.
        tv_title.setText(titleValue);
        tv_content.setText(content);
    }

    public void setTitleSingleLine() {
        tv_title.setSingleLine(false);
    }
}
