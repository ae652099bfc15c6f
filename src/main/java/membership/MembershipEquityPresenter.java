/*
 * Loads member rights through memberRightsQuery, passing this presenter with a callback. The
 * returned MemberEquityModel list is handed unchanged to the view.
 */
package membership;

import com.zalnolia.talrarix.model.MemberEquityModel;

import java.util.List;

import app.api.ServiceApi;
import app.member.MemberEquityPresenter;
import app.net.BaseErrorObserver;

public class MembershipEquityPresenter extends MemberEquityPresenter {

    @Override
    public void loadMemberEquity() {
        ServiceApi.getInstance().memberRightsQuery(this, new BaseErrorObserver<List<MemberEquityModel>>(true, true) {

            @Override
            public void onSuccess(List<MemberEquityModel> memberEquityModels) {
                view.showMemberEquityList(memberEquityModels);
            }
        });
    }
}
