/*
 * Sends an overweight-baggage calculation request built from a caller-supplied ResponseMap. On
 * success it opens the calculator detail screen with the returned model. The request's
 * subscription is registered with the base presenter through addSubscription.
 */
package baggage;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.excess_baggage.PelraViaCalculatorResModel;
import com.zalnolia.talrarix.travelservice.excess_baggage.activity.PelraViaCalculatorDetailActivity;

import app.pelravia.PelraViaBaseView;

import app.network.rx.BaseRequestPresenter;

import app.api.ServiceApi;

public class PelraViaCalculatePresenter
        extends BaseRequestPresenter<PelraViaBaseView> {

    public void calculatePelraVia(ResponseMap args) {
        addSubscription(ServiceApi.getInstance().calculateOverweightBaggage(
                this,
                args,
                new BaseErrorObserver<PelraViaCalculatorResModel>(true, true) {
                    @Override
                    public void onSuccess(PelraViaCalculatorResModel model) {
                        // Navigation happens only on success; errors are handled by
                        // BaseErrorObserver, not here.
                        PelraViaCalculatorDetailActivity.start(view.getActivity3(), model);
                    }
                }));
    }

}
