/*
 * Updates a member's details and then reloads them. loadMemberDetail sends the new name, password
 * and contact through ServiceApi, then shows a toast and calls loadMember. loadMember queries the
 * member again and passes the result to showMemberDetail. Both requests pass this presenter and an
 * observer built with two true flags.
 */
package app.toolkit2;

import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import app.toolkit.ToolkitMemberDetailPresenter;
import app.toolkit.ToolkitMemberDetailView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

import app.api.ServiceApi;

public class ToolkitMemberBindPresenter extends ToolkitMemberDetailPresenter {

    /**
     * The member parameter is final because the success callback reads its member number for the
     * reload.
     */
    @Override
    public void loadMemberDetail(final ToolkitMemberModel member, String name, String pwd, String contact) {
        ServiceApi.getInstance().updateMemberInfos(this, member, name, pwd, contact, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap entity) {
                ToastUtils.showWhiteRightToastRes(R.string.phone_number_submit_success);
                // The reload runs only after the update succeeds.
                loadMember(member.getMemberNumber());
            }
        });
    }

    /**
     * Public, so it also serves on its own to refresh a member by number without an update first.
     */
    public void loadMember(String memberNumber) {
        ServiceApi.getInstance().queryMemberInfos(this, memberNumber, new BaseErrorObserver<ToolkitMemberModel>(true, true) {
            @Override
            public void onSuccess(ToolkitMemberModel entity) {
                view.showMemberDetail(entity);
            }
        });
    }

}
