/*
 * Sends an invite SMS for a contact. It puts the contact's area code and phone, plus the
 * operator's name, job number and department, into a ResponseMap and calls sendInviteSms. On
 * success, the server's message is shown in an alert dialog.
 */
package app.dravofen;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import coupon.CouponSelectionStore;
import app.dravofen.view.ContactPresenter;
import app.dravofen.view.ContactView;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.CommonContactsModel;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;

public class DravofenContactPresenter extends BasePresenter2<ContactView> implements ContactPresenter {

    @Override
    public void addContact(CommonContactsModel model) {
        ResponseMap params = ResponseMap.empty();

        //封装请求数据
        params.putString("areaCode",model.getAreaCode());
        params.putString("phone",model.getContactPhone());
        // The three operator fields come from static CouponSelectionStore getters, not from the
        // contact model.
        params.putString("operName", CouponSelectionStore.getOperName());
        params.putString("operJobno", CouponSelectionStore.getOperJobNo());
        params.putString("operDept", CouponSelectionStore.getOperDept());
        addSubscription(ServiceApi.getInstance().sendInviteSms(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // The alert is attached to the view's activity, and its text is the reply's
                // message, whatever the server returns.
                DialogUtils.showAlertMessage(getView().getActivity3(), responseMap.getMsg());
            }
        }));

    }
}
