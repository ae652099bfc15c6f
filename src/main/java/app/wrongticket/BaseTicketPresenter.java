/*
 * Declares the ticket name change that concrete presenters implement; the whole WrongTicketModel
 * is passed as the request data.
 */
package app.wrongticket;

import com.zalnolia.talrarix.model.WrongTicketModel;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * 客票姓名更改；成功后通知 WrongTicketView.onTicketNameChanged
 */
public abstract class BaseTicketPresenter extends BasePresenter2<CommonView> {
    public abstract void changeTicketName(WrongTicketModel data);
}
