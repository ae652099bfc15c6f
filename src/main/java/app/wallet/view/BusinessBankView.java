package app.wallet.view;

import com.talrarix.base.model.pay.BusinessBankModel;

import app.mvp.CommonView;

import java.util.List;

/**
 * Bank list screen gets either the list or the bind-card page url.
 */
public interface BusinessBankView extends CommonView {

    void showBankList(List<BusinessBankModel> dataList);


    void openBindCardPage(String url);


}
