/*
 * Titled row whose content is rendered from HTML, with an optional start icon. init inflates and
 * binds the layout, then applies the title, HTML content and icon attributes. setContent and
 * setTextContent both replace the content as rendered HTML, and clearDrawable removes the icon.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;

public class OneHtmlTextView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Content attribute read in init; the later setters do not update it.
     */
    private String content;

    public OneHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setContent(String content) {
        tv_content.setText(Html.fromHtml(content));
    }

    public void setTextContent(String content) {
        tv_content.setText(Html.fromHtml(content));
    }

    /**
     * Zero on every side means no drawable, so any icon set in init is removed.
     */
    public void clearDrawable(){
        tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560482, this);
        ButterKnife.bind(this, view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = a.getString(50);
        content = a.getString(13);
        // -1 marks an absent attribute; any other id becomes the start-side icon.
        int iconRes = a.getResourceId(1, -1);
        a.recycle();
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(title);
        }
        // A blank title or content leaves the layout's default text in place.
        if (!StringUtils2.isBlankOrNull(content)) {
            tv_content.setText(Html.fromHtml(content));
        }
        if (iconRes != -1) {
            tv_content.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }
}
