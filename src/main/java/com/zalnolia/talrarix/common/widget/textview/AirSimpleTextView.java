/*
 * Shows a title and content row with a rounded border, configured from XML attributes in initView
 * and afterwards changed only through the two content setters. initView inflates and binds the
 * layout, reads the AirEditText attributes, then applies the hint, color, plain or HTML content,
 * text size, drawable removal and the two divider lines in that order.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

public class AirSimpleTextView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.view_line_top)
    View view_line_top;

    public AirSimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirSimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setContentText(String value) {
        tv_content.setText(value);
    }

    public void setContentTextHtml(String value) {
        tv_content.setText(Html.fromHtml(value));
    }

    public void initView(Context context, AttributeSet attrs) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_air_simple_text, this);
        ButterKnife.bind(this, view);

        // inflate returns the root when one is given, so the background is set on this view
        // itself.
        view.setBackgroundResource(R.drawable.white_round_btn_d9d9d9_rim);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleValue = ta.getString(R.styleable.AirEditText_titleValue);
        String editHint = ta.getString(R.styleable.AirEditText_editHint);
        String contentValue = ta.getString(R.styleable.AirEditText_contentValue);
        // Defaults: plain text, drawables kept, no divider lines (0), and -1 for a missing color
        // or size.
        boolean html = ta.getBoolean(R.styleable.AirEditText_isHtml, false);
        boolean drawable = ta.getBoolean(R.styleable.AirEditText_drawable, true);
        float lineHeight = ta.getDimension(R.styleable.AirEditText_lineHeight, 0);
        float lineTopHeight = ta.getDimension(R.styleable.AirEditText_lineTopHeight, 0);
        int contentColor = ta.getResourceId(R.styleable.AirEditText_contentColor, -1);
        float textSize = ta.getDimension(R.styleable.AirEditText_contentLineHeight, -1);
        ta.recycle();

        tv_title.setText(titleValue);

        // A blank hint leaves the layout's own hint in place.
        if (!StringUtils2.isBlankOrNull(editHint)) {
            tv_content.setHint(editHint);
        }

        if (contentColor >= 0) {
            tv_content.setTextColor(ContextCompat.getColor(context, contentColor));
        }

        if (html) {
            // HTML parsing happens only with isHtml; otherwise markup is shown as literal text.
            tv_content.setText(Html.fromHtml(contentValue));
        } else {
            tv_content.setText(contentValue);
        }

        if (textSize >= 0) {
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Clears all four compound drawable positions, not just the right one.
        if (!drawable) {
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        // Lines need at least 1px; a missing attribute gives 0 and leaves the view as the layout
        // defines it. The top line is also made visible, while the bottom line only gets its
        // height and margins.
        if (lineTopHeight >= 1) {
            view_line_top.getLayoutParams().height = (int) lineTopHeight;
            ViewUtils2.setMargins(view_line_top, 0, 0, 0, 0);
            view_line_top.setVisibility(VISIBLE);
        }

        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);

        }
    }
}
