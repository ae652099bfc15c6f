/*
 * Fetches a survey page URL for one ticket, airline and flight through the same ServiceApi call
 * that ServiceCommentPresenter uses, and passes the "surveyUrl" string to the view, which must
 * implement ServiceCommentQueryView.
 */
package app.servicecomment;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.survey.ServiceCommentQueryPresenter;
import app.survey.ServiceCommentQueryView;

public class SurveyPresenter extends ServiceCommentQueryPresenter {

    @Override
    public void loadSurvey(String ticketNumber, String airlineCode, String flightNumber) {
        ServiceApi.getInstance().getSurveyH5UrlToAllSer(this, ticketNumber, airlineCode, flightNumber, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                ((ServiceCommentQueryView) view).showSurveyUrl(responseMap.getString("surveyUrl"));
            }
        });
    }

}
