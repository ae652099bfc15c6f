/*
 * Sends a register type to checkButtonGrayness and hands the outcome to the view as a Result. A
 * server error of type ApiErrorException is turned into a Result that carries its title as the
 * code and its message as the msg. Every other failure reaches the view as null.
 */
package app.order.detail;

import io.reactivex.disposables.Disposable;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.order2.ResultPresenter;

import com.zalnolia.talrarix.model.Result;

public class RegisterTypePresenter extends ResultPresenter {


    @Override
    public void loadResult(int type) {
        ResponseMap params = ResponseMap.empty();
        params.putInt("registerType", type);
        Disposable disposable = ServiceApi.getInstance().checkButtonGrayness(this, params, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                view.showResult(result);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                // The Result is built here because this error carries a title and a message that
                // can fill its code and msg fields.
                if (gatewayException instanceof ApiErrorException) {
                    Result result = new Result();
                    ApiErrorException apiError = (ApiErrorException) gatewayException;
                    result.setCode(apiError.getTitle());
                    result.setMsg(apiError.getMessage());
                    view.showResult(result);
                } else {
                    // For this case showResult receives null, so the view must handle a null
                    // Result.
                    view.showResult(null);
                }
            }
        });
        addSubscription(disposable);
    }
}
