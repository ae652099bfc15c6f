package app.mileage2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.mileage.MileageUsablePresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.MileageIncreaseModel;
import com.zalnolia.talrarix.model.MileageIncreaseUsableModel;

public class MileageIncreaseLimitPresenter extends MileageUsablePresenter {

    /**
     * Only the limit error code gets the custom dialog. Every other API error, and any gateway
     * error that is not an ApiErrorException, goes to the base dialog.
     */
    @Override
    public void fetchUsable(MileageIncreaseModel model, String inactiveCount, String invisible) {
        ServiceApi.getInstance().transferPoints(this, model, inactiveCount, invisible, new BaseErrorObserver<ResponseMap>(true, true) {

            // Logs the confirm click on the limit dialog. The dialog argument is not read.
            private static void trackLimitTipsClick(AlertDialog dialog) {
                AnalyticsUtils.trackEventSimple("MileageTrLimitTips_Click", "本月转赠次数上限提醒弹窗的加载及该弹窗下各按钮的点击", "MileageTrLimitTips_Click", "确定");
            }

            @Override
            protected void showErrorDialog(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    if (StringUtils.contentEquals2(((ApiErrorException) e).getTitle(), "06011146")) {
                        // The view event is logged before the manager lookup, so it fires even
                        // when the lookup below throws.
                        AnalyticsUtils.trackEventSimple("MileageTrLimitTips_View", "本月转赠次数上限提醒弹窗的加载及该弹窗下各按钮的点击", "MileageTrLimitTips_View", "当月转赠次数已达上限");
                        // Falls back to the bundled limit text when the server message is null or
                        // empty.
                        String message = StringUtils.isNotEmpty(e.getMessage()) ? e.getMessage() : ResourceUtils.getString4(R.string.mileage_limit_tsr);
                        // The host may be an activity or a fragment. A fragment uses its child
                        // manager so the dialog belongs to that fragment.
                        FragmentManager fragmentManager = null;
                        if (getView() instanceof AppCompatActivity) {
                            fragmentManager = ((AppCompatActivity) getView()).getSupportFragmentManager();
                        } else if (getView() instanceof Fragment) {
                            fragmentManager = ((Fragment) getView()).getChildFragmentManager();
                        }
                        // Any other view type yields no manager, and this throws instead of
                        // skipping the dialog.
                        if (fragmentManager == null) {
                            throw new RuntimeException("你传的啥, 我咋拿不到FragmentManager");
                        }
                        (new AlertDialog())
                                .setContent(message)
                                .setRightButtonListener(dialog -> trackLimitTipsClick(dialog))
                                .show(fragmentManager, AlertDialog.class.getSimpleName());
                    } else {
                        super.showErrorDialog(e);
                    }
                } else {
                    super.showErrorDialog(e);
                }
            }

            @Override
            public void onSuccess(ResponseMap response) {
                view.showUsableEmpty();
            }
        });
    }

    @Override
    public void reloadUsable() {
        // The response is parsed straight into MileageIncreaseUsableModel and handed to the view
        // unchanged.
        ServiceApi.getInstance().getPoints(this, new BaseErrorObserver<MileageIncreaseUsableModel>(true, true) {
            @Override
            public void onSuccess(MileageIncreaseUsableModel model) {
                view.showUsable(model);
            }
        });
    }
}
