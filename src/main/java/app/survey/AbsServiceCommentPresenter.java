/*
 * Abstract presenter over a CommonView. Subclasses implement the comment list load and the survey
 * address lookup for one ServiceCommentModel.
 */
package app.survey;

import com.zalnolia.talrarix.model.ServiceCommentModel;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * 服务评价：可评价的客票列表，以及某张客票的问卷地址（交给 ServiceCommentView）
 */
public abstract class AbsServiceCommentPresenter extends BasePresenter2<CommonView> {
    public abstract void loadServiceComments();

    public abstract void loadSurveyUrl(ServiceCommentModel model);
}
