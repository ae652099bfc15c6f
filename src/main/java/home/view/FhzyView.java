/*
 * View contract for the member tab: refreshes user info, and binds home data and mileage in
 * separate calls.
 */
package home.view;

import com.zalnolia.talrarix.model.FhzyModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;

import app.mvp.CommonView;

/**
 * 会员 Tab（凤凰知音）
 */
public interface FhzyView extends CommonView {

    /** 登录状态变化后刷新用户信息 */
    void refreshUserInfo();

    void bindData(FhzyModel fhzyModel);

    void setMileageInfo(ZhiYinMileageModel zhiYinMileageModel);
}
