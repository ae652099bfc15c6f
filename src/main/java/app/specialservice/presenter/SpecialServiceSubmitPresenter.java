/*
 * Submits a special service order through ServiceApi and sends the result to analytics, a dialog
 * or the success screen. On failure it hides the loading state, shows an information dialog for
 * API errors (the base observer handles the rest) and logs a per-type failure event. On success it
 * logs a per-type event, or a detailed concierge event for type 58. It then wraps the response's
 * register number and sequence in an OrderExtraModel and launches TravelServiceSuccessActivity
 * before hiding the loading state.
 */
package app.specialservice.presenter;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.service.view.SpecialServicePresenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceSuccessActivity;

import travelservice.ServiceTrackEvents;

public class SpecialServiceSubmitPresenter extends SpecialServicePresenter {

    @Override
    public void submitServiceOrder(int type, TravelModel travel, SpecialServiceModel service, CommonContactsModel selectContact) {
        ServiceApi.getInstance().createSixSpecialOrder(this, type, travel, service, selectContact, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // Loading is hidden first, so it is cleared on both branches below.
                SpecialServiceSubmitPresenter.this.getView().hideLoading();
                if (e instanceof ApiErrorException) {
                    // trackApplyFailView receives the type, travel, service and server message
                    // before the dialog is shown.
                    ServiceTrackEvents.trackApplyFailView(type, travel, service, e.getMessage());
                    // The dialog has a single right button, and its handler only records
                    // analytics, for type 51.
                    new AlertDialog().setTitle(SpecialServiceSubmitPresenter.this.getView().getActivity3().getString(R.string.text_title_activity_information))
                            .setContent(e.getMessage())
                            .setRightButton(SpecialServiceSubmitPresenter.this.getView().getActivity3().getString(R.string.text_check_orders), dialog -> handleDialogClick(type, dialog))
                            .show(SpecialServiceSubmitPresenter.this.getView().getActivity3().getSupportFragmentManager(), AlertDialog.class.getSimpleName());
                } else {
                    super.onFailure(e);
                }

                // These events run after either branch, so an API error for types 37 to 42 both
                // shows the dialog and logs the message. Other types log nothing here.
                if (type == 38) {
                    AnalyticsUtils.trackEventWithValue("TF11", e.getMessage());
                } else if (type == 37) {
                    AnalyticsUtils.trackEventWithValue("TF26", e.getMessage());
                } else if (type == 40) {
                    AnalyticsUtils.trackEventWithValue("TF41", e.getMessage());
                } else if (type == 39) {
                    AnalyticsUtils.trackEventWithValue("TF56", e.getMessage());
                } else if (type == 42) {
                    AnalyticsUtils.trackEventWithValue("TF71", e.getMessage());
                } else if (type == 41) {
                    AnalyticsUtils.trackEventWithValue("TF85", e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResponseMap responseMap) {
                // The type picks exactly one event, and 58 is the only branch that builds a
                // detailed payload. Types outside these seven log nothing.
                if (type == 38) {
                    AnalyticsUtils.trackEventAsync("TF10");
                } else if (type == 37) {
                    AnalyticsUtils.trackEventAsync("TF25");
                } else if (type == 40) {
                    AnalyticsUtils.trackEventAsync("TF40");
                } else if (type == 39) {
                    AnalyticsUtils.trackEventAsync("TF55");
                } else if (type == 42) {
                    AnalyticsUtils.trackEventAsync("TF70");
                } else if (type == 41) {
                    AnalyticsUtils.trackEventAsync("TF84");
                } else if (type == 58) {
                    // concierge service
                    try {
                        // The parts, in order, are: flight number, "departure airport-terminal",
                        // "arrival airport-terminal", departure date, cabin and service
                        // description. This call has its own try, so a failure here, such as a
                        // read from a null service, still lets the success screen launch below.
                        AnalyticsUtils.trackEventWithParts("ConciergeService_Progress", "ConciergeResultPage", "ConciergeService_3_Success",
                                AnalyticsUtils.newEntranceEvent("全部服务页")
                                        .setFirstDepDate(travel.getDeparturedate())
                                        .setDepAirport(travel.getDepartureairportname())
                                        .setArrAirport(travel.getArrivalairportname()),
                                travel.getFlightNo(), travel.getDepartureairportname() + "-" + travel.getDepartureterminal(),
                                travel.getArrivalairportname() + "-" + travel.getArrivalterminal(), travel.getDeparturedate(),
                        travel.getCabin(), service.getServiceDes());
                    } catch (Exception e) {
                        //ignore
                    }
                }
                // Register number and speSvSeq come from the response by key, while ticket number
                // and cert id come from the submitted travel. The OrderExtraModel carries them to
                // the success screen.
                OrderExtraModel extraModel = new OrderExtraModel(type, responseMap.getString("registerNumber"),
                        responseMap.getString("speSvSeq"), travel.getTicketNumber(), travel.getCertid());
                TravelServiceSuccessActivity.launch(SpecialServiceSubmitPresenter.this.getView().getActivity3(), extraModel, travel, service, false);
                // Loading is hidden only after the launch call returns.
                SpecialServiceSubmitPresenter.this.getView().hideLoading();
            }

            // Receives the submitted type, so only pet transportation failures produce the click
            // event.
            private void handleDialogClick(int type, AlertDialog dialog) {
                // 51: pet transportation
                if (type == 51) {
                    AnalyticsUtils.trackEventSimple("PetTransportationFailPOP_Click", "办理失败", "PetTransportationFailPOP_Click", "我知道了");
                }
            }
        });
    }
}
