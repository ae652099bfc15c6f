/*
 * Abstract presenter bound to a CommonContactsView. Concrete subclasses implement selecting and
 * editing a CommonContactsModel, and they are handed a ContactsAdapter through a setter.
 */
package app.personcenter;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.personcenter.common.adapter.ContactsAdapter;

public abstract class CommonContactsPresenter extends BasePresenter2<CommonContactsView> {

    public abstract void selectContact(CommonContactsModel contact);

    public abstract void editContact(CommonContactsModel contact);

    public abstract void setContactsAdapter(ContactsAdapter adapter);
}
