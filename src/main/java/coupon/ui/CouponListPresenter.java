/*
 * Supplies coupon lists and tab labels to a view, and caches fetched lists so that switching tabs
 * or filters reuses them. useWelneDor does one of three things: it serves a cached list, or it
 * calls queryMyCoupons for one tab when a filter is given, or it loads one combined list through
 * getWelneDorDetail and splits it by getOpr into all three caches. getCouponCodes reads either
 * countMap or the cache sizes, so its labels reflect whichever load ran last. verifyCoupon queries
 * the wallet and passes the view a model built from that response and the coupon.
 */
package coupon.ui;

import app.api.ServiceApi;
import app.coupon3.EquityCouponPresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.DrateVelNoModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Caches one coupon list per tab: 1 for ticket, 2 for service, 0 for all. A null list means that
 * tab is not loaded and the next useWelneDor fetches it. countMap holds the counts from the last
 * getMyCoupons response.
 */
public class CouponListPresenter extends EquityCouponPresenter {
    private List<CouponModel> allCoupons;
    private List<CouponModel> serviceCoupons;
    private List<CouponModel> ticketCoupons;
    /**
     * Only the queryMyCoupons branch writes this field. The getWelneDorDetail branch leaves any
     * earlier value in place.
     */
    private ResponseMap countMap;

    /**
     * Always returns a new list, so filtering never changes a cache. A null or empty filter, or
     * "0", keeps every coupon. Otherwise a coupon is kept when its product type equals the filter.
     * Filters "1" and "2" also keep grouped types: "1" keeps types 1, 7, 8 and 16, "2" keeps 2,
     * 14, 15 and 17, while "4" keeps only type 4.
     */
    private List<CouponModel> filterCoupons(List<CouponModel> coupons, String filter) {
        List<CouponModel> validCoupons = new ArrayList<>();
        if (coupons == null || coupons.size() == 0) {
            return validCoupons;
        }
        if (StringUtils.isEmptyOrNull(filter) || StringUtils.contentEquals2(filter, "0")) {
            validCoupons.addAll(coupons);
        } else {
            for (CouponModel couponModel : coupons) {
                if (StringUtils.contentEquals2(couponModel.getProductType(), filter)) {
                    validCoupons.add(couponModel);
                    // This continue stops a coupon from being added twice when it matches both the
                    // exact type and the group, for example type "1" under filter "1".
                    continue;
                }
                if (StringUtils.contentEquals2(filter, "1") && StringUtils.equalsAny(couponModel.getProductType(), "1", "7", "8", "16")) {
                    validCoupons.add(couponModel);
                    continue;
                }
                if (StringUtils.contentEquals2(filter, "2") && StringUtils.equalsAny(couponModel.getProductType(), "14", "15", "17")) {
                    validCoupons.add(couponModel);
                }
            }
        }
        return validCoupons;
    }

    /**
     * Clears and drops all three caches so the next useWelneDor fetches again. Clearing also
     * empties any list the card path passed straight to the view.
     */
    @Override
    public void loadEquityCoupons() {
        if (ticketCoupons != null) {
            ticketCoupons.clear();
        }
        ticketCoupons = null;
        if (serviceCoupons != null) {
            serviceCoupons.clear();
        }
        serviceCoupons = null;
        if (allCoupons != null) {
            allCoupons.clear();
        }
        allCoupons = null;
    }

    @Override
    public void useWelneDor(final int tab, final String filter, WelneDorModel welneDorModel) {
        // A cache hit returns at once without a request, and the current filter is reapplied to
        // the cached list on every call. A tab other than 0, 1 or 2 never hits the cache and
        // always falls through to a fetch.
        if (tab == 1 && ticketCoupons != null) {
            view.showCoupons(filterCoupons(ticketCoupons, filter));
            return;
        }
        if (tab == 2 && serviceCoupons != null) {
            view.showCoupons(filterCoupons(serviceCoupons, filter));
            return;
        }
        if (tab == 0 && allCoupons != null) {
            view.showCoupons(filterCoupons(allCoupons, filter));
            return;
        }
        // A non-empty filter chooses the per-tab server query. An empty or null filter loads the
        // combined detail list instead.
        if (StringUtils.isNotEmpty(filter)) {
            ServiceApi.getInstance().queryMyCoupons(this, tab, new BaseErrorObserver<ResponseMap>(true, true) {
                @Override
                public void onSuccess(ResponseMap response) {
                    // countMap is replaced on every response, even for a tab outside 0 to 2, which
                    // stores nothing and shows nothing.
                    countMap = response.getMap("countMap");
                    ArrayList<CouponModel> couponModels = response.getObjectList("resbean", CouponModel.class);
                    // tab and filter are the values captured at call time, so a late response
                    // still fills the tab it was requested for.
                    if (tab == 1) {
                        ticketCoupons = couponModels;
                        view.showCoupons(filterCoupons(ticketCoupons, filter));
                    } else if (tab == 2) {
                        serviceCoupons = couponModels;
                        view.showCoupons(filterCoupons(serviceCoupons, filter));
                    } else if (tab == 0) {
                        allCoupons = couponModels;
                        view.showCoupons(filterCoupons(allCoupons, filter));
                    }
                }
            });
        } else {
            ServiceApi.getInstance().getWelneDorDetail(this, welneDorModel, new BaseErrorObserver<ArrayList<CouponModel>>(true, true) {
                @Override
                public void onSuccess(ArrayList<CouponModel> couponModels) {
                    // All three caches are rebuilt from this single response, so later calls for
                    // any tab are served from cache until loadEquityCoupons drops them. Coupons
                    // whose getOpr is not 0, 1 or 2 are discarded.
                    ticketCoupons = new ArrayList<>();
                    serviceCoupons = new ArrayList<>();
                    allCoupons = new ArrayList<>();
                    for (CouponModel couponModel : couponModels) {
                        if (couponModel.getOpr() == 1) {
                            ticketCoupons.add(couponModel);
                        } else if (couponModel.getOpr() == 2) {
                            serviceCoupons.add(couponModel);
                        } else if (couponModel.getOpr() == 0) {
                            allCoupons.add(couponModel);
                        }
                    }
                    // The list is shown unfiltered because the filter is empty on this path.
                    if (tab == 1) {
                        view.showCoupons(ticketCoupons);
                    } else if (tab == 2) {
                        view.showCoupons(serviceCoupons);
                    } else if (tab == 0) {
                        view.showCoupons(allCoupons);
                    }
                }
            });
        }
    }

    /**
     * Returns three labels in a fixed order, each a resource string followed by a bracketed count
     * such as "(3)", or by nothing when no count is known. With a card, the counts are valid, used
     * and invalid from the countMap sub-map that the card selects. Card "0", "1", "2", "4", "5",
     * "6", "9" or "12" picks a sub-map; any other card, or a null countMap, gives no counts.
     */
    @Override
    public ArrayList<String> getCouponCodes(String card, WelneDorModel welneDorModel) {
        String allCode = "";
        String ticketCode = "";
        String serviceCode = "";
        ArrayList<String> couponCodes = new ArrayList<>();
        if (StringUtils.isNotEmpty(card)) {
            ResponseMap code = null;
            if (countMap != null) {
                if (StringUtils.contentEquals2("0", card)) {
                    code = countMap.getMap("allMap");
                } else if (StringUtils.contentEquals2("1", card)) {
                    code = countMap.getMap("ticketMap");
                } else if (StringUtils.contentEquals2("2", card)) {
                    code = countMap.getMap("serviceMap");
                } else if (StringUtils.contentEquals2("4", card)) {
                    code = countMap.getMap("hyCountMap");
                } else if (StringUtils.contentEquals2("5", card)) {
                    code = countMap.getMap("evCountMap");
                } else if (StringUtils.contentEquals2("6", card)) {
                    code = countMap.getMap("doubleCityMap");
                } else if (StringUtils.contentEquals2("6", card)) {
                    code = countMap.getMap("doubleCityMap");
                } else if (StringUtils.contentEquals2("9", card) || StringUtils.contentEquals2("12", card)) {
                    code = countMap.getMap("qykMap");
                }
            }
            if (code != null) {
                allCode = "(" + code.getInt("valid") + ")";
                ticketCode = "(" + code.getInt("used") + ")";
                serviceCode = "(" + code.getInt("invalid") + ")";
            }
        } else {
            // Without a card, the first label takes the ticket cache size, the second the service
            // cache size and the third the all cache size. A null cache leaves its label without a
            // count.
            if (ticketCoupons != null) {
                allCode = "(" + ticketCoupons.size() + ")";
            }
            if (serviceCoupons != null) {
                ticketCode = "(" + serviceCoupons.size() + ")";
            }
            if (allCoupons != null) {
                serviceCode = "(" + allCoupons.size() + ")";
            }
        }
        couponCodes.add(ResourceUtils.getString4(2131826008) + allCode);
        couponCodes.add(ResourceUtils.getString4(2131822394) + ticketCode);
        couponCodes.add(ResourceUtils.getString4(2131822899) + serviceCode);
        return couponCodes;
    }

    /**
     * The member number and user id come from UserSession, and the request's subscription is
     * registered through addSubscription.
     */
    @Override
    public void verifyCoupon(final CouponModel coupon) {
        String ziYinNo = UserSession.getZiYinNo();
        String userId = UserSession.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("memberNumber", ziYinNo);
        map.put("userId", userId);
        addSubscription(ServiceApi.getInstance().queryWallet(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject s) {
                        DrateVelNoModel.DrateVelQryModel drateVelQryModel = new DrateVelNoModel.DrateVelQryModel();
                        // optString returns an empty string for an absent key, so neither ifWallet
                        // nor url is left null.
                        drateVelQryModel.ifWallet = s.optString("ifWallet");
                        drateVelQryModel.voucherID = coupon.getCouponCardCode();
                        drateVelQryModel.url = s.optString("redirectUrl");
                        drateVelQryModel.upgradeLevel = coupon.getUpgradeLevel();
                        drateVelQryModel.memberNumber = StringUtils2.toSafeString(coupon.getMemberNumber());
                        view.showDrateVel(drateVelQryModel);
                    }
                }));
    }
}
