/*
 * Caches the latest personal and wallet models on this presenter. Each request stores its result
 * and then asks an attached view to refresh. The getters return whatever is cached, which is null
 * before the first success.
 */
package app.main;

import com.zalnolia.talrarix.model.PersonalModel;
import com.zalnolia.talrarix.model.PersonalWalletModel;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.user.UserSession;
import mine.MinePresenter;

/**
 * 保存最近一次请求到的个人信息和钱包信息，每次返回后通知页面刷新
 */
public class MineStatusHelper extends MinePresenter {
    private PersonalModel personalModel;
    private PersonalWalletModel walletModel;

    @Override
    public void requestPersonalData() {
        ServiceApi.getInstance().queryMileageSummary(this, UserSession.getUserInfo(),
                new BaseErrorObserver<PersonalModel>(false, false) {
                    @Override
                    public void onSuccess(PersonalModel model) {
                        personalModel = model;
                        // The model is stored before the attach check, so it is kept even with no
                        // view and can be read through the getter later.
                        if (isViewAttached()) {
                            // onNetworkRefresh passes no data, so the view has to read the cached
                            // model back through the getters.
                            view.onNetworkRefresh();
                        }
                    }
                });
    }

    @Override
    public void requestWalletData() {
        ServiceApi.getInstance().checkWalletOpened(this, new BaseErrorObserver<PersonalWalletModel>(false, false) {
            @Override
            public void onSuccess(PersonalWalletModel model) {
                walletModel = model;
                if (isViewAttached()) {
                    view.onNetworkRefresh();
                }
            }
        });
    }

    @Override
    public PersonalModel getPersonalModel() {
        return personalModel;
    }

    @Override
    public PersonalWalletModel getWalletModel() {
        return walletModel;
    }
}
