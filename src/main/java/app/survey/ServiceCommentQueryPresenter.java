/*
 * Abstract presenter over a CommonView. Subclasses implement the survey lookup from ticket number,
 * airline code and flight number.
 */
package app.survey;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * 按客票号和航班号查询问卷地址（交给 ServiceCommentQueryView）
 */
public abstract class ServiceCommentQueryPresenter extends BasePresenter2<CommonView> {
    public abstract void loadSurvey(String ticketNumber, String airlineCode, String flightNumber);
}
