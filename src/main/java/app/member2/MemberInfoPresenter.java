/*
 * Abstract presenter for member basic info, bound to MemberInfoView.
 */
package app.member2;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.MemberBasicInfoModel;

/**
 * <p>
 * 会员信息
 */
public abstract class MemberInfoPresenter extends BasePresenter2<MemberInfoView> {
    public MemberInfoPresenter() {
        // Empty implementation
    }

    /**
     * Subclasses load the info; updateBasicInfo takes the model and the new head URL, nickname and
     * gender.
     */
    abstract public void loadBasicInfo();

    abstract public void updateBasicInfo(MemberBasicInfoModel model, String headUrl, String nickName, String gender);
}
