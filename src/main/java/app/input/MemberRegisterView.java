/*
 * View contract with one callback that receives a MemberRegisterModel.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.MemberRegisterModel;

public interface MemberRegisterView extends CommonView {

    void showMemberRegister(MemberRegisterModel data);
}
