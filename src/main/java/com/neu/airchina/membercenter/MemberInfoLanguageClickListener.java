/*
 * Click handler for the contact-language row. It shows a list dialog of three language names and
 * writes the chosen one straight into the tapped TextView. Only the view's text changes; no
 * activity field is set here.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.TextView;

import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.R;

import java.util.Arrays;
import java.util.List;

/**
 * 选择联系语言
 */
class MemberInfoLanguageClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoLanguageClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点的就是语言一栏
        final TextView languageView = (TextView) v;
        final List<String> languages = Arrays.asList(activity.getString(R.string.chinese),
                activity.getString(R.string.english), activity.getString(R.string.japanese));
        DialogUtils.showListDialog(activity, null, languages, new DialogUtils.DialogSelectCallback() {
            @Override
            public void onSelected(int position) {
                // position indexes the same languages list that the dialog shows, so 0 gives the
                // chinese string and 2 the japanese one.
                languageView.setText(languages.get(position));
            }
        });
    }
}
