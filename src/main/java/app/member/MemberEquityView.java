/*
 * View contract, on top of CommonView, that receives a list of MemberEquityModel items.
 */
package app.member;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.MemberEquityModel;

import java.util.List;

public interface MemberEquityView extends CommonView {

    void showMemberEquityList(List<MemberEquityModel> memberEquityList);
}
