/*
 * Presenter contract with no typed view, since it binds to Object; verification needs the calling
 * activity and the trip model.
 */
package app.dravofen.view;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;

import app.mvp.MvpView;

/**
 * 无陪儿童：办理人身份核验
 */
public interface UmRegisterHandPresenter extends MvpView<Object> {

    void verifyId(AppCompatActivity activity, SpecialServiceUmTravelModel model);
}
