/*
 * Pass-through screen: initView starts ValidCertificateActivity.startCertificate with 2 and a
 * ValidCertificateModel built from "C", then calls finish. Because of this it never stays open,
 * and apart from setting pageName its other init hooks do nothing.
 */
package com.neu.airchina.membercenter.cardcheck;

import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.model.ValidCertificateModel;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;

/**
 * 拍照添加身份证：身份证照片的上传由证件验证页（ValidCertificateActivity）完成
 */
public class TakePhotoAddIdCardCheckActivity extends BaseActivity {

    @Override
    protected void initView() {
        ValidCertificateActivity.startCertificate(this, 2, new ValidCertificateModel("C"));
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
        pageName = "拍照添加身份证";
    }
}
