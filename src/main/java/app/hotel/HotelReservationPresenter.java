/*
 * Shows a hotel reservation and handles its cancellation. loadHotelReservation uses JSON already
 * carried in the OrderExtraModel when present and otherwise fetches the order by register number.
 * cancelHotelOrder calls the cancel service and, on success, reloads through loadHotelReservation.
 * One API error title triggers a confirmation that resends the cancel with flag "1". Both methods
 * read and update the shared OrderExtraModel.
 */
package app.hotel;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

public class HotelReservationPresenter extends app.hotel.contract.HotelReservationPresenter {

    @Override
    public void loadHotelReservation(OrderExtraModel orderExtraModel) {
        // Preloaded DATA is used only once. It is cleared after parsing, so later calls, such as
        // the reload after a cancel, go to the server unless DATA is set again.
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            HotelReservationDetailsModel model = JsonUtils.fromJson(orderExtraModel.getDATA(), HotelReservationDetailsModel.class);
            orderExtraModel.setDATA("");
            view.showReservation(model);
        } else {
            ServiceApi.getInstance().getOrderInfo(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<HotelReservationDetailsModel>(true, true) {
                @Override
                public void onSuccess(HotelReservationDetailsModel model) {
                    // The register number from the response overwrites the one in orderExtraModel,
                    // so later reloads and cancels use the server's value.
                    orderExtraModel.setREGISTER_NUMBER(model.getDataMap().getREGISTER_NUMBER());
                    view.showReservation(model);
                }
            });
        }
    }

    @Override
    public void cancelHotelOrder(OrderExtraModel orderExtraModel, HotelReservationDetailsModel model, String flg) {
        // flg is passed straight to the service; the confirmed retry below sends "1".
        ServiceApi.getInstance().cancelHotelOrder(this, model, flg, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                ToastUtils.showWhiteRightToast(view.getActivity3().getString(R.string.SOP_API_SUCCESS));
                // Reloading after a successful cancel normally refetches from the server, since
                // DATA was cleared on first use, and shows the updated reservation.
                loadHotelReservation(orderExtraModel);
            }

            @Override
            public void onFailure(GatewayException exception) {
                // Only ApiErrorException gets custom dialogs here; every other failure goes to the
                // inherited handler.
                if (exception instanceof ApiErrorException) {
                    ApiErrorException apiException = (ApiErrorException) exception;
                    ResponseMap info = apiException.getInfo();
                    // This code asks the user to confirm, then the request is repeated with flag "1"
                    if (StringUtils.contentEquals2(apiException.getTitle(), "00000001")) {
                        DialogUtils.showDialogWithoutTitle(view.getActivity3(), info.getMsg(), alertDialog -> {
                            confirmCancel(orderExtraModel, model, alertDialog);
                        });
                    } else {
                        // Any other API error title just shows its message, with no way to retry.
                        DialogUtils.showSimpleDialog(view.getActivity3(), info.getMsg());
                    }

                } else {
                    super.onFailure(exception);
                }
            }

            // Calls the outer cancelHotelOrder again, which builds a fresh observer, so the retry
            // handles success and failure in exactly the same way.
            private void confirmCancel(OrderExtraModel orderExtraModel, HotelReservationDetailsModel model, AlertDialog alertDialog) {
                cancelHotelOrder(orderExtraModel, model, "1");
            }
        });
    }
}
