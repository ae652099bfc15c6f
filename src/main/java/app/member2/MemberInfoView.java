/*
 * View contract with two display targets for one member model: card and detail.
 */
package app.member2;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.MemberBasicInfoModel;

public interface MemberInfoView extends CommonView {
    void showMemberCard(MemberBasicInfoModel model);

    void showMemberDetail(MemberBasicInfoModel model);
}
