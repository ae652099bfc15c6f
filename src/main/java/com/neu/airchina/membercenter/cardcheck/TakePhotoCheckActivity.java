/*
 * Same pass-through as the ID card screen, except that startCertificate gets 0 and a null model.
 * It finishes right away, and its other hooks only set pageName.
 */
package com.neu.airchina.membercenter.cardcheck;

import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;

/**
 * 上传证件照片核对身份：照片的选取与提交由证件验证页（ValidCertificateActivity）完成
 */
public class TakePhotoCheckActivity extends BaseActivity {

    @Override
    protected void initView() {
        ValidCertificateActivity.startCertificate(this, 0, null);
        finish();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "上传证件照片验证";
    }
}
