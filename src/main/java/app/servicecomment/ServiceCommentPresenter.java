/*
 * Loads service comment entries and fetches survey page URLs through ServiceApi, and pushes each
 * result to the view on success. Both callbacks cast the view to ServiceCommentView, so the
 * attached view must implement it or a ClassCastException is thrown.
 */
package app.servicecomment;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.survey.AbsServiceCommentPresenter;
import app.survey.ServiceCommentView;

import com.zalnolia.talrarix.model.ServiceCommentModel;

import java.util.ArrayList;

public class ServiceCommentPresenter extends AbsServiceCommentPresenter {

    @Override
    public void loadServiceComments() {
        ServiceApi.getInstance().getSurveyOldTkt(this, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // The entry list is read from the "msg" key of the response.
                ArrayList<ServiceCommentModel> models = responseMap.getObjectList("msg", ServiceCommentModel.class);
                ((ServiceCommentView) view).showServiceComments(models);
            }
        });
    }

    @Override
    public void loadSurveyUrl(ServiceCommentModel model) {
        // The chosen entry's ticket number, airline code and flight number identify the survey,
        // and the returned "surveyUrl" goes to openSurveyUrl.
        ServiceApi.getInstance().getSurveyH5UrlToAllSer(this, model.getTICKETNUMBER(), model.getAIRLINECODE(), model.getFLIGHTNUMBER(),
                new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap responseMap) {
                        ((ServiceCommentView) view).openSurveyUrl(responseMap.getString("surveyUrl"));
                    }
                });
    }

}
