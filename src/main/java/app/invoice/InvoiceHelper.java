/*
 * Sends invoice queries for paid extras and opens an invoice screen based on the reply: it maps
 * invoice sub codes to numeric order types, keeps a fixed table of known invoice types, and calls
 * ServiceApi query endpoints through BaseErrorObserver callbacks. A successful reply with content
 * opens InvoiceDetailsActivity or InvoiceMultipleDetailsActivity. A failure or entry code of
 * "00000001" is turned into freshly built ApplyInvoiceModel objects for InvoiceApplyActivity. Two
 * single-order paths check UserSession first and start LoginActivity with request code 100 when
 * the user is not logged in. The server's list of invoice types is fetched once and kept in
 * cachedInvoiceTypes.
 */
package app.invoice;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseCallback;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringCompareUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.InvoiceDradeRaSelectDialogItemModel;
import com.zalnolia.talrarix.model.InvoiceQueryExternalPaidLoungeResModel;
import com.zalnolia.talrarix.model.InvoiceQueryModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceApplyActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDetailsActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceMultipleDetailsActivity;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceDradeRaSelectFragment;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so invoiceTypeList and cachedInvoiceTypes are shared by every caller in
 * the process.
 */
public final class InvoiceHelper {
    /**
     * Filled once by the static block and never changed afterwards; openInvoiceByOrderType and
     * findInvoiceTypeByOrderType scan it in insertion order, so if two entries report the same
     * order type the earlier one is the one used.
     */
    private static final ArrayList<InvoiceTypeModel> invoiceTypeList = new ArrayList<>();
    /**
     * Stays null until loadInvoiceTypes gets a successful reply from queryEMDClass; after that it
     * is handed out without another request, and because it is public and writable, setting it
     * back to null makes the next load fetch again.
     */
    public static ArrayList<InvoiceTypeModel> cachedInvoiceTypes;

    static {
        // The second argument uses the same sub codes that getOrderTypeWithExtra maps, and the
        // insertion order here decides which entry wins a lookup by order type.
        invoiceTypeList.add(new InvoiceTypeModel("登机口升舱", "04E", "3"));
        invoiceTypeList.add(new InvoiceTypeModel("预选座位", "0B5", "4"));
        invoiceTypeList.add(new InvoiceTypeModel("机上升舱扫码支付", "04F", "23"));
        invoiceTypeList.add(new InvoiceTypeModel("退票手续费", "01", "03"));
        invoiceTypeList.add(new InvoiceTypeModel("额外行李", "0AA", "14"));
        invoiceTypeList.add(new InvoiceTypeModel("国内机票款-双城次卡", "35", "06"));
        invoiceTypeList.add(new InvoiceTypeModel("逾重行李", "0DG", "63"));
        invoiceTypeList.add(new InvoiceTypeModel("学生候补票", "36", "06"));
        invoiceTypeList.add(new InvoiceTypeModel("一人多座", "1B5", "15"));
        invoiceTypeList.add(new InvoiceTypeModel("预约升舱", "04D", "36"));
        invoiceTypeList.add(new InvoiceTypeModel("国航E购卡", "05", "06"));
        invoiceTypeList.add(new InvoiceTypeModel("现场升舱", "0BJ", "99"));
        invoiceTypeList.add(new InvoiceTypeModel("机票款-国航E购卡", "0501", "06"));
        invoiceTypeList.add(new InvoiceTypeModel("改期费-国航E购卡", "0502", "06"));
        invoiceTypeList.add(new InvoiceTypeModel("国内电子升舱券", "1123", "06"));
        invoiceTypeList.add(new InvoiceTypeModel("付费休息室", "1224", "02"));
        invoiceTypeList.add(new InvoiceTypeModel("净享飞行低碳行", "1225", "02"));
        invoiceTypeList.add(new InvoiceTypeModel("无成人陪伴", "0B0", "21"));
        invoiceTypeList.add(new InvoiceTypeModel("机上网络", "1226", "60"));
        invoiceTypeList.add(new InvoiceTypeModel("机上WIFI兑换码", "2226", "67"));
        invoiceTypeList.add(new InvoiceTypeModel("权益卡", "2227", "68"));
        invoiceTypeList.add(new InvoiceTypeModel("纪念机票", "1227", "64"));
    }

    /**
     * Asks the server for external paid lounge records matching params, shows them in a picker,
     * and passes the picked records to submitPaidLoungeInvoice with orderType as the invoice sub
     * code. If the reply or the selection is empty, nothing further happens.
     */
    public static void selectDradeRa(Object owner, AppCompatActivity activity, ResponseMap params, String orderType) {
        ServiceApi.getInstance().checkExternalPaidLounge(owner, params, new BaseErrorObserver<ArrayList<InvoiceDradeRaSelectDialogItemModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<InvoiceDradeRaSelectDialogItemModel> response) {
                if (ListUtils.isNotEmpty(response)) {
                    // Only orderType "3224" shows the hospitality tip; every other value shows an
                    // empty tip.
                    String tips = StringUtils.equalsSequence(orderType, "3224") ?
                            activity.getString(R.string.hospitality) : "";
                    InvoiceDradeRaSelectFragment.showDradeRaSelect(activity, tips, response, selectList -> {
                        if (ListUtils.isNotEmpty(selectList)) {
                            List<ResponseMap> submitItems = new ArrayList<>();
                            for (InvoiceDradeRaSelectDialogItemModel select : selectList) {
                                // Each picked item becomes a map with "JE" set to its value and
                                // "TICKET" set to its ticket number; submitPaidLoungeInvoice reads
                                // these same two keys back when it builds one model per item.
                                ResponseMap map = ResponseMap.empty();
                                map.putString("JE", select.value);
                                map.putString("TICKET", select.ticketNo);
                                submitItems.add(map);
                            }
                            // The whole batch uses the register number of the first picked item,
                            // and no flight number is sent.
                            submitPaidLoungeInvoice(activity, orderType, submitItems, null, selectList.get(0).registerNumber);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same as getOrderTypeWithExtra with null extra info, for callers that have no extra info to
     * pass.
     */
    public static int getOrderType(String invoiceType) {
        return getOrderTypeWithExtra(invoiceType, null);
    }

    /**
     * Maps an invoice sub code to a numeric order type through a chain of exact string
     * comparisons, returning 0 for any code not listed. Several codes share a result: "0BJ" and
     * "04E" both give 3, and "0501" through "0504" all give 1. The result is not the code read as
     * a number, e.g. "01" gives 97 and "35" gives 32.
     */
    public static int getOrderTypeWithExtra(String invoiceType, @Nullable String extraInfo) {
        if (StringUtils.equalsAny(invoiceType, "0BJ", "04E"))
            return 3;
        else if (StringUtils.isEqual(invoiceType, "0B5"))
            return 4;
        else if (StringUtils.isEqual(invoiceType, "04F"))
            return 23;
        else if (StringUtils.isEqual(invoiceType, "01"))
            return 97;
        else if (StringUtils.isEqual(invoiceType, "0AA"))
            return 14;
        else if (StringUtils.isEqual(invoiceType, "35"))
            return 32;
        else if (StringUtils.isEqual(invoiceType, "0DG"))
            return 63;
        else if (StringUtils.isEqual(invoiceType, "36"))
            return 33;
        else if (StringUtils.isEqual(invoiceType, "1B5"))
            return 47;
        else if (StringUtils.isEqual(invoiceType, "04D"))
            return 36;
        else if (StringUtils.isEqual(invoiceType, "05"))
            return 44;
        else if (StringUtils.equalsAny(invoiceType, "0501", "0502", "0503", "0504"))
            return 1;
        else if (StringUtils.isEqual(invoiceType, "1123"))
            return 46;
        else if (StringUtils.isEqual(invoiceType, "1224"))
            return 53;
        else if (StringUtils.isEqual(invoiceType, "1225"))
            return 54;
        else if (StringUtils.isEqual(invoiceType, "997"))
            return 52;
        else if (StringUtils.isEqual(invoiceType, "0927"))
            return 45;
        else if (StringUtils.isEqual(invoiceType, "1223"))
            return 48;
        else if (StringUtils.isEqual(invoiceType, "998")) {
            // Code "998" is shared by two kinds of card, so extraInfo picks the order type: "4503"
            // gives 45, "4802" gives 48, and any other value gives 0. This matches
            // applyPrivilegeCardInvoice, which switches order types 45 and 48 to code "998" above
            // a sales threshold.
            if (StringUtils.isEqual(extraInfo, "4503"))
                return 45;
            if (StringUtils.isEqual(extraInfo, "4802"))
                return 48;
            return 0;
        } else if (StringUtils.isEqual(invoiceType, "0B0"))
            return 21;
        else if (StringUtils.isEqual(invoiceType, "1226"))
            return 60;
        else if (StringUtils.isEqual(invoiceType, "2226"))
            return 67;
        else if (StringUtils.isEqual(invoiceType, "1227"))
            return 64;
        else if (StringUtils.isEqual(invoiceType, "2227"))
            return 68;
        else if (StringUtils.isEqual(invoiceType, "3224"))
            return 66;
        else
            return 0;
    }

    /**
     * Picks an invoice type for privilege card order types 52, 48 and 45 and passes it to
     * queryAndIssueInvoice with register number no and amount JE. For any other order type
     * typeModel stays null and no request is sent.
     */
    public static void applyPrivilegeCardInvoice(AppCompatActivity activity, int orderType, String no, String JE, String sales) {
        InvoiceTypeModel typeModel = null;
        // Order type 52 always uses code "997", which getOrderTypeWithExtra maps back to 52.
        if (orderType == 52)
            typeModel = new InvoiceTypeModel("促销权益卡", "997",
                    "06");
        else {
            // sales must parse as a whole number; if Integer.valueOf throws, the catch swallows
            // the exception, typeModel stays null and the call ends silently.
            try {
                if (orderType == 48) {
                    // For 48 a sales count of 2 or more switches to the shared code "998": sales
                    // "1" gives "1223", which maps back to 48, while "2" gives "998".
                    if (Integer.valueOf(sales) >= 2)
                        typeModel = new InvoiceTypeModel("敬老权益卡", "998",
                                "06");
                    else
                        typeModel = new InvoiceTypeModel("敬老权益卡", "1223",
                                "06");
                } else if (orderType == 45) {
                    // For 45 the threshold is 3: sales "2" gives "0927", which maps back to 45,
                    // while "3" gives "998".
                    if (Integer.valueOf(sales) >= 3)
                        typeModel = new InvoiceTypeModel("青春权益卡", "998",
                                "06");
                    else
                        typeModel = new InvoiceTypeModel("青春权益卡", "0927",
                                "06");
                }
            } catch (Exception ignored) {
            }
        }
        // typeModel is null here when the order type is not 52, 48 or 45, or when sales could not
        // be parsed.
        if (typeModel != null)
            queryAndIssueInvoice(activity, typeModel, no, JE);
    }

    /**
     * Sends the selected paid lounge items to queryInvoiceExternalPaidLounge; each entry of
     * selectList must carry "JE" and "TICKET" and yields exactly one ApplyInvoiceModel, in list
     * order. Success opens InvoiceDetailsActivity with models cloned from the reply, and the
     * "00000001" failure opens InvoiceApplyActivity with models built from the error info.
     */
    public static void submitPaidLoungeInvoice(AppCompatActivity activity, String invoiceType,
                                               List<ResponseMap> selectList, @Nullable String flightNo, String EXTERNAL_INSTITUTIONS) {
        ServiceApi.getInstance().queryInvoiceExternalPaidLounge(activity, invoiceType, selectList,
                flightNo, EXTERNAL_INSTITUTIONS, new BaseErrorObserver<InvoiceQueryExternalPaidLoungeResModel>(true, true) {
                    @Override
                    public void onFailure(GatewayException ex) {
                        if (ex instanceof ApiErrorException) {
                            ApiErrorException aex = (ApiErrorException) ex;
                            // The error info must hold "JE", "registerNumber" and a "content" map
                            // containing "internationFlag" and "isH"; these values come from the
                            // server, not from the selection.
                            if (StringUtils.isEqual(aex.getTitle(), "00000001")) {
                                // The server's JE becomes TOTAL_JE on every model, while each
                                // model's own JE comes from its selection entry, so three selected
                                // items share one total but keep three separate amounts.
                                String totalJe = aex.getInfo().getString("JE");
                                String registerNumber = aex.getInfo().getString("registerNumber");
                                ResponseMap contentMap = aex.getInfo().getMap("content");
                                String internationFlag = contentMap.getString("internationFlag");
                                String isH = contentMap.getString("isH");
                                List<ApplyInvoiceModel> list = new ArrayList<>();
                                for (ResponseMap map : selectList) {
                                    ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                                    // INVOICE_TYPE is set to 1 on every model this class builds
                                    // from scratch.
                                    applyInvoiceModel.setINVOICE_TYPE(1);
                                    applyInvoiceModel.setIsHave(isH);
                                    applyInvoiceModel.setInternationFlag(internationFlag);
                                    applyInvoiceModel.setJE(map.getString("JE"));
                                    applyInvoiceModel.setTOTAL_JE(totalJe);
                                    applyInvoiceModel.setSUB_CODE(invoiceType);
                                    applyInvoiceModel.setYWBH(registerNumber);
                                    applyInvoiceModel.setTICKET(map.getString("TICKET"));
                                    list.add(applyInvoiceModel);
                                }
                                // The same status flags are passed on the success path below, so
                                // both screens get the models in the same form.
                                ApplyInvoiceModelsWithStatus model = new ApplyInvoiceModelsWithStatus(list, false, true);
                                InvoiceApplyActivity.launch(activity, model);
                                // Returning here skips super.onFailure, so the base observer's
                                // error handling does not run for this title.
                                return;
                            }
                        }
                        // Any other failure, including an ApiErrorException with a different
                        // title, falls back to the base observer's handling.
                        super.onFailure(ex);
                    }

                    @Override
                    public void onSuccess(InvoiceQueryExternalPaidLoungeResModel response) {
                        // A reply with empty contents opens no screen and shows nothing.
                        if (ListUtils.isNotEmpty(response.contents)) {
                            // Only the first entry's "content" is read; it serves as the template
                            // for every selected item.
                            ApplyInvoiceModel protoModel = response.contents.get(0).getObject("content", ApplyInvoiceModel.class);
                            ArrayList<ApplyInvoiceModel> list = new ArrayList<>();
                            for (ResponseMap map : selectList) {
                                // Each selected item gets its own deepClone of the template, and
                                // the template's JE becomes TOTAL_JE of every copy while the
                                // item's own JE replaces the copy's JE.
                                ApplyInvoiceModel applyInvoiceModel = protoModel.deepClone();
                                // The register number is taken from the top level of the reply,
                                // not from the selection or the template.
                                applyInvoiceModel.setYWBH(response.registerNumber);
                                applyInvoiceModel.setTICKET(map.getString("TICKET"));
                                applyInvoiceModel.setJE(map.getString("JE"));
                                applyInvoiceModel.setTOTAL_JE(protoModel.getJE());
                                applyInvoiceModel.setSUB_CODE(invoiceType);
                                list.add(applyInvoiceModel);
                            }
                            ApplyInvoiceModelsWithStatus model = new ApplyInvoiceModelsWithStatus(list, false, true);
                            InvoiceDetailsActivity.start(activity, model, true);
                        }
                    }
                });
    }

    /**
     * Sends the same request and handles success and the "00000001" failure exactly as
     * submitPaidLoungeInvoice does, so callers of either method get the same screens and models.
     */
    public static void submitPaidLoungeInvoiceV2(AppCompatActivity activity, String invoiceType,
                                               List<ResponseMap> selectList, @Nullable String flightNo, String EXTERNAL_INSTITUTIONS) {
        ServiceApi.getInstance().queryInvoiceExternalPaidLounge(activity, invoiceType, selectList,
                flightNo, EXTERNAL_INSTITUTIONS, new BaseErrorObserver<InvoiceQueryExternalPaidLoungeResModel>(true, true) {
                    @Override
                    public void onFailure(GatewayException ex) {
                        if (ex instanceof ApiErrorException) {
                            ApiErrorException aex = (ApiErrorException) ex;
                            // Same rule as the first version: only the title "00000001" leads to
                            // the apply screen, with TOTAL_JE from the error info and JE from each
                            // selection.
                            if (StringUtils.isEqual(aex.getTitle(), "00000001")) {
                                String totalJe = aex.getInfo().getString("JE");
                                String registerNumber = aex.getInfo().getString("registerNumber");
                                ResponseMap contentMap = aex.getInfo().getMap("content");
                                String internationFlag = contentMap.getString("internationFlag");
                                String isH = contentMap.getString("isH");
                                List<ApplyInvoiceModel> list = new ArrayList<>();
                                for (ResponseMap map : selectList) {
                                    ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                                    applyInvoiceModel.setINVOICE_TYPE(1);
                                    applyInvoiceModel.setIsHave(isH);
                                    applyInvoiceModel.setInternationFlag(internationFlag);
                                    applyInvoiceModel.setJE(map.getString("JE"));
                                    applyInvoiceModel.setTOTAL_JE(totalJe);
                                    applyInvoiceModel.setSUB_CODE(invoiceType);
                                    applyInvoiceModel.setYWBH(registerNumber);
                                    applyInvoiceModel.setTICKET(map.getString("TICKET"));
                                    list.add(applyInvoiceModel);
                                }
                                ApplyInvoiceModelsWithStatus model = new ApplyInvoiceModelsWithStatus(list, false, true);
                                InvoiceApplyActivity.launch(activity, model);
                                // Skips super.onFailure so the handled title shows no base error
                                // message.
                                return;
                            }
                        }
                        super.onFailure(ex);
                    }

                    @Override
                    public void onSuccess(InvoiceQueryExternalPaidLoungeResModel response) {
                        // Empty contents again end the call with no screen.
                        if (ListUtils.isNotEmpty(response.contents)) {
                            ApplyInvoiceModel protoModel = response.contents.get(0).getObject("content", ApplyInvoiceModel.class);
                            ArrayList<ApplyInvoiceModel> list = new ArrayList<>();
                            for (ResponseMap map : selectList) {
                                ApplyInvoiceModel applyInvoiceModel = protoModel.deepClone();
                                applyInvoiceModel.setYWBH(response.registerNumber);
                                applyInvoiceModel.setTICKET(map.getString("TICKET"));
                                applyInvoiceModel.setJE(map.getString("JE"));
                                applyInvoiceModel.setTOTAL_JE(protoModel.getJE());
                                applyInvoiceModel.setSUB_CODE(invoiceType);
                                list.add(applyInvoiceModel);
                            }
                            ApplyInvoiceModelsWithStatus model = new ApplyInvoiceModelsWithStatus(list, false, true);
                            InvoiceDetailsActivity.start(activity, model, true);
                        }
                    }
                });
    }

    /**
     * Single-order invoice query. Unlike queryAndIssueInvoice, order type 63 still requires a
     * login here.
     */
    public static void queryEmdInvoice(AppCompatActivity activity, InvoiceTypeModel emdClass, String registerNo, String total) {
        // Order types 60 and 67 skip the login check and query directly.
        if (emdClass.getOrderType() != 60 && emdClass.getOrderType() != 67) {
            // When not logged in, the method starts login with request code 100 and returns;
            // nothing in this method resumes the query after login.
            if (!UserSession.isLogin()) {
                LoginActivity.startLoginForResult(activity, 100);
                return;
            }
        }
        // Queries by the type's sub code together with the caller's register number and total.
        ServiceApi.getInstance().queryInvoiceInformation(activity, emdClass.getEMD_SUB_CODE(), registerNo, total,
                new BaseErrorObserver<ArrayList<ResponseMap>>(true, true) {
                    @Override
                    public void onSuccess(ArrayList<ResponseMap> response) {
                        if (ListUtils.isNotEmpty(response)) {
                            // Only the first reply entry is used; its "content" becomes the model,
                            // and SUB_CODE is overwritten with the requested code so the details
                            // screen sees the code that was asked for.
                            ApplyInvoiceModel applyInvoiceModel = response.get(0).getObject("content", ApplyInvoiceModel.class);
                            applyInvoiceModel.setSUB_CODE(emdClass.getEMD_SUB_CODE());
                            InvoiceDetailsActivity.startWithModel(activity, applyInvoiceModel, true);
                        }
                    }

                    @Override
                    public void onFailure(GatewayException ex) {
                        // The title "00000001" leads to the apply screen: the error detail is
                        // parsed as JSON into InvoiceQueryModel for isH and internationFlag, and
                        // every other field comes from the method's arguments and emdClass.
                        if (ex instanceof ApiErrorException && StringUtils.isEqual((
                                ApiErrorException.class.cast(ex)).getTitle(), "00000001")) {
                            // This event and the one logged after the model is built both use key
                            // "DZFP15" with different values.
                            AnalyticsTracker.trackEventWithValue("DZFP15", "手动查询");
                            InvoiceQueryModel invoiceQueryModel = JsonUtils.fromJson((ApiErrorException.class.cast(ex)).getDetail(), InvoiceQueryModel.class);
                            ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                            applyInvoiceModel.setINVOICE_TYPE(1);
                            applyInvoiceModel.setIsHave(invoiceQueryModel.getContent().getIsH());
                            applyInvoiceModel.setInternationFlag(invoiceQueryModel.getContent().getInternationFlag());
                            applyInvoiceModel.setJE(total);
                            applyInvoiceModel.setSUB_CODE(emdClass.getEMD_SUB_CODE());
                            applyInvoiceModel.setREGISTER_TYPE(emdClass.getREGISTER_TYPE());
                            // SPMC repeats the sub code and YWLX repeats the register type, next
                            // to SUB_CODE and REGISTER_TYPE.
                            applyInvoiceModel.setSPMC(emdClass.getEMD_SUB_CODE());
                            applyInvoiceModel.setYWBH(registerNo);
                            applyInvoiceModel.setYWLX(emdClass.getREGISTER_TYPE());
                            AnalyticsTracker.trackEventWithValue("DZFP15", "开具电子发票");
                            // Only order type 14 gets the page name "EWXL22"; every other type
                            // leaves it unset.
                            if (emdClass.getOrderType() == 14)
                                applyInvoiceModel.settPageName("EWXL22");
                            InvoiceApplyActivity.launchWithModel(activity, applyInvoiceModel, false);
                        } else
                            super.onFailure(ex);
                        // These two events are logged for every failure, whether it was handled
                        // above or passed to super.
                        AnalyticsTracker.trackEventWithValue("DZFP30", ex.getMessage());
                        AnalyticsTracker.trackEventWithValue("DZFPKEY14", ex.getMessage());
                    }
                });
    }

    /**
     * Builds one model per reply entry, with the entry's ticket number as YWBH. If any entry's
     * code is "00000001", the apply screen opens with that one entry's model alone and the loop
     * stops; otherwise every model goes to InvoiceMultipleDetailsActivity. Example: a reply of two
     * normal entries followed by a "00000001" entry drops the first two and opens the apply screen
     * for the third.
     */
    public static void queryMultipleInvoices(AppCompatActivity activity, InvoiceTypeModel emdClass, List<Map<String, Object>> selectList) {
        ServiceApi.getInstance().queryInvoiceList(activity, emdClass.getEMD_SUB_CODE(), selectList,
                new BaseErrorObserver<List<InvoiceQueryModel>>(true, true) {
                    @Override
                    public void onSuccess(List<InvoiceQueryModel> response) {
                        ArrayList<ApplyInvoiceModel> listModel = new ArrayList<>();
                        // An empty reply still opens InvoiceMultipleDetailsActivity, with an empty
                        // list.
                        for (InvoiceQueryModel model : response) {
                            ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                            applyInvoiceModel.setYWBH(model.getTicketNo());
                            applyInvoiceModel.setIsHave(model.getContent().getIsH());
                            applyInvoiceModel.setInternationFlag(model.getContent().getInternationFlag());
                            applyInvoiceModel.setINVOICE_TYPE(1);
                            applyInvoiceModel.setJE(model.getJE());
                            applyInvoiceModel.setTRAVELNAME(model.getTRAVELNAME());
                            applyInvoiceModel.setSUB_CODE(emdClass.getEMD_SUB_CODE());
                            applyInvoiceModel.setREGISTER_TYPE(emdClass.getREGISTER_TYPE());
                            applyInvoiceModel.setSPMC(emdClass.getEMD_SUB_CODE());
                            applyInvoiceModel.setYWLX(emdClass.getREGISTER_TYPE());
                            // The code is checked only after the model is fully built, so the
                            // model passed to the apply screen carries every field set above.
                            if (StringCompareUtils.isSame(model.getCode(), "00000001")) {
                                InvoiceApplyActivity.launch(activity, new ApplyInvoiceModelsWithStatus(applyInvoiceModel, false));
                                return;
                            }
                            listModel.add(applyInvoiceModel);
                        }
                        InvoiceMultipleDetailsActivity.start(activity, new ApplyInvoiceModelsWithStatus(listModel));
                    }
                });
    }

    /**
     * Uses the first table entry whose order type matches; if none matches, the method does
     * nothing and gives no feedback.
     */
    public static void openInvoiceByOrderType(AppCompatActivity activity, int orderType, String registerNo, String total) {
        for (InvoiceTypeModel emdClass : invoiceTypeList) {
            if (orderType == emdClass.getOrderType()) {
                queryAndIssueInvoice(activity, emdClass, registerNo, total);
                break;
            }
        }
    }

    public static void queryAndIssueInvoice(AppCompatActivity activity, InvoiceTypeModel emdClass, String registerNo, String total) {
        // Order types 60 and 67 never reach the login check.
        if (emdClass.getOrderType() != 60 && emdClass.getOrderType() != 67) {
            // Order type 63 is exempt from the login check here, as are 60 and 67.
            if (emdClass.getOrderType() != 63 && !UserSession.isLogin()) {
                // As in queryEmdInvoice, login is started with request code 100 and the query is
                // not resumed here.
                LoginActivity.startLoginForResult(activity, 100);
                return;
            }
        }
        // Uses queryElecRepertoryContents instead of queryInvoiceInformation; the success and
        // failure handling that follows matches queryEmdInvoice.
        ServiceApi.getInstance().queryElecRepertoryContents(activity, emdClass.getEMD_SUB_CODE(), registerNo, total,
                new BaseErrorObserver<ArrayList<ResponseMap>>(true, true) {

                    @Override
                    public void onSuccess(ArrayList<ResponseMap> response) {
                        if (ListUtils.isNotEmpty(response)) {
                            // Only the first reply entry's "content" is used, with SUB_CODE
                            // replaced by the requested code.
                            ApplyInvoiceModel applyInvoiceModel = response.get(0).getObject("content", ApplyInvoiceModel.class);
                            applyInvoiceModel.setSUB_CODE(emdClass.getEMD_SUB_CODE());
                            InvoiceDetailsActivity.startWithModel(activity, applyInvoiceModel, true);
                        }
                    }

                    @Override
                    public void onFailure(GatewayException ex) {
                        // The "00000001" title builds a new model from the parsed error detail
                        // plus the caller's register number and total, and opens the apply screen
                        // instead of showing the error.
                        if (ex instanceof ApiErrorException && StringUtils.isEqual((
                                ApiErrorException.class.cast(ex)).getTitle(), "00000001")) {
                            AnalyticsTracker.trackEventWithValue("DZFP15", "手动查询");
                            InvoiceQueryModel invoiceQueryModel = JsonUtils.fromJson((
                                    ApiErrorException.class.cast(ex)).getDetail(), InvoiceQueryModel.class);
                            ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                            applyInvoiceModel.setINVOICE_TYPE(1);
                            applyInvoiceModel.setIsHave(invoiceQueryModel.getContent().getIsH());
                            applyInvoiceModel.setInternationFlag(invoiceQueryModel.getContent().getInternationFlag());
                            applyInvoiceModel.setJE(total);
                            applyInvoiceModel.setSUB_CODE(emdClass.getEMD_SUB_CODE());
                            applyInvoiceModel.setREGISTER_TYPE(emdClass.getREGISTER_TYPE());
                            applyInvoiceModel.setSPMC(emdClass.getEMD_SUB_CODE());
                            applyInvoiceModel.setYWBH(registerNo);
                            applyInvoiceModel.setYWLX(emdClass.getREGISTER_TYPE());
                            AnalyticsTracker.trackEventWithValue("DZFP15", "开具电子发票");
                            if (emdClass.getOrderType() == 14)
                                applyInvoiceModel.settPageName("EWXL22");
                            InvoiceApplyActivity.launchWithModel(activity, applyInvoiceModel, false);
                        } else
                            super.onFailure(ex);
                        // Both events are logged for every failure, handled or not.
                        AnalyticsTracker.trackEventWithValue("DZFP30", ex.getMessage());
                        AnalyticsTracker.trackEventWithValue("DZFPKEY14", ex.getMessage());
                    }
                });
    }

    @Nullable
    public static InvoiceTypeModel findInvoiceTypeByOrderType(int orderType) {
        for (InvoiceTypeModel emdClass : invoiceTypeList) {
            if (orderType == emdClass.getOrderType())
                return emdClass;
        }
        return null;
    }

    /**
     * Returns the cached list at once when it is set; otherwise requests it from queryEMDClass. A
     * null callback is allowed and only fills the cache. On failure the cache stays null and the
     * callback is not called.
     */
    public static void loadInvoiceTypes(Object tag, ResponseCallback<ArrayList<InvoiceTypeModel>> callback) {
        if (cachedInvoiceTypes != null) {
            if (callback != null)
                callback.onResult(cachedInvoiceTypes);
        } else
            ServiceApi.getInstance().queryEMDClass(tag,
                    new BaseErrorObserver<ArrayList<InvoiceTypeModel>>(true, true) {
                        @Override
                        public void onSuccess(ArrayList<InvoiceTypeModel> response) {
                            // The cache is set before the callback runs, so a loadInvoiceTypes
                            // call made from inside the callback is answered from the cache.
                            cachedInvoiceTypes = response;
                            if (callback != null)
                                callback.onResult(response);
                        }
                    });
    }

    /**
     * Every reply entry must have code "00000001" for the batch to go ahead. The first entry with
     * any other code shows the unable-to-apply alert and drops the whole batch. Example: codes
     * "00000001" then anything else give the alert and open no screen.
     */
    public static void submitMultipleInvoices(AppCompatActivity activity, InvoiceTypeModel emdClass, List<Map<String, Object>> selectList) {
        ServiceApi.getInstance().queryMultiRepertory(activity, emdClass.getEMD_SUB_CODE(), selectList, new BaseErrorObserver<List<InvoiceQueryModel>>(true, true) {
            @Override
            public void onSuccess(List<InvoiceQueryModel> response) {
                ArrayList<ApplyInvoiceModel> listModel = new ArrayList<>();
                // An empty reply skips the loop and opens the apply screen with an empty list.
                for (InvoiceQueryModel model : response) {
                    if (StringCompareUtils.isSame(model.getCode(), "00000001")) {
                        ApplyInvoiceModel applyInvoiceModel = new ApplyInvoiceModel();
                        applyInvoiceModel.setYWBH(model.getTicketNo());
                        applyInvoiceModel.setIsHave(model.getContent().getIsH());
                        applyInvoiceModel.setInternationFlag(model.getContent().getInternationFlag());
                        applyInvoiceModel.setINVOICE_TYPE(1);
                        applyInvoiceModel.setJE(model.getJE());
                        applyInvoiceModel.setTRAVELNAME(model.getTRAVELNAME());
                        applyInvoiceModel.setSUB_CODE(emdClass.getEMD_SUB_CODE());
                        applyInvoiceModel.setREGISTER_TYPE(emdClass.getREGISTER_TYPE());
                        applyInvoiceModel.setSPMC(emdClass.getEMD_SUB_CODE());
                        applyInvoiceModel.setYWLX(emdClass.getREGISTER_TYPE());
                        listModel.add(applyInvoiceModel);
                    } else {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.unable_apply_invoice));
                        return;
                    }
                }
                // Reached only when every entry passed the code check, so listModel has one model
                // per reply entry in reply order.
                InvoiceApplyActivity.launch(activity, new ApplyInvoiceModelsWithStatus(listModel, false));
            }
        });
    }
}
