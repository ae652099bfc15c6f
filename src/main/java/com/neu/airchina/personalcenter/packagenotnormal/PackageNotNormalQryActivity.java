/*
 * Queries mishandled baggage: the page takes a passenger surname and a baggage query code, trims
 * both, and opens PackageInfoActivity with the page title, the name and the code once neither is
 * empty. The blur handler trims spaces while the user types; onClick trims again before checking
 * and sending.
 */
package com.neu.airchina.personalcenter.packagenotnormal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.R;

/**
 * 不正常行李查询：输入旅客姓氏和行李查询码，查询结果在PackageInfoActivity中显示
 */
public class PackageNotNormalQryActivity extends BaseButterknifeActivity {

    public EditText et_name;

    public EditText et_query_code;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_package_not_normal_qry;
    }

    @Override
    protected void initViews() {
        pageName = "不正常行李查询页面";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getTitleResId() {
        return R.string.package_not_normal_query;
    }

    /**
     * 输入框失去焦点时去掉首尾空格
     */
    public void OnFocusChange(View view, boolean hasFocus) {
        // Acts only when the field loses focus; setText runs only when trimming changes the text,
        // so untouched input is not reset.
        if (!hasFocus) {
            EditText editText = (EditText) view;
            String text = editText.getText().toString();
            if (!text.equals(text.trim())) {
                editText.setText(text.trim());
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_package_query) {
            // Trimmed again here, since the field being edited may still have focus when the
            // button is tapped.
            String name = et_name.getText().toString().trim();
            String code = et_query_code.getText().toString().trim();
            // Surname is checked first, so only one prompt shows; with both fields empty the
            // surname prompt appears.
            if (name.length() == 0) {
                DialogUtils.showMessage(context, String.format(getString(R.string.string_input_x), getString(R.string.surname)));
            } else if (code.length() == 0) {
                DialogUtils.showMessage(context, String.format(getString(R.string.string_input_x),
                        getString(R.string.package_not_normal_query_code)));
            } else {
                // The next page reads these values under the extra keys "titleName", "name" and
                // "code".
                Intent intent = new Intent(context, PackageInfoActivity.class);
                intent.putExtra("titleName", getString(R.string.package_not_normal_query));
                intent.putExtra("name", name);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        }
    }
}
