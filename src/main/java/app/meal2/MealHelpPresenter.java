/*
 * Creates an order for a chosen meal help item and then opens the applying screen. loadHelp asks
 * ServiceApi to create the order and gives an ApplyCallback the request code, trip, help item and
 * contact. On success the callback calls launchApplyingActivity. For request code 61, an API error
 * titled "19083001" shows a confirm dialog instead, and confirming it also launches the screen;
 * every other failure goes to the base observer's handling.
 */
package app.meal2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;

import app.error.ApiErrorException;

public class MealHelpPresenter extends app.meal.MealHelpPresenter {

    final void launchApplyingActivity(MealClickServiceListModel.MealClickServiceHelpModel help, int requestCode, TravelModel currentTravel, CommonContactsModel selectContact) {
        // checkVipCard is overwritten to "0" on the help object that was passed in, so the
        // caller's instance also holds that value afterwards.
        help.checkVipCard = "0";
        TravelServiceApplyingActivity.start(view.getActivity3(),
                requestCode, currentTravel, help, selectContact);
    }

    @Override
    public void loadHelp(int requestCode, TravelModel currentTravel, MealClickServiceListModel.MealClickServiceHelpModel help, CommonContactsModel selectContact) {
        ServiceApi.getInstance().createSelectMealOrder(this, currentTravel, help, selectContact,
                new ApplyCallback(this, true, true, help, requestCode, currentTravel
                        , selectContact));
    }

    /**
     * As an inner class, the callback reaches the enclosing presenter's view directly, and it also
     * holds the presenter so it can launch the screen.
     */
    class ApplyCallback
            extends BaseErrorObserver<TravelServiceApplyingModel> {

        private final MealClickServiceListModel.MealClickServiceHelpModel help;
        private final int requestCode;
        private final TravelModel currentTravel;
        private final CommonContactsModel selectContact;
        private final MealHelpPresenter presenter;

        ApplyCallback(MealHelpPresenter presenter, boolean showProgress, boolean showError, MealClickServiceListModel.MealClickServiceHelpModel help, int requestCode,
                      TravelModel currentTravel, CommonContactsModel selectContact) {
            super(showProgress, showError);
            this.presenter = presenter;
            this.help = help;
            this.requestCode = requestCode;
            this.currentTravel = currentTravel;
            this.selectContact = selectContact;
        }

        @Override
        public void onFailure(GatewayException throwable) {
            // Only this request code together with an ApiErrorException gets the special handling;
            // any other case falls through to the default failure path.
            if (requestCode == 61 && throwable instanceof ApiErrorException) {
                ApiErrorException e = (ApiErrorException) throwable;
                // The error's title, not its message, is compared with the code. The dialog is
                // then built from the message and the paid string resource.
                if (StringUtils.contentEquals2(e.getTitle(), "19083001")) {
                    DialogUtils.showConfirm(view.getActivity3(), new DialogInfoModel(e.getMessage(),
                            view.getActivity3().getString(R.string.paid)), new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.launchApplyingActivity(help, requestCode, currentTravel, selectContact);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // Returning here stops super.onFailure from also handling this error.
                    return;
                }
            }
            super.onFailure(throwable);
        }

        @Override
        public void onSuccess(TravelServiceApplyingModel model) {
            // Success and a confirmed error both end in the same launch, using the arguments
            // stored in the constructor.
            presenter.launchApplyingActivity(help, requestCode, currentTravel, selectContact);
        }

    }

}
