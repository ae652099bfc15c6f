package elvonix.transfer;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.observer.SafeObserver;

import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ElvonixTransferDetailsModel;
import com.zalnolia.talrarix.model.ElvonixTransferDriverModel;

import io.reactivex.Flowable;
import java.util.concurrent.TimeUnit;

import elvonix.view.ElvonixOrderPresenter;
import elvonix.view.ElvonixTransferView;

/**
 * Transfer-order presenter. Every callback casts view to ElvonixTransferView, so the attached view
 * must implement it.
 */
public class ElvonixTransferCancelPresenter extends ElvonixOrderPresenter {

    /**
     * Sends a cancel request keyed by the model's REGISTER_NUMBER. If the reply has a non-empty
     * cancelFee, its message is shown, and confirming resends the cancel with an empty reason.
     * Otherwise a simple dialog is shown, and closing it reloads the order detail.
     */
    @Override
    public void loadOrderExtra(OrderExtraModel model, String orderNo, String cancelReason) {
        ServiceApi.getInstance().cancelOrderSq(this, model.getREGISTER_NUMBER(),
                orderNo, cancelReason, new BaseErrorObserver<ResponseMap>(true, true) {

                    private void confirmCancelOrder(OrderExtraModel model, String orderNo, AlertDialog dialog) {
                        //重新取消
                        loadOrderExtra(model, orderNo, "");
                    }

                    private void reloadOrderDetail(OrderExtraModel model, AlertDialog dialog) {
                        //重新加载订单信息
                        loadOrderDetail(model);
                    }

                    @Override
                    public void onSuccess(ResponseMap map) {
                        //手续费信息
                        if (StringUtils.isNotEmpty(map.getString("cancelFee"))) {
                            DialogUtils.showDialogWithoutTitle(view.getActivity3(),
                                    map.getMsg(), dialog -> confirmCancelOrder(model, orderNo, dialog));
                            return;
                        }
                        DialogUtils.showSimpleDialogWithListener(view.getActivity3(),
                                view.getActivity3().getString(2131821200),
                                dialog -> reloadOrderDetail(model, dialog));
                    }
                });
    }

    /**
     * Uses the preloaded DATA JSON once and then fetches from the server. On either path the
     * register number is copied back into model, so a following cancel uses the current one.
     */
    @Override
    public void loadOrderDetail(OrderExtraModel model) {
        BaseErrorObserver<ElvonixTransferDetailsModel> observer = new BaseErrorObserver<ElvonixTransferDetailsModel>(true, true) {
            @Override
            public void onSuccess(ElvonixTransferDetailsModel detailsModel) {
                // REGISTER_NUMBER is refreshed before rendering, so later requests use the number
                // from the latest detail.
                model.setREGISTER_NUMBER(detailsModel.getOrderMap().getRegisterNumber());
                // SIMPLIFY chooses the status view over the full details view.
                if (model.isSIMPLIFY()) {
                    view.showTransferStatus(detailsModel);
                } else {
                    view.showTransferDetails(detailsModel);
                }
            }
        };
        if (StringUtils.isNotEmpty(model.getDATA())) {
            ResponseMap map = ResponseMap.fromJson(model.getDATA());
            observer.onSuccess(map.getObject("orderDetail", ElvonixTransferDetailsModel.class));
            // Cleared after use. Leaving it set would replay the same snapshot on every reload.
            model.setDATA("");
            return;
        }
        ServiceApi.getInstance().getNewOrderDetail(this, model.getREGISTER_NUMBER(), observer);
    }

    /**
     * On failure this calls cancelTransfer, which calls submitTransfer again. Requests therefore
     * repeat with no limit until one succeeds.
     */
    @Override
    public void submitTransfer(ElvonixTransferDetailsModel model, String cancelReason) {
        ServiceApi.getInstance().estimateDriverArrive(this, model.getOrderMap().getRegisterNumber(),
                model.getOrderMap().getOrderNo(), cancelReason, new BaseErrorObserver<ElvonixTransferDriverModel>(false, false) {
                    @Override
                    public void onFailure(GatewayException e) {
                        super.onFailure(e);
                        cancelTransfer(model, cancelReason);
                    }

                    @Override
                    public void onSuccess(ElvonixTransferDriverModel model) {
                        view.showDriver(model);
                    }
                });
    }

    /**
     * submitTransfer calls this on failure. Each emission of the observable built from 10 seconds
     * resubmits the same model and reason.
     */
    @Override
    public void cancelTransfer(ElvonixTransferDetailsModel model, String cancelReason) {
        ObservableUtils.subscribeSafely(this, Flowable.timer(10L, TimeUnit.SECONDS), new SafeObserver<Long>() {
            @Override
            public void onNext(Long o) {
                submitTransfer(model, cancelReason);
            }
        });
    }
}
