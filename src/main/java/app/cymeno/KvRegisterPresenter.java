/*
 * Builds one flat parameter map from the contact info, the travel model's ticket map and the agent
 * id, attaches a product list, and posts it through ServiceApi.createKVProduct. submitRegister
 * copies the scalar fields and calls buildProductList, which turns list, text and button products
 * into one list of string maps. The response must pass a ResponseValidator filter. The observer
 * then hands the register_number and the same buttonValue to the view, but only while the view is
 * still attached.
 */
package app.cymeno;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kvview.KvCheckInBookView;

/**
 * The view type is KvCheckInBookView; view, addSubscription, compose(this) and isViewAttached all
 * come from BaseRequestPresenter.
 */
public class KvRegisterPresenter extends BaseRequestPresenter<KvCheckInBookView> {

    /**
     * Precondition: registerContactInfo, travelModel and the result of travelModel.getTicketMap()
     * must be non-null, since each is dereferenced without a check. model is read only for its
     * agent id. buttonValue is used twice: it becomes the Y or N flag on the button product, and
     * it is handed back to the view on success, so the view can tell which button choice produced
     * the register number.
     */
    public void submitRegister(KvCheckQryModel model,
                               TalviRixModel travelModel, boolean buttonValue,
                               CommonContactsModel registerContactInfo) {
        // Keys are the exact names sent to the service, with their mixed case kept as written
        // (IATA, arrivaldate, MemberNumber, PassportNum); renaming one changes the request. Every
        // string value goes through StringUtils2.emptyIfBlank, so blank handling is the same for
        // every field.
        final Map<String, Object> params = new HashMap<>();
        // The user id comes from the global UserSession at call time, not from any argument, so
        // the request is tied to whoever is logged in when submitRegister runs.
        params.put("userId", UserSession.getUserId());
        params.put("conName", StringUtils2.emptyIfBlank(registerContactInfo.getContactName()));
        params.put("conPhone", StringUtils2.emptyIfBlank(registerContactInfo.getContactPhone()));
        params.put("areaCode", StringUtils2.emptyIfBlank(registerContactInfo.getAreaCode()));
        // getTicketMap() is called again for each field rather than held in a local; from here to
        // the agent id every ticket field is copied one to one.
        params.put("IATA", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getIATA()));
        params.put("arrivaldate", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getArrivaldate()));
        params.put("cabinName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCabinName()));
        params.put("goBack", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getGoBack()));
        params.put("airlinecode", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getAirlinecode()));
        params.put("ticketStatus", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getTicketStatus()));
        params.put("MemberNumber", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getMemberNumber()));
        params.put("pnrSeqNum", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPnrSeqNum()));
        params.put("ticketNumber", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getTicketNumber()));
        params.put("arrivalairportname", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getArrivalairportname()));
        params.put("CredentialNum", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCredentialNum()));
        params.put("LastName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getLastName()));
        params.put("segmentStatus", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getSegmentStatus()));
        params.put("IDCardNum", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getIDCardNum()));
        params.put("planeCompanyName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPlaneCompanyName()));
        params.put("PassportNum", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPassportNum()));
        params.put("couponnumber", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCouponnumber()));
        params.put("departuredate", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getDeparturedate()));
        // Here and at fromTerminal the key differs from the getter: the arrival terminal is sent
        // as toTerminal and the departure terminal as fromTerminal.
        params.put("toTerminal", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getArrivalterminal()));
        params.put("couponstatus", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCouponstatus()));
        params.put("mealCode", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getMealCode()));
        params.put("planeStyle", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPlaneStyle()));
        params.put("tktIssueDate", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getTktIssueDate()));
        params.put("flightnumber", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFlightnumber()));
        // Key names do not always match getter names: getTrvlType goes out as travelerType,
        // getCertid as certId and getCerttype as certType.
        params.put("travelerType", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getTrvlType()));
        params.put("mealDes", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getMealDes()));
        params.put("planeSizeName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPlaneSizeName()));
        params.put("BaseFare", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getBaseFare()));
        params.put("certId", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCertid()));
        params.put("BkOfcCd", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getBkOfcCd()));
        params.put("FirstNameCn", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFirstNameCn()));
        params.put("planeCompany", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPlaneCompany()));
        params.put("flightSize", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFlightSize()));
        params.put("cabin", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCabin()));
        params.put("departuretime", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getDeparturetime()));
        params.put("mealCodeName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getMealCodeName()));
        params.put("kvId", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getKvId()));
        params.put("certType", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCerttype()));
        params.put("formatTime", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFormatTime()));
        params.put("departureairportname", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getDepartureairportname()));
        params.put("TourCode", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getTourCode()));
        params.put("isInter", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getIsInter()));
        params.put("planeSize", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPlaneSize()));
        params.put("operatingFlightnumber", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getOperatingFlightnumber()));
        params.put("LastNameCn", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getLastNameCn()));
        params.put("Taxes", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getTaxes()));
        params.put("FullName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFullName()));
        params.put("name", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getName()));
        params.put("operatingAirlineCode", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getOperatingAirlineCode()));
        params.put("fromTerminal", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getDepartureterminal()));
        params.put("FirstName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFirstName()));
        params.put("PrimaryTierName", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPrimaryTierName()));
        params.put("arrivaltime", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getArrivaltime()));
        params.put("pnr", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getPnr()));
        params.put("CurrencyCode", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getCurrencyCode()));
        params.put("fltTime", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFltTime()));
        params.put("FullNameCn", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getFullNameCn()));
        params.put("Total", StringUtils2.emptyIfBlank(travelModel.getTicketMap().getTotal()));
        // This is the only field taken from the KvCheckQryModel argument.
        params.put("agentkvId", StringUtils2.emptyIfBlank(model.getAgentkvId()));
        // Unlike every other entry, this value is a List of Maps, not a string, so the params map
        // holds one nested map per product under ProductList.
        params.put("ProductList", buildProductList(travelModel, buttonValue));
        // The subscription is registered with addSubscription so it is tied to this presenter.
        addSubscription(ServiceApi.getInstance().createKVProduct(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        // The response arrives asynchronously and the screen may already be gone;
                        // returning here keeps the observer from calling into a detached view.
                        if (!KvRegisterPresenter.this.isViewAttached()) return;
                        // optString yields an empty string when register_number is absent, so
                        // showSuccess still runs, with an empty number, rather than failing.
                        view.showSuccess(jsonObject.optString("register_number"), buttonValue);
                    }
                }));
    }

    /**
     * Builds the product list in a fixed order: every list product first, then every text product,
     * then at most one button product. For example, two list products, one text product and three
     * button products give four maps, and only the first button product is sent. The list and text
     * product lists are iterated without a null check and must be non-null; the button list is
     * checked for both null and empty.
     */
    private List<Map<String, Object>> buildProductList(TalviRixModel travelModel, boolean buttonValue) {
        final List<Map<String, Object>> productList = new ArrayList<>();
        for (int i = 0; i < travelModel.getListProductList().size(); i++) {
            // Each product gets its own new map; reusing one map across iterations would make
            // every list entry point to the last product's values.
            Map<String, Object> productParamsGride = new HashMap<>();
            TalviRixModel.ListProductModel listProductModel = travelModel.getListProductList().get(i);
            productParamsGride.put("ProdNm", StringUtils2.emptyIfBlank(listProductModel.getProdNm()));
            productParamsGride.put("ProdDesc", StringUtils2.emptyIfBlank(listProductModel.getProdDesc()));
            productParamsGride.put("AttrReq", StringUtils2.emptyIfBlank(listProductModel.getAttrReq()));
            productParamsGride.put("AttrCode", StringUtils2.emptyIfBlank(listProductModel.getAttrCode()));
            productParamsGride.put("issueType", StringUtils2.emptyIfBlank(listProductModel.getIssueType()));
            productParamsGride.put("AttrAttrDefVal", StringUtils2.emptyIfBlank(listProductModel.getAttrAttrDefVal()));
            productParamsGride.put("AttrTp", StringUtils2.emptyIfBlank(listProductModel.getAttrTp()));
            productParamsGride.put("ProdNbr", StringUtils2.emptyIfBlank(listProductModel.getProdNbr()));
            productParamsGride.put("AttrNm", StringUtils2.emptyIfBlank(listProductModel.getAttrNm()));
            productParamsGride.put("AttrDType", StringUtils2.emptyIfBlank(listProductModel.getAttrDType()));
            productParamsGride.put("AttrDefCode", StringUtils2.emptyIfBlank(listProductModel.getAttrDefCode()));
            // optionsName and options are sent only for list products; text and button products
            // have no such keys.
            productParamsGride.put("optionsName", StringUtils2.emptyIfBlank(listProductModel.getOptionsName()));
            productParamsGride.put("options", StringUtils2.emptyIfBlank(listProductModel.getOptions()));
            productList.add(productParamsGride);
        }

        //处理textProduct参数
        for (int i = 0; i < travelModel.getTextProductList().size(); i++) {
            Map<String, Object> productParamsGride = new HashMap<>();
            TalviRixModel.TextProductModel textProductModel = travelModel.getTextProductList().get(i);
            productParamsGride.put("ProdNm", StringUtils2.emptyIfBlank(textProductModel.getProdNm()));
            productParamsGride.put("ProdNbr", StringUtils2.emptyIfBlank(textProductModel.getProdNbr()));
            productParamsGride.put("AttrNm", StringUtils2.emptyIfBlank(textProductModel.getAttrNm()));
            // textContent is the one key only text products carry, and they omit optionsName and
            // options.
            productParamsGride.put("textContent", StringUtils2.emptyIfBlank(textProductModel.getTextContent()));
            productParamsGride.put("ProdDesc", StringUtils2.emptyIfBlank(textProductModel.getProdDesc()));
            productParamsGride.put("AttrReq", StringUtils2.emptyIfBlank(textProductModel.getAttrReq()));
            productParamsGride.put("issueType", StringUtils2.emptyIfBlank(textProductModel.getIssueType()));
            productParamsGride.put("AttrDType", StringUtils2.emptyIfBlank(textProductModel.getAttrDType()));
            productParamsGride.put("AttrCode", StringUtils2.emptyIfBlank(textProductModel.getAttrCode()));
            productParamsGride.put("AttrAttrDefVal", StringUtils2.emptyIfBlank(textProductModel.getAttrAttrDefVal()));
            productParamsGride.put("AttrDefCode", StringUtils2.emptyIfBlank(textProductModel.getAttrDefCode()));
            productParamsGride.put("AttrTp", StringUtils2.emptyIfBlank(textProductModel.getAttrTp()));
            productList.add(productParamsGride);
        }

        //处理ButtonProduct参数
        if (travelModel.getButtonProductList() != null && travelModel.getButtonProductList().size() > 0) {
            Map<String, Object> productParamsGride = new HashMap<>();
            TalviRixModel.ButtonProductModel buttonProductModel = travelModel.getButtonProductList().get(0);
            productParamsGride.put("ProdNm", StringUtils2.emptyIfBlank(buttonProductModel.getProdNm()));
            productParamsGride.put("ProdNbr", StringUtils2.emptyIfBlank(buttonProductModel.getProdNbr()));
            productParamsGride.put("AttrNm", StringUtils2.emptyIfBlank(buttonProductModel.getAttrNm()));
            productParamsGride.put("ProdDesc", StringUtils2.emptyIfBlank(buttonProductModel.getProdDesc()));
            productParamsGride.put("issueType", StringUtils2.emptyIfBlank(buttonProductModel.getIssueType()));
            productParamsGride.put("AttrDType", StringUtils2.emptyIfBlank(buttonProductModel.getAttrDType()));
            productParamsGride.put("AttrCode", StringUtils2.emptyIfBlank(buttonProductModel.getAttrCode()));
            productParamsGride.put("AttrAttrDefVal", StringUtils2.emptyIfBlank(buttonProductModel.getAttrAttrDefVal()));
            productParamsGride.put("AttrDefCode", StringUtils2.emptyIfBlank(buttonProductModel.getAttrDefCode()));
            productParamsGride.put("AttrTp", StringUtils2.emptyIfBlank(buttonProductModel.getAttrTp()));
            // The boolean becomes the string Y or N; it is the only product field not read from a
            // product model.
            productParamsGride.put("buttonValue", StringUtils2.emptyIfBlank(buttonValue ? "Y" : "N"));
            productList.add(productParamsGride);
        }
        // The list is built fresh on each call and is placed straight into the request params.
        return productList;
    }
}
