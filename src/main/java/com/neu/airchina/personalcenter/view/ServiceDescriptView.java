/*
 * Builds a row from the same item layout as the personal-center click rows, but reads no custom
 * attributes. Each of the three constructors calls initView, which sets a selector background on
 * this wrapper and hides the left icon, so titles come only from setTitle.
 */
package com.neu.airchina.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

/**
 * @des : 服务描述 无图片
 */

public class ServiceDescriptView extends RelativeLayout {

    private TextView titleText;
    private ImageView bankIcon;

    public ServiceDescriptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ServiceDescriptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ServiceDescriptView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.personal_item_click, null);
        titleText = (TextView) view.findViewById(R.id.tv_title_setting_detail);
        bankIcon = (ImageView) view.findViewById(R.id.iv_bank_icon);

        // Set on this wrapper rather than the inflated child, so the background covers the whole
        // row.
        setBackgroundResource(R.drawable.personal_item_selector);
        bankIcon.setVisibility(View.GONE);
        addView(view);
    }

    /**
     * description :设置title，在当前页面设置title
     */
    public void setTitle(String title) {
        // No null check here; it relies on initView having run, which each constructor ensures.
        titleText.setText(title);
    }

    /**
     * description : 设置图片资源
     */
    public void setImageResource(int imageResource) {
        // Changes only the drawable; the icon's visibility stays as initView set it.
        bankIcon.setImageResource(imageResource);
    }
}
