/*
 * View that receives a single survey address string from a lookup.
 */
package app.survey;

import app.mvp.CommonView;

public interface ServiceCommentQueryView extends CommonView {

    void showSurveyUrl(String url);
}
