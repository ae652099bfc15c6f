/*
 * Handles an itinerary mailing request. refresh loads the saved mailing addresses and shows the
 * first one plus any tips. sendMailing submits the request, opens the success screen and closes
 * the current activity.
 */
package app.itinerary2;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.itinerary.ItineraryBasePresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.CommonMailingListModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.personcenter.itinerary.activity.ItineraryApplySuccessActivity;

public class ItineraryApplyPresenter extends ItineraryBasePresenter {

    @Override
    public void sendMailing(ItineraryModel itinerary, CommonMailingModel mailingModel) {
        ServiceApi.getInstance().addMailItinerary(this, itinerary, mailingModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // postId stays empty unless the first itinerary entry has a register number. Any
                // exception while checking, such as an empty list, is caught and leaves it empty,
                // so the success screen still opens.
                String postId = "";
                try {
                    if (StringUtils.isNotEmpty(itinerary.getListModels().get(0).getRegister_NUMBER())) {
                        postId = response.getString("postId");
                    }
                } catch (Exception e) {
                }
                ItineraryApplySuccessActivity.start(view.getActivity3(), itinerary.getSourceFlg(), postId);
                // The form activity is finished right after the success screen starts.
                view.getActivity3().finish();
            }
        });
    }

    @Override
    public void refresh() {
        ServiceApi.getInstance().queryAddresses2(this, new BaseErrorObserver<CommonMailingListModel>(true, false) {
            @Override
            public void onSuccess(CommonMailingListModel model) {
                // Only the first address is shown; a null or empty list leaves the form unchanged.
                if (model.getAddressInfos() != null && model.getAddressInfos().size() > 0) {
                    view.showMailingInfo(model.getAddressInfos().get(0));
                }
                if (StringUtils.isNotEmpty(model.getTips())) {
                    view.showMessage(model.getTips());
                }
            }

            @Override
            public void onFailure(GatewayException exception) {
                // Default failure handling runs first. For API errors, the error detail is then
                // parsed as JSON, and its "tips" value is shown when it is non-empty.
                super.onFailure(exception);
                if (exception instanceof ApiErrorException) {
                    String tips = ResponseMap.fromJson(((ApiErrorException) exception).getDetail()).getString("tips", "");
                    if (StringUtils.isNotEmpty(tips)) {
                        view.showMessage(tips);
                    }
                }
            }
        });
    }
}
