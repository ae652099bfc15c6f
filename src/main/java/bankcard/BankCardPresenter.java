package bankcard;

import app.mvp.BasePresenter2;
import app.net.ResponseMap;

/**
 * Presenter of the bank card check (UnionPay): card, holder, ID number and the SMS code of the
 * card's phone.
 */
public abstract class BankCardPresenter extends BasePresenter2<BankCardView> {
    public abstract void submitBankCardInfo(String phone, String areaCode, String smsCode, String name,
                                            String idCardNo, String bankNo, String idCredType);

    public abstract void submitBankCardMap(ResponseMap map);

    /**
     * The "phoneupdate" value of the last accepted check, handed back to the caller.
     */
    public abstract String buildResultParams();
}
