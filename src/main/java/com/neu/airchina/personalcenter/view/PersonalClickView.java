/*
 * Builds a personal-center row by inflating a shared item layout into this RelativeLayout. It
 * fills a title and an optional left icon from XML attributes, and offers setters for the title,
 * the icon and a red-dot indicator. Every constructor reaches initView once, so the child
 * references exist before any setter runs.
 */
package com.neu.airchina.personalcenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

/**
 * description : 个人中心点击item，左边直接显示一个图标,红点
 */

public class PersonalClickView extends RelativeLayout {

    private TextView titleText;
    private ImageView bankIcon;
    private ImageView redPointView;

    public PersonalClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PersonalClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PersonalClickView(Context context) {
        this(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated with no parent, so the row is attached only by addView at the end of initView;
        // without that call nothing would show.
        View view = View.inflate(getContext(), R.layout.personal_item_click, null);
        titleText = (TextView) view.findViewById(R.id.tv_title_setting_detail);
        bankIcon = (ImageView) view.findViewById(R.id.iv_bank_icon);
        redPointView= (ImageView) view.findViewById(R.id.iv_redPoint);
        // With null attrs, as from the one-argument constructor, no attribute values are set: the
        // title keeps the layout's own text and the icon ends up GONE.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PersonalClickViewStyle);
        // 0: 标题, 1: 图标
        String title = attributes.getString(0);
        // An empty or missing title leaves the layout's text in place rather than clearing it.
        if (!StringUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        Drawable imageResource = attributes.getDrawable(1);
        // Without an icon attribute the icon is GONE, so it takes no layout space instead of
        // leaving a blank slot.
        if (imageResource != null) {
            bankIcon.setImageDrawable(imageResource);
            bankIcon.setVisibility(View.VISIBLE);
        } else {
            bankIcon.setVisibility(View.GONE);
        }
        // The TypedArray is recycled only after both values have been read out of it.
        attributes.recycle();
        addView(view);
    }

    /**
     * description :设置title，在当前页面设置title
     */
    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * description : 设置图片资源
     */
    public void setImageResource(int imageResource) {
        // Changes only the drawable; an icon hidden in initView for lack of an XML icon stays
        // GONE.
        if (bankIcon != null) {
            bankIcon.setImageResource(imageResource);
        }
    }

    /**
     * 设置红点是否显示
     * @param isShow 是否显示红点
     */
    public void setRedPointShow(boolean isShow) {
        if (redPointView != null) {
            // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
            if (isShow) {
                redPointView.setVisibility(View.VISIBLE);
            } else {
                redPointView.setVisibility(View.GONE);
            }
        }
    }
}
