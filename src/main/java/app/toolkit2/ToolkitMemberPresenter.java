/*
 * Implements the toolkit presenter's loadToolkit by querying a member's information by number
 * through ServiceApi. The result goes to the view's showToolkit.
 */
package app.toolkit2;

import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

import app.toolkit.ToolkitPresenter;

import app.api.ServiceApi;

public class ToolkitMemberPresenter extends ToolkitPresenter {

    @Override
    public void loadToolkit(String memberNumber) {
        ServiceApi.getInstance().queryMemberInfos(this, memberNumber, new BaseErrorObserver<ToolkitMemberModel>(true, true) {
            @Override
            public void onSuccess(ToolkitMemberModel entity) {
                view.showToolkit(entity);
            }
        });
    }


}
