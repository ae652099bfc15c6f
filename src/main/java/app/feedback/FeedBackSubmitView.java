/*
 * Contract for submitting feedback in one call that carries the text, the service and feedback
 * types, the anonymity flag, attached file paths, and phone and email contacts. Its view type is
 * FeedBackToastView.
 */
package app.feedback;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PopModel;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface FeedBackSubmitView extends MvpView<FeedBackToastView> {
    void submitFeedback(String content, PopModel serviceType, String feedBackType, boolean isAnonymous, ArrayList<String> filePathList, CommonContactsModel phoneNumber, CommonMailingModel emailAddress);
}
