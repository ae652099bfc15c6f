/*
 * View for service comments: one call shows the model list, and another opens a survey address.
 */
package app.survey;

import com.zalnolia.talrarix.model.ServiceCommentModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface ServiceCommentView extends CommonView {

    void showServiceComments(ArrayList<ServiceCommentModel> models);

    void openSurveyUrl(String url);
}
