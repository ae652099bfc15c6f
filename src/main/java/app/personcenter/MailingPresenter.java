/*
 * Abstract presenter bound to a MailingView. Subclasses implement selecting and editing a
 * CommonMailingModel, and they receive a MailingAdapter through a setter.
 */
package app.personcenter;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.personcenter.common.adapter.MailingAdapter;

public abstract class MailingPresenter extends BasePresenter2<MailingView> {

    public abstract void selectMailing(CommonMailingModel mailing);

    public abstract void editMailing(CommonMailingModel mailing);

    public abstract void setMailingAdapter(MailingAdapter adapter);
}
