/*
 * Manages passengers through ServiceApi: saving, deleting, removing a passenger's card or identity
 * entry, and paging the passenger list into a PassengerAdapter. Success paths confirm with an
 * alert and then finish the activity, update the view or change the adapter. Paging uses the
 * length of each returned page to decide whether more can be loaded. getCurrentPassenger builds a
 * default passenger locally, without any request.
 */
package personcenter.presenter;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CommonPassengerListModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerAdapter;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerCardAdapter;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerIDAdapter;

import java.util.ArrayList;
import java.util.List;

public class PassengerPresenter extends app.personcenter.PassengerPresenter {
    @Override
    public void selectPassenger(PassengerModel passenger, boolean isPassengerSelect) {
        ServiceApi.getInstance().savePassenger(this, passenger, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                // The analytics event depends on the flag: HYYW2 when true, HYYW4 otherwise.
                if (isPassengerSelect) {
                    AnalyticsTracker.trackEventAsync("HYYW2");
                } else {
                    AnalyticsTracker.trackEventAsync("HYYW4");
                }
                DialogUtils.showAlertMessageWithCallback(view.getActivity3(), view.getActivity3().getString(R.string.text_submit_suc), () -> {
                    ActivityNavigator.finishWithResult(view.getActivity3());
                });
            }
        });
    }

    @Override
    public void editPassenger(PassengerModel passenger) {
        // Deletes by person id. The same server message is shown in the alert and passed to
        // showPassenger after it closes.
        ServiceApi.getInstance().deleteNewPassengers(this, passenger.getPersonId(), new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.showAlertMessageWithCallback(view.getActivity3(), result.getMsg(), () ->
                {
                    view.showPassenger(passenger, result.getMsg());
                });
            }
        });
    }

    @Override
    public void bindCardInfo(PassengerCardAdapter adapter, RecyclerHolder holder, String PersonId, PassengerModel.CardInfosBean cardInfo) {
        ServiceApi.getInstance().deletePassengerCard(this, PersonId, cardInfo.getId(), new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                // The card row is removed from the adapter first, then the activity is notified of
                // the content change, then a message-only alert is shown with a no-op callback.
                adapter.removeItem(holder, cardInfo);
                view.getActivity3().onContentChanged();
                DialogUtils.showAlertMessageWithCallback(view.getActivity3(), result.getMsg(), () -> {
                });
            }
        });
    }

    @Override
    public void bindIdentityInfo(PassengerIDAdapter adapter, RecyclerHolder holder, String PersonId, PassengerModel.IdentityInfosBean identityInfo) {
        ServiceApi.getInstance().deletePassengerIdentity(this, PersonId, identityInfo.getIdentityId(), new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                // Same order as card removal, with showPassengerEmpty called between the adapter
                // removal and the content-change notice.
                adapter.removeItem(holder, identityInfo);
                view.showPassengerEmpty();
                view.getActivity3().onContentChanged();
                DialogUtils.showAlertMessageWithCallback(view.getActivity3(), result.getMsg(), () -> {
                });
            }
        });
    }

    @Override
    public void bindPassengerItem(PassengerAdapter adapter, int pageNum, int pageSize, boolean isLoading) {
        // isLoading becomes the observer's first flag, while the 1 before pageNum is always sent
        // as a fixed value.
        ServiceApi.getInstance().queryPassengerPage(this, 1, pageNum, pageSize, new BaseErrorObserver<CommonPassengerListModel>(isLoading, true) {
            @Override
            public void onSuccess(CommonPassengerListModel model) {
                // On the first page, a full page keeps paging open. With pageSize 20, a result of
                // 20 attaches the load-more footer, while a result of 7 removes it. Either way the
                // list is replaced.
                if (pageNum == 1) {
                    if (model.getPassengerInfos() != null && model.getPassengerInfos().size() >= pageSize) {
                        adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.loadmore_auto_layout, R.layout.loadmore_loading_layout, R.layout.loadmore_empty_layout));
                    } else {
                        adapter.removeLoadMore();
                    }
                    adapter.setData2(model.getPassengerInfos());
                } else {
                    // On later pages, a short or null page marks load-more as failed, and the page
                    // is still appended. For example, page 3 with 12 of 20 items appends 12 and
                    // stops.
                    if (model.getPassengerInfos() == null || model.getPassengerInfos().size() < pageSize) {
                        adapter.loadMoreFailed();
                    }
                    adapter.addDataList(model.getPassengerInfos());
                }
            }

            @Override
            public void onFailure(GatewayException error) {
                super.onFailure(error);
                // A first-page failure empties the list, with ApiErrorException showing
                // emptyFailed and other errors showing emptyEnd. A later-page failure only ends
                // load-more and keeps the existing rows.
                if (pageNum == 1) {
                    if (error instanceof ApiErrorException) {
                        adapter.emptyFailed();
                    } else {
                        adapter.emptyEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public PassengerModel getCurrentPassenger() {
        // Builds a new passenger preset to nationality "CN". The country, identity and card names
        // are looked up in the app config.
        PassengerModel currentPassenger = new PassengerModel();
        currentPassenger.setNationalityId("CN");
        String countryName = AppConfigHolder.getAppConfig().getCountry("CN").nationality;
        currentPassenger.setNationalityName(countryName);
        ArrayList<PassengerModel.IdentityInfosBean> identityInfos = new ArrayList<>();
        // Seeds one identity entry of kind "C" marked as added, giving the form a first identity
        // row.
        PassengerModel.IdentityInfosBean identity = new PassengerModel.IdentityInfosBean();
        identity.setAdd(true);
        identity.setIdentityKind("C");
        identity.setIdentityName(AppConfigHolder.getAppConfig().getIdentityName("C"));
        identityInfos.add(identity);
        currentPassenger.setIdentityInfos(identityInfos);
        ArrayList<PassengerModel.CardInfosBean> cardInfos = new ArrayList<>();
        // Seeds one card entry with company code "CA" marked as added, named from the app config.
        PassengerModel.CardInfosBean cardInfo = new PassengerModel.CardInfosBean();
        cardInfo.setFfcompanyCode("CA");
        cardInfo.setAdd(true);
        cardInfo.setFfcompanyCodeName(AppConfigHolder.getAppConfig().getFfcompanyCodeName("CA"));
        cardInfos.add(cardInfo);
        currentPassenger.setCardInfos(cardInfos);
        return currentPassenger;
    }
}
