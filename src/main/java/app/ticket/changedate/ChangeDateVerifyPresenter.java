/*
 * Looks up the tickets a user can change and handles the verification this lookup needs.
 * attachView triggers loadXcFlag, whose response sets xcEnabled. searchChangeDate reads that flag
 * to decide whether to submit at once or first request a revalidation code, so a search made
 * before the response sees the old value. submitVerification picks one of three endpoints,
 * converts each coupon, and passes the ticket list to the view. Error titles 0, 08026063 and
 * 08026064 are registered in headers and handled in onErrorCode, and the last two open a
 * verification dialog.
 */
package app.ticket.changedate;

import android.content.Context;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import org.json.JSONObject;

import contract.ChangeDateAddTravelView;

public class ChangeDateVerifyPresenter extends BaseRequestPresenter<ChangeDateAddTravelView> {

    /**
     * Stays false until ifXieCheng returns ifXC equal to "Y".
     */
    private boolean xcEnabled = false;

    {
        // Registers the three titles handled in onErrorCode in the headers map that every
        // headers-based ResponseValidator here receives.
        headers.put("08026063", "08026063");
        headers.put("08026064", "08026064");
        headers.put("0", "0");
    }

    @Override
    public void attachView(ChangeDateAddTravelView view) {
        // Each attach fetches the flag again. Until the response arrives, xcEnabled keeps its
        // previous value, which is false on the first attach.
        super.attachView(view);
        loadXcFlag();
    }

    public void loadXcFlag() {
        ServiceApi.getInstance().ifXieCheng(this, new BaseErrorObserver<ResponseMap>(false, false) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // Any ifXC value other than "Y" sets the flag to false, so a later response can
                // also turn it off.
                xcEnabled = StringUtils.contentEquals2(responseMap.getString("ifXC"), "Y");
            }
        });
    }

    /**
     * 根据登录状态,决策是否需要发送验证码
     */
    public void searchChangeDate(String certNo, String pnr, String boardingDate, boolean ifUpgSearch, boolean ifInsertPick, boolean ifDuihuanSearch) {
        // Verification is skipped only when logged in and either the tier is at least 2 or
        // the flag is on. In that case the search is submitted with empty area code, phone and
        // code and "gold" as uuid. For example, logged in, tier 1, flag off takes the
        // code-request path.
        if (UserSession.isLogin() && (UserSession.getTierLevel() >= 2 || xcEnabled)) {
            //去换日期,不需要发验证码
            submitVerification("", certNo, pnr, boardingDate, "", "", "gold", ifUpgSearch, ifInsertPick, ifDuihuanSearch);
        } else {
            Map<String, Object> maps = new HashMap<>();
            maps.put("flt_date", boardingDate);
            // The pnr argument is sent under the key flt_no, next to the boarding date and the
            // certificate number.
            maps.put("flt_no", pnr);
            maps.put("cert_no", certNo);
            addSubscription(
                    ServiceApi.getInstance().getRevaCode(maps)
                            .compose(this)
                            .filter(new ResponseValidator<>(view, this, headers))
                            .subscribeWith(new BaseObserver<JSONObject>(view) {
                                @Override
                                public void handleResult(JSONObject result) {

                                }
                            })
            );
        }
    }

    public void verifyAndSubmit(String areaCode, String certNo, String flightNo, String fltDate, String mobile,
                                String code, String uuid, boolean ifUpgSearch, boolean ifInsertPick, boolean ifDuihuanSearch) {
        // Passes every argument to submitVerification unchanged.
        submitVerification(areaCode, certNo, flightNo, fltDate, mobile, code, uuid, ifUpgSearch, ifInsertPick, ifDuihuanSearch);
    }

    /**
     * 发起查询行程单请求
     */
    public void submitVerification(String areaCode, String certNo, String flightNo, String fltDate, String phonenumber,
                                   String vericode, String uuid, boolean ifUpgSearch, boolean ifInsertPick, boolean ifDuihuanSearch) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("certNo", certNo);
        maps.put("flightNo", flightNo);
        maps.put("flt_date", fltDate);
        maps.put("phone", phonenumber);
        maps.put("vericode", vericode);
        maps.put("uuid", uuid);
        maps.put("areaCode", areaCode);
        maps.put("businessType", "6");
        maps.put("isChangeUpgrade", ifUpgSearch ? "Y" : "N");

        Flowable<JSONObject> flowable;
        // ifDuihuanSearch takes precedence over ifInsertPick. Only the insert-pick path adds
        // ifInsert "1", and when both flags are false the union revalidation entrance is called.
        if (ifDuihuanSearch) {
            flowable = ServiceApi.getInstance().pickUpMileageTrip(maps);
        } else if (ifInsertPick) {
            maps.put("ifInsert", "1");
            flowable = ServiceApi.getInstance().upgradeCouponPickUpTrip(maps);
        } else {
            flowable = ServiceApi.getInstance().unionTicketRevalidationEntrance(maps);
        }

        addSubscription(
                flowable
                        .compose(this)
                        .filter(new ResponseValidator<>(view, this, headers))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject jsonObject) {
                                // msg is read as a JSON object whose ticketImageList string is
                                // parsed. An empty or null list ends the handler without any call
                                // to the view.
                                JSONObject msgObj = jsonObject.optJSONObject("msg");
                                String jsonStr = msgObj.optString("ticketImageList");
                                List<ChangeDateTravelModel> list = JsonUtils.parseArrayList(jsonStr, ChangeDateTravelModel.class);
                                if (list == null || list.size() == 0) {
                                    return;
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    ChangeDateTravelModel model = list.get(i);
                                    for (int j = 0; j < model.getTicketCouponList().size(); j++) {
                                        // Each coupon is converted with the view cast to Context,
                                        // so on this path the view must be a Context.
                                        model.getTicketCouponList().get(j).convert((Context) view);
                                    }
                                }
                                // The display name is the first ticket's surname followed directly
                                // by its given name, with no separator.
                                view.showTicketList(list, StringUtils2.emptyIfBlank(list.get(0).getSurname()) + StringUtils2.emptyIfBlank(list.get(0).getGivenName()), "");
                            }
                        })
        );
    }

    /**
     * 获取验证码
     */
    public void sendVerifyCode(String areaCode, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("areaCode", areaCode);
        map.put("businessType", "6");

        // Unlike the other requests, this one uses RxTransformers.defaultFlowableTransformer
        // instead of compose(this), and an ApiObserver with FlightType.NONE that shows the toast
        // on each onNext.
        addSubscription(
                ServiceApi.getInstance().sendBusinessVeriCode(map)
                        .compose(RxTransformers.defaultFlowableTransformer())
                        .filter(new ResponseValidator<>(view, this, headers))
                        .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                            @Override
                            public void onNext(JSONObject jsonObject) {
                                view.showPurchaseDialog(PromptType.TOAST, R.drawable.icn_prompt_dismiss, R.string.prompt_01090060);
                            }
                        })
        );
    }

    @Override
    public void onErrorCode(String title, JSONObject object) {
        if (!isViewAttached()) {
            return;
        }
        // For 08026063 the area code and phone come from the error object, and for 08026064 they
        // come from UserSession. Both take uuid and msg from the object.
        switch (title) {
            case "0":
                view.showMileageDialog(PromptType.DIALOG, R.string.prompt_01090060);
                break;

            case "08026063":
                view.showVerifyDialog(object.optString("areaCode"), object.optString("phone"), object.optString("uuid"), object.optString("msg"));
                break;
            case "08026064":
                view.showVerifyDialog(UserSession.getAreaCode(), UserSession.getPhone(), object.optString("uuid"), object.optString("msg"));
                break;
            default:
                break;
        }
    }

    public boolean allConditionsMet(boolean ifInsertPick, boolean ifUpgSearch, boolean ifDuihuanSearch) {
        // Returns true only when all three flags are true.
        return ifInsertPick && ifUpgSearch && ifDuihuanSearch;
    }
}
