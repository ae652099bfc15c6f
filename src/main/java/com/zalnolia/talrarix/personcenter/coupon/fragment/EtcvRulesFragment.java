/*
 * Fragment that inflates the rich text layout and loads no data of its own in initData.
 */
package com.zalnolia.talrarix.personcenter.coupon.fragment;

import android.os.Bundle;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;

/**
 * 页面名称 代金券使用规则
 */
public class EtcvRulesFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rich_text;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
