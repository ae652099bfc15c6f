/*
 * A screen that shows the app version and opens four informational web pages. handleIntent sets
 * the toolbar title and writes the version label. Clicks on the four rows named in the onClick
 * annotation are routed by view id to WebViewActivity, each with a fixed address and a localized
 * title.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.util.AppUtil;
import app.util.LocaleHelper;

/**
 * 关于我们：版本号，以及微博、营业执照、经营许可证、常旅客计划的介绍页
 */
public class AboutUsActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;

    /**
     * Launches through IntentUtils2 with no extras, which matches handleIntent reading nothing
     * from the intent.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, AboutUsActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.about_us));
        // The label is the localized prefix followed directly by the version name from AppUtil; no
        // separator is added here, so any spacing must come from the string resource.
        tv_version_name.setText(getString(R.string.version_number) + AppUtil.getVersionName());
    }

    /**
     * The ids listed here must match the cases below; an id listed without a case would fall
     * through to default and do nothing.
     */
    @OnClick({R.id.tv_weibo_talrarix, R.id.tv_bussiness_license, R.id.tv_bussiness_certificate, R.id.tv_about_fhzy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weibo_talrarix:
                WebViewActivity.startWithTitle(this, "http://m.weibo.cn/u/1000000000", getString(R.string.air));
                break;
            case R.id.tv_bussiness_license:
                WebViewActivity.startWithTitle(this, "https://m.carrier.example/ac/c/invoke/businesslicense@pg",
                        getString(R.string.tv_setting_bussiness_license));
                break;
            case R.id.tv_bussiness_certificate:
                WebViewActivity.startWithTitle(this, "https://m.carrier.example/ac/c/invoke/businesstransport@pg",
                        getString(R.string.tv_setting_bussiness_license_certificate));
                break;
            case R.id.tv_about_fhzy:
                // Only this address adds the current language from LocaleHelper as its lang query
                // value; the other three addresses are fixed.
                WebViewActivity.startWithTitle(this, "https://m.carrier.example/ac/c/invoke/phoenixMiles@pg?lang=" + LocaleHelper.getLanguage(),
                        getString(R.string.about_phoenix));
                break;
            default:
                break;
        }
    }
}
