/*
 * Presenter contract bound to ContactView whose single call submits one CommonContactsModel.
 */
package app.dravofen.view;

import com.zalnolia.talrarix.model.CommonContactsModel;

import app.mvp.MvpView;

/**
 * 无陪儿童：添加送机/接机联系人
 */
public interface ContactPresenter extends MvpView<ContactView> {

    void addContact(CommonContactsModel model);
}
