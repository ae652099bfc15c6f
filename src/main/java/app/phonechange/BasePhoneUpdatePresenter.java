package app.phonechange;

import app.mvp.BasePresenter2;

/**
 * Presenter - 手机号更新: sends the new number with its SMS code.
 */
public abstract class BasePhoneUpdatePresenter extends BasePresenter2<PhoneUpdateView> {
    public abstract void submitPhoneUpdate(String phone, String areaCode, String smsCode, String smsType);
}
