/*
 * Header-style button view that inflates its own layout into itself, binds its tap handler with
 * ButterKnife and is shown only under a Chinese or Japanese locale. A tap records a tracking event
 * and opens ElderActivity.
 */
package com.zalnolia.talrarix.personcenter.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.unility.elder.activity.ElderActivity;

public class ElderVersionButton extends ConstraintLayout {

    public ElderVersionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context, attrs);
    }

    private void setUp(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // binding below targets the button itself and the tap listener covers the whole button.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_eldel_version_title_bar, this);
        ButterKnife.bind(this, view);

        /* background */
        setBackgroundResource(R.drawable.ic_elder_top_background);

        /* visibility */
        setVisibility(LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale() ? VISIBLE : GONE);
    }

    @OnClick
    public void onClick() {
        ToastUtils2.trackSettingAddressClick("长辈版");
        ElderActivity.start(getContext());
    }

    public ElderVersionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
