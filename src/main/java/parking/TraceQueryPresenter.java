/*
 * Queries trace information for an error code and type. On success it shows the "standardtrace"
 * string from the response's "list" map in the extra-query view, and the observer handles progress
 * and errors.
 */
package parking;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.special.extra.ExtraQueryPresenter;
import app.special.extra.ExtraQueryView;

public class TraceQueryPresenter extends ExtraQueryPresenter {

    @Override
    public void queryExtra(String errorCode, String type) {
        ServiceApi.getInstance().queryTrace(this, errorCode, type, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                view.showExtraResult(result.getMap("list").getString("standardtrace"));
            }
        });
    }
}
