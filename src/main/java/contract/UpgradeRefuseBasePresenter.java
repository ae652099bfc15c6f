/*
 * Presenter contract bound to UpgradeSmsInvitationsView; subclasses implement both querying and
 * switching the refuse status.
 */
package contract;

import app.mvp.BasePresenter2;

/**
 * 升舱短信邀请开关：查询和切换是否拒收（"1" 开，"0" 关），结果交给 UpgradeSmsInvitationsView
 */
public abstract class UpgradeRefuseBasePresenter extends BasePresenter2<UpgradeSmsInvitationsView> {
    public abstract void queryRefuseStatus();

    public abstract void switchRefuseStatus(String flag);
}
