/*
 * Sends a card exchange request and routes the result to the view. The check flag is written into
 * the caller's params map before the call. When the flag is "1" and the reply does not report a
 * bound user, the method calls itself again with "0" on the same map, which sends a second
 * request. An API error with one specific title opens a confirm dialog whose confirm action starts
 * identity validation. Every other failure goes to the base observer's handling.
 */
package app.equity;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import welnedor.CardValidatePresenter;

public class WelneDorExchangePresenter extends CardValidatePresenter {

    @Override
    public void validateCard(final ResponseMap params, String check) {
        params.putString("check_exchange_user", check);
        ServiceApi.getInstance().exchangeCard(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    String errorId = ((ApiErrorException) e).getTitle();
                    // Only an ApiErrorException whose title equals this exact code gets the
                    // dialog; the return below keeps the default failure handling from also
                    // running.
                    if (StringUtils.isNotEmpty(errorId) && StringUtils.contentEquals2("19082921", errorId)) {
                        DialogUtils.showConfirm(view.getActivity3(), new DialogInfoModel(getView().getActivity3().getString(2131824953), getView().getActivity3().getString(2131824952)), new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ValidIdentityActivity.startByType(view.getActivity3(), 1, 10005, 6);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        return;
                    }
                }
                super.onFailure(e);
            }

            @Override
            public void onSuccess(ResponseMap paramsMap) {
                if (StringUtils.equalsSequence("1", check)) {
                    String whether = paramsMap.getString("if_bind_user");
                    if (StringUtils.equalsSequence("1", whether)) {
                        getView().showValidateResult(params);
                    } else {
                        // Passing "0" overwrites check_exchange_user in the shared map. The second
                        // success then takes the else branch and calls showValidateSuccess, so the
                        // retry happens at most once.
                        validateCard(params, "0");
                    }
                } else {
                    getView().showValidateSuccess();
                }
            }
        });
    }


}
