/*
 * View contract that displays one selected CommonContactsModel.
 */
package app.personcenter;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CommonContactsModel;

public interface CommonContactsView extends CommonView {
    void showSelectedContact(CommonContactsModel contact);
}
