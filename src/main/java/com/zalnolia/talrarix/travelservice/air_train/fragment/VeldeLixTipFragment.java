/*
 * Shows a piece of text in a single TextView with link handling. setContent stores the text after
 * passing it through StringUtils2.toSafeString, and initData renders it through TextLinkUtils. For
 * the text to appear, setContent has to be called before initData runs.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;

public class VeldeLixTipFragment extends BaseFragment {

    @BindView(R.id.textview)
    TextView textview;

    private String content;

    public void setContent(String content) {
        this.content = StringUtils2.toSafeString(content);
    }

    @Override
    protected int getLayoutId() {
        return 2131560136;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        TextLinkUtils.getInstance().setDefaultLinkText(activity, textview, content);
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }
}
