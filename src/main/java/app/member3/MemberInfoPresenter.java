/*
 * Overrides how basic member info is loaded and saved, showing the loaded model through
 * showMemberDetail and the saved one through showMemberCard.
 */
package app.member3;

import app.api.ServiceApi;
import app.member2.MemberInfoView;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.MemberBasicInfoModel;

public class MemberInfoPresenter extends app.member2.MemberInfoPresenter {

    @Override
    public void loadBasicInfo() {
        ServiceApi.getInstance().queryMemberInfo(this, new BaseErrorObserver<MemberBasicInfoModel>(true, true) {
            @Override
            public void onSuccess(MemberBasicInfoModel result) {
                view.showMemberDetail(result);
            }
        });
    }

    @Override
    public void updateBasicInfo(MemberBasicInfoModel model, String noSmsFlag, String noEmailFlag, String lang) {
        ServiceApi.getInstance().modifyProfileSmsOrEmail(this, noSmsFlag, noEmailFlag, lang, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // The model is updated only after the server accepts the change; on failure it is
                // shown unchanged, after the default failure handling.
                model.setNoSmsFlag(noSmsFlag);
                model.setNoEmailFlag(noEmailFlag);
                model.setLang(lang);
                view.showMemberCard(model);
            }

            @Override
            public void onFailure(GatewayException exception) {
                super.onFailure(exception);
                view.showMemberCard(model);
            }
        });
    }
}
