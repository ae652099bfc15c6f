/*
 * Presenter contract bound to RegisterView; the query takes a raw parameter map.
 */
package app.dravofen.view;

import java.util.Map;

import app.mvp.MvpView;

/**
 * 无陪儿童：按证件号和客票号查询可办理的行程
 */
public interface RegisterPresenter extends MvpView<RegisterView> {

    void queryItinerary(Map<String, Object> param);
}
