/*
 * Cancels a special service order through ServiceApi and reports the outcome to analytics and the
 * view. The anonymous observer's onFailure shows a dialog for pet transportation (type 51) API
 * errors, leaves other failures to the base observer, and then logs a per-type failure event.
 * onSuccess logs a per-type success event and asks the view to show the special service details.
 * The register type is read from orderExtraModel on every check rather than cached.
 */
package app.specialservice.presenter;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.service.view.SpecialServiceDetailsPresenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;

public class PetCancelPresenter extends SpecialServiceDetailsPresenter {

    @Override
    public void cancelServiceOrder(OrderExtraModel orderExtraModel, SpecialServiceDetailsModel serviceDetailsModel) {
        // The observer is anonymous, so its callbacks can read orderExtraModel and reach the
        // presenter's view through PetCancelPresenter.this.
        ServiceApi.getInstance().cancelSpecialService(this, orderExtraModel, serviceDetailsModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // 51: pet transportation
                if (orderExtraModel.getREGISTER_TYPE() == 51 && e instanceof ApiErrorException) {
                    if (orderExtraModel.getREGISTER_TYPE() == 51) {
                        // Reports the failed cancellation with the register number spaced by
                        // TicketUtils.formatCharsSpaced.
                        AnalyticsUtils.trackEventWithPartsSimple("PetTransportationCancelFail_View", "订单退订失败", "PetTransportationCancelFail_View",
                                TicketUtils.formatCharsSpaced(orderExtraModel.getREGISTER_NUMBER()), "", "退订失败");
                    }
                    // The dialog body is the ApiErrorException message, and its button callback
                    // only records the acknowledgement click.
                    DialogUtils.showTitledDialogWithButton(PetCancelPresenter.this.view.getActivity3(),
                            PetCancelPresenter.this.view.getActivity3().getString(R.string.pet_transport_cancel_failed_title), e.getMessage(),
                            PetCancelPresenter.this.view.getActivity3().getString(R.string.btn_ok),
                            dialog -> handleDialogClick(orderExtraModel, dialog));
                } else {
                    // The base observer handles non-API failures and every failure for other
                    // register types.
                    super.onFailure(e);
                }

                // Runs after either branch above, so types 37 to 42 log a failure event with the
                // error message whatever dialog was shown. Type 51 and any other type match none
                // of these and log nothing here.
                if (orderExtraModel.getREGISTER_TYPE() == 38) {
                    AnalyticsUtils.trackEventWithValue("TF16", e.getMessage());
                } else if (orderExtraModel.getREGISTER_TYPE() == 37) {
                    AnalyticsUtils.trackEventWithValue("TF31", e.getMessage());
                } else if (orderExtraModel.getREGISTER_TYPE() == 40) {
                    AnalyticsUtils.trackEventWithValue("TF46", e.getMessage());
                } else if (orderExtraModel.getREGISTER_TYPE() == 39) {
                    AnalyticsUtils.trackEventWithValue("TF61", e.getMessage());
                } else if (orderExtraModel.getREGISTER_TYPE() == 42) {
                    AnalyticsUtils.trackEventWithValue("TF76", e.getMessage());
                } else if (orderExtraModel.getREGISTER_TYPE() == 41) {
                    AnalyticsUtils.trackEventWithValue("TF90", e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResponseMap responseMap) {
                // Only types 37 to 42 log a success event, but the view is refreshed for every
                // type, including 51.
                if (orderExtraModel.getREGISTER_TYPE() == 38) {
                    AnalyticsUtils.trackEventAsync("TF15");
                } else if (orderExtraModel.getREGISTER_TYPE() == 37) {
                    AnalyticsUtils.trackEventAsync("TF30");
                } else if (orderExtraModel.getREGISTER_TYPE() == 40) {
                    AnalyticsUtils.trackEventAsync("TF45");
                } else if (orderExtraModel.getREGISTER_TYPE() == 39) {
                    AnalyticsUtils.trackEventAsync("TF60");
                } else if (orderExtraModel.getREGISTER_TYPE() == 42) {
                    AnalyticsUtils.trackEventAsync("TF75");
                } else if (orderExtraModel.getREGISTER_TYPE() == 41) {
                    AnalyticsUtils.trackEventAsync("TF89");
                }
                PetCancelPresenter.this.view.showSpecialServiceDetails();
            }

            // Sends the click event only for type 51, the only type whose dialog wires up this
            // handler.
            private void handleDialogClick(OrderExtraModel orderExtraModel, AlertDialog dialog) {
                if (orderExtraModel.getREGISTER_TYPE() == 51) {
                    AnalyticsUtils.trackEventWithPartsSimple("PetTransportationCancelFail_Click", "订单退订失败",
                            "PetTransportationCancelFail_Click", "我知道了");
                }
            }
        });
    }
}
