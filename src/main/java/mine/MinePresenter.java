/*
 * Abstract presenter for MineView: two request methods and two getters returning the personal and
 * wallet models.
 */
package mine;

import com.zalnolia.talrarix.model.PersonalModel;
import com.zalnolia.talrarix.model.PersonalWalletModel;

import app.mvp.BasePresenter2;

/**
 * 我的 Tab 的 Presenter
 */
public abstract class MinePresenter extends BasePresenter2<MineView> {

    /** 里程汇总等个人信息 */
    public abstract void requestPersonalData();

    /** 钱包开通状态 */
    public abstract void requestWalletData();

    public abstract PersonalModel getPersonalModel();

    public abstract PersonalWalletModel getWalletModel();
}
