/*
 * View contract for a delayed-baggage query screen, which receives the resulting package info.
 */
package packageinfo;

import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;

import app.mvp.CommonView;

/**
 * 延误行李查询结果
 */
public interface PackageInfoView extends CommonView {

    void showPackageInfo(PackageInfoModel model);
}
