/*
 * Drives electronic invoice submission for one record or a batch, and the screens that follow the
 * server's reply. submitInvoice hands its reply to InvoiceSubmitCallback and loadApplyStatus to
 * InvoiceBatchCallback. Either callback may ask the user to confirm and then come back through
 * submitSingleInvoice or submitLoungeInvoice. Those two query the record first: an error titled
 * "00000001" carries the server's flags, which are copied into fresh models and resubmitted, while
 * a plain success only shows the server's message and closes the page. Each path that opens the
 * result screen also marks the demand and history screens for refresh and finishes the current
 * activity.
 */
package invoice2;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModelWithTips;
import com.zalnolia.talrarix.model.InvoiceQueryExternalPaidLoungeResModel;
import com.zalnolia.talrarix.model.InvoiceQueryModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceApplySuccessActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceHistoryActivity;

import invoice.ApplyInvoicePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The package-private helpers below are shared with the callback classes in this package, which
 * call back into the presenter to check error codes and resubmit.
 */
public class InvoiceApplyPresenter extends ApplyInvoicePresenter {

    @Override
    public void submitInvoice(ApplyInvoiceModel invoice, boolean showDialog) {
        // The showDialog flag goes both to the request and to the callback, which keeps it as
        // modifyInvoice and later puts it into the success screen's status.
        ServiceApi.getInstance().makeElecInvoice(this, invoice, showDialog, new InvoiceSubmitCallback(this, true, true, invoice, showDialog));
    }

    @Override
    public void loadApplyStatus(ApplyInvoiceModel invoice, ApplyInvoiceModelsWithStatus invoiceModels) {
        // The callback keeps both the lead model and the batch, so a confirm dialog can resubmit
        // them through submitLoungeInvoice.
        ServiceApi.getInstance().makeMultiInvoice(this, invoice, invoiceModels, new InvoiceBatchCallback(this, true, true, invoiceModels, invoice));
    }

    @Override
    public void loadApplyStatusDetail(ApplyInvoiceModel invoice, ApplyInvoiceModelsWithStatus status) {
        ServiceApi.getInstance().makeSingleInvoice(this, invoice, status, new BaseErrorObserver<List<ResponseMap>>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // Only the notice code is handled on this path, with no confirm prompt; every
                // other error falls through to the default handling.
                if (e instanceof ApiErrorException) {
                    ApiErrorException apiErrorException = (ApiErrorException) e;
                    if (handleNoticeCode(apiErrorException)) {
                        return;
                    }
                }
                super.onFailure(e);
            }

            @Override
            public void onSuccess(List<ResponseMap> responseMaps) {
                String pdfUrl = "";
                // A PDF link is read only when exactly one reply comes back; with none or with two
                // or more, the success screen gets an empty string. A missing map or key is
                // swallowed by the catch and also leaves the string empty.
                if (ListUtils.isNotEmpty(responseMaps) && responseMaps.size() == 1) {
                    try {
                        pdfUrl = responseMaps.get(0).getMap("content").getString("PDF_URL");
                    } catch (Exception ignore) {}
                }

                AnalyticsTracker.trackCustomEvent(7);
                // The success screen is launched before the current activity finishes. The two
                // static flags tell the demand and history screens to reload.
                InvoiceApplySuccessActivity.launch(view.getActivity3(), status, pdfUrl);
                InvoiceDemandActivity.needRefresh = true;
                InvoiceHistoryActivity.needRefresh = true;
                view.getActivity3().finish();
            }
        });
    }

    @Override
    public void loadInvoiceByOrder(String orderNo) {
        // This call passes false as the observer's second flag, where the other calls in this
        // class pass true for both.
        ServiceApi.getInstance().selectElectronicInvoiceByCode(this, orderNo, new BaseErrorObserver<CommonInvoiceTitleModelWithTips>(true, false) {
            @Override
            public void onSuccess(CommonInvoiceTitleModelWithTips responseMap) {
                view.showInvoiceTitleTips(responseMap);
            }
        });
    }

    /**
     * Returns true after showing a message dialog whose close finishes the activity, so callers
     * must stop handling the error. Returns false for any other title.
     */
    final boolean handleNoticeCode(ApiErrorException errorException) {
        if (StringUtils.contentEquals2(errorException.getTitle(), "00000010")) {
            DialogUtils.showAlertWithCallback(getView().getActivity3(),
                    new DialogInfoModel(errorException.getMessage(), false, false), this::finishActivity);
            return true;
        }
        return false;
    }

    /**
     * Only reports whether the title matches; the caller shows the confirm dialog.
     */
    final boolean isConfirmCode(ApiErrorException errorException) {
        return StringUtils2.contentEquals3(errorException.getTitle(), "00000011");
    }

    /**
     * Queries the record by sub code, business number and amount before a single submission.
     */
    final void submitSingleInvoice(ApplyInvoiceModel invoice, boolean showDialog) {
        ServiceApi.getInstance().queryElecTicket(this, invoice.getSUB_CODE(), invoice.getYWBH(), invoice.getJE(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    ApiErrorException apiErrorException = (ApiErrorException) e;

                    // This error title is the path that leads to submission: its detail JSON holds
                    // the record's flags, which are merged with the caller's fields into a new
                    // model.
                    if (StringUtils.contentEquals2(apiErrorException.getTitle(), "00000001")) {
                        InvoiceQueryModel invoiceQueryModel = JsonUtils.fromJson(apiErrorException.getDetail(), InvoiceQueryModel.class);
                        // A new model is built instead of changing the caller's one, and the
                        // buyer, contact and original-invoice fields are copied one by one. Any
                        // field not copied here is absent from the resubmitted model.
                        ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                        applyInvoiceModel.setIsHave(invoiceQueryModel.getContent().getIsH());
                        applyInvoiceModel.setInternationFlag(invoiceQueryModel.getContent().getInternationFlag());
                        applyInvoiceModel.setJE(invoice.getJE());
                        applyInvoiceModel.setSUB_CODE(invoice.getSUB_CODE());
                        applyInvoiceModel.setREGISTER_TYPE(invoice.getREGISTER_TYPE());
                        applyInvoiceModel.setSPMC(invoice.getSPMC());
                        applyInvoiceModel.setYWBH(invoice.getYWBH());
                        applyInvoiceModel.setYWLX(invoice.getYWLX());
                        applyInvoiceModel.setKPLX(invoice.getKPLX());

                        applyInvoiceModel.setYFP_DM(invoice.getYFP_DM());
                        applyInvoiceModel.setYFP_HM(invoice.getYFP_HM());

                        applyInvoiceModel.setINVOICE_TYPE(invoice.getINVOICE_TYPE());
                        applyInvoiceModel.setGMF_MC(invoice.getGMF_MC());
                        applyInvoiceModel.setGMF_NSRSBH(invoice.getGMF_NSRSBH());
                        applyInvoiceModel.setGMF_ADD(invoice.getGMF_ADD());
                        applyInvoiceModel.setGMF_TEL(invoice.getGMF_TEL());
                        applyInvoiceModel.setGMF_BANK(invoice.getGMF_BANK());
                        applyInvoiceModel.setGMF_YHZH(invoice.getGMF_YHZH());
                        applyInvoiceModel.setEMAIL(invoice.getEMAIL());
                        applyInvoiceModel.setMOBILE_NO(invoice.getMOBILE_NO());
                        applyInvoiceModel.setAreaCode(invoice.getAreaCode());
                        applyInvoiceModel.setSendMsgType(invoice.getSendMsgType());
                        // Resubmits through submitInvoice, so the reply goes to a fresh
                        // InvoiceSubmitCallback, and a repeated confirm code prompts the user
                        // again.
                        submitInvoice(applyInvoiceModel, showDialog);
                        return;
                    }
                }
                super.onFailure(e);
            }

            @Override
            public void onSuccess(ResponseMap responseMap) {
                // A plain success means nothing is submitted: the server's message from isHMap is
                // shown, and closing the dialog finishes the page.
                DialogUtils.showAlertWithCallback(getView().getActivity3(), new DialogInfoModel(responseMap.getMap("isHMap").getString("msg"), false, false), () -> finishPage());
            }

            private void finishPage() {
                getView().getActivity3().finish();
            }
        });
    }

    /**
     * Batch counterpart of submitSingleInvoice, reached when the user confirms a batch submission.
     */
    final void submitLoungeInvoice(ApplyInvoiceModel invoiceModel, ApplyInvoiceModelsWithStatus invoiceModels) {
        // The ticket list is built once. It is used both for the query and, in the failure
        // handler, to rebuild one model per ticket in the same order.
        List<ResponseMap> ticketList = new ArrayList<>();
        for (ApplyInvoiceModel applyInvoiceModel : invoiceModels.getApplyInvoiceModels()) {
            ResponseMap map = ResponseMap.empty();
            map.putString("JE", applyInvoiceModel.getJE());
            map.putString("TICKET", applyInvoiceModel.getTICKET());
            ticketList.add(map);
        }

        ServiceApi.getInstance().queryMultiRepertory(this, invoiceModel.getSUB_CODE(), ticketList, null, invoiceModel.getYWBH(), new BaseErrorObserver<InvoiceQueryExternalPaidLoungeResModel>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    ApiErrorException apiErrorException = (ApiErrorException) e;
                    // The error's info map supplies the total amount, the register number that
                    // becomes every new model's YWBH, and the shared flags under content.
                    if (StringUtils.contentEquals2(apiErrorException.getTitle(), "00000001")) {
                        String totalAmount = apiErrorException.getInfo().getString("JE");
                        String yywbh = apiErrorException.getInfo().getString("registerNumber");
                        ResponseMap content = apiErrorException.getInfo().getMap("content");
                        String internationFlag = content.getString("internationFlag");
                        String isH = content.getString("isH");

                        // Each ticket keeps its own amount, while TOTAL_JE and the buyer and
                        // contact fields from invoiceModel are shared; two tickets give two
                        // models.
                        List<ApplyInvoiceModel> newList = new ArrayList<>();
                        for (ResponseMap map : ticketList) {
                            ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                            applyInvoiceModel.setIsHave(isH);
                            applyInvoiceModel.setInternationFlag(internationFlag);

                            applyInvoiceModel.setJE(map.getString("JE"));
                            applyInvoiceModel.setTOTAL_JE(totalAmount);
                            applyInvoiceModel.setSUB_CODE(invoiceModel.getSUB_CODE());
                            applyInvoiceModel.setYWBH(yywbh);
                            applyInvoiceModel.setTICKET(map.getString("TICKET"));

                            applyInvoiceModel.setKPLX(invoiceModel.getKPLX());
                            applyInvoiceModel.setYFP_DM(invoiceModel.getYFP_DM());
                            applyInvoiceModel.setYFP_HM(invoiceModel.getYFP_HM());
                            applyInvoiceModel.setINVOICE_TYPE(invoiceModel.getINVOICE_TYPE());
                            applyInvoiceModel.setGMF_MC(invoiceModel.getGMF_MC());
                            applyInvoiceModel.setGMF_NSRSBH(invoiceModel.getGMF_NSRSBH());
                            applyInvoiceModel.setGMF_ADD(invoiceModel.getGMF_ADD());
                            applyInvoiceModel.setGMF_TEL(invoiceModel.getGMF_TEL());
                            applyInvoiceModel.setGMF_BANK(invoiceModel.getGMF_BANK());
                            applyInvoiceModel.setGMF_YHZH(invoiceModel.getGMF_YHZH());
                            applyInvoiceModel.setEMAIL(invoiceModel.getEMAIL());
                            applyInvoiceModel.setMOBILE_NO(invoiceModel.getMOBILE_NO());
                            applyInvoiceModel.setAreaCode(invoiceModel.getAreaCode());
                            applyInvoiceModel.setSendMsgType(invoiceModel.getSendMsgType());
                            newList.add(applyInvoiceModel);
                        }

                        // The modify flag is carried over from the caller's batch, and the third
                        // constructor argument is set to true.
                        ApplyInvoiceModelsWithStatus newModel = new ApplyInvoiceModelsWithStatus(newList, invoiceModels.isModifyInvoice(), true);
                        // The lead model passed on is the caller's first original model, while the
                        // rebuilt list travels in the status.
                        ApplyInvoiceModel applyInvoiceModel = invoiceModels.getApplyInvoiceModels().get(0);
                        // Resubmits as a batch, so a repeated confirm code prompts the user again
                        // through InvoiceBatchCallback.
                        loadApplyStatus(applyInvoiceModel, newModel);
                        return;
                    }
                }
                super.onFailure(e);
            }

            @Override
            public void onSuccess(InvoiceQueryExternalPaidLoungeResModel externalPaidLoungeResModel) {
                // The message is read from the reply's isHMap field, and closing the dialog
                // finishes the page.
                DialogUtils.showAlertWithCallback(getView().getActivity3(),
                        new DialogInfoModel(externalPaidLoungeResModel.isHMap.getString("msg"), false, false), () -> finishPage());
            }

            private void finishPage() {
                getView().getActivity3().finish();
            }
        });
    }

    /**
     * Target of the notice dialog's close callback in handleNoticeCode.
     */
    private void finishActivity() {
        getView().getActivity3().finish();
    }
}
