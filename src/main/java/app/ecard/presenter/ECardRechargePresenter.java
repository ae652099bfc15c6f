/*
 * Holds the recharge options and gift rules for two card types, "0D" and "0E". loadRechargeInfo
 * fills both sets at once. cardType then picks which set every getter reads, so switching type
 * needs no reload. The product lookups use the entered amount to find the first gift tier that
 * covers it, then keep that tier's products whose own price range also covers it. State set by the
 * view, the selected recharge and the order type, is stored here between calls.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.EcardOpenView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.passenger.CodeTypes;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ecard.ECardRechargeModel;
import com.zalnolia.talrarix.model.ecard.EcardGifModel;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ECardRechargePresenter extends BasePresenter2<EcardOpenView> {
    private String accountId;
    /**
     * Defaults to "CHARGE" and is sent as orderType in loadRechargeInfo.
     */
    private String orderType = "CHARGE";
    /**
     * Any value that isCode0E does not accept selects the 0D lists.
     */
    private String cardType = "0D";
    /**
     * Starting value, replaced by the server's "maxOrderValue" on each successful load.
     */
    private String maxOrderValue = "300000";
    private ECardRechargeModel selectedRecharge;
    private List<ECardRechargeModel> cardRechargeList0D = new ArrayList<>();
    private List<ECardRechargeModel> cardRechargeList0E = new ArrayList<>();
    private List<EcardGifModel> giftListEE = new ArrayList<>();
    private List<EcardGifModel> giftListDD = new ArrayList<>();

    /**
     * Gift tiers for the current card type, following the same choice rule as currentRecharges.
     */
    private List<EcardGifModel> currentGifts() {
        if (CodeTypes.isCode0E(cardType)) { // 0E
            return giftListEE;
        }
        return giftListDD;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Finds the first tier whose minPrize to maxPrize range holds the amount, with both ends
     * inclusive and 0 and 1 passed as parse defaults. It then returns that tier's discount
     * products whose own sales range holds it. For tiers 0–100 and 100–1000 and an amount of 500,
     * the first is skipped and only the second is searched. An amount of exactly 100 would match
     * the first.
     */
    public List<EcardMustModel> getDiscountProducts(int userInputMoney) {
        List<EcardMustModel> list = new ArrayList<>();
        List<EcardGifModel> gifts = currentGifts();
        if (ListUtils.isNotEmpty(gifts)) {
            for (int i = 0; i < gifts.size(); i++) {
                EcardGifModel gift = gifts.get(i);
                int min = StringUtils2.parseIntOrDefault(gift.minPrize, 0);
                int max = StringUtils2.parseIntOrDefault(gift.maxPrize, 1);
                if (userInputMoney < min || userInputMoney > max) {
                    continue;
                }
                for (EcardMustModel product : gift.discountActivityProductInfos) {
                    int proMin = StringUtils2.parseIntOrDefault(product.minSalesPrize, 0);
                    int proMax = StringUtils2.parseIntOrDefault(product.maxSalesPrize, 1);
                    if (userInputMoney >= proMin && userInputMoney <= proMax) {
                        list.add(product);
                    }
                }
                // Stops after the first matching tier even when it adds no products, so later
                // overlapping tiers are never searched.
                break;
            }
        }
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Each returned product's selection position is set to -1, which changes the
                // shared model objects held in the gift lists.
                list.get(i).setSelectPosition(-1);
            }
        }
        return list;
    }

    public String getMaxOrderValue() {
        return maxOrderValue;
    }

    /**
     * Uses the same tier and range rules as getDiscountProducts, but reads the mandatory product
     * list and leaves selection positions unchanged.
     */
    public List<EcardMustModel> getMustProducts(int userInputMoney) {
        List<EcardMustModel> list = new ArrayList<>();
        List<EcardGifModel> gifts = currentGifts();
        if (ListUtils.isNotEmpty(gifts)) {
            for (int i = 0; i < gifts.size(); i++) {
                EcardGifModel gift = gifts.get(i);
                int min = StringUtils2.parseIntOrDefault(gift.minPrize, 0);
                int max = StringUtils2.parseIntOrDefault(gift.maxPrize, 1);
                if (userInputMoney < min || userInputMoney > max) {
                    continue;
                }
                for (EcardMustModel product : gift.mustActivityProductInfos) {
                    int proMin = StringUtils2.parseIntOrDefault(product.minSalesPrize, 0);
                    int proMax = StringUtils2.parseIntOrDefault(product.maxSalesPrize, 1);
                    if (userInputMoney >= proMin && userInputMoney <= proMax) {
                        list.add(product);
                    }
                }
                break;
            }
        }
        return list;
    }

    /**
     * Returns the min and max card value of the last recharge whose maxCardValue is not blank. If
     * none qualifies, both entries stay null. minCardValue is copied without its own blank check.
     */
    public String[] getCardValueRange() {
        String[] current = new String[2];
        List<ECardRechargeModel> rechargeList = currentRecharges();
        if (ListUtils.isNotEmpty(rechargeList)) {
            for (int i = 0; i < rechargeList.size(); i++) {
                ECardRechargeModel model = rechargeList.get(i);
                if (!TextHelper.isBlankOrNull(model.maxCardValue)) {
                    current[0] = model.minCardValue;
                    current[1] = model.maxCardValue;
                }
            }
        }
        return current;
    }

    public List<ECardRechargeModel> currentRecharges() {
        if (CodeTypes.isCode0E(cardType)) { // 0E
            return cardRechargeList0E;
        }
        return cardRechargeList0D;
    }

    public ECardRechargeModel getSelectedRecharge() {
        return selectedRecharge;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCardType() {
        return cardType;
    }

    public void loadRechargeInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("orderType", orderType);
        addSubscription(ServiceApi.getInstance().queryRechargeAmountInfos(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // All four lists and maxOrderValue are replaced together, so getters
                        // called before this response see the empty starting lists.
                        cardRechargeList0D = JsonUtils.parseArrayList(response.optString("prepaidCard0DInfos"), ECardRechargeModel.class);
                        cardRechargeList0E = JsonUtils.parseArrayList(response.optString("prepaidCard0EInfos"), ECardRechargeModel.class);
                        giftListEE = JsonUtils.parseArrayList(response.optString("eeGiftInfos"), EcardGifModel.class);
                        giftListDD = JsonUtils.parseArrayList(response.optString("ddGiftInfos"), EcardGifModel.class);
                        maxOrderValue = response.optString("maxOrderValue");
                        view.showEcardOpened();
                    }
                }));
    }

    /**
     * Returns this so the account id can be set in a call chain before loadRechargeInfo.
     */
    public ECardRechargePresenter withAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public void setSelectedRecharge(ECardRechargeModel selectedRecharge) {
        this.selectedRecharge = selectedRecharge;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
