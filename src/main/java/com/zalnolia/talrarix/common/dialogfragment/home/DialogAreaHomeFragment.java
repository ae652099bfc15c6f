/*
 * Shows a home-page popup image in a dialog, built from a HomeNoticeModel.PopupImage. showDialog
 * stores the model in the fragment arguments under "dialogInfoModel", records a popup view with
 * its CONTENT, and shows the fragment. bindContent later reads the same key to load the image.
 * onClick reads it again to decide where a tap on the image leads. A tap on the image or on the
 * close button dismisses the dialog once any navigation has started.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.home.HomeNoticeModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.user.UserSession;

/**
 * 地区弹窗
 */
@NBSInstrumented
public class DialogAreaHomeFragment extends BaseDialogFragment {

    /**
     * The loaded popup image, which is also the tap target that opens the popup's destination.
     */
    @BindView(R.id.iv_area_home)
    ImageView iv_area_home;

    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_popup_image;
    }

    /**
     * The key "dialogInfoModel" must match the key read back in bindContent and onClick, or the
     * cast there gets null.
     */
    private Bundle buildArguments(HomeNoticeModel.PopupImage content) {
        Bundle args = new Bundle();
        args.putSerializable("dialogInfoModel", content);
        args.putString("style", "alertDialog");
        return args;
    }

    /**
     * Arguments are set before showIn so that bindContent can read them. content must be non-null,
     * because CONTENT is read for tracking before the dialog is shown.
     */
    public static void showDialog(AppCompatActivity activity, HomeNoticeModel.PopupImage content) {
        DialogAreaHomeFragment fragment = new DialogAreaHomeFragment();
        fragment.setArguments(fragment.buildArguments(content));

        ToastUtils2.trackHomePopUpView(content.CONTENT);
        fragment.showIn(activity, DialogAreaHomeFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // Sets the width ratio 0.8 for the base dialog class to use.
        widthRatio = 0.8;
        HomeNoticeModel.PopupImage content = (HomeNoticeModel.PopupImage) getArguments().
                getSerializable("dialogInfoModel");
        // IMGURL is appended straight after a fixed host-and-port prefix, so it is treated as a
        // path on that host.
        ImageLoader.getInstance().loadSimple(hostActivity, "https://m.airline.example:9062" + StringUtils2.toSafeString(content.IMGURL),iv_area_home);

    }

    @OnClick({R.id.ib_close,R.id.iv_area_home})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only image taps navigate; a close-button tap skips straight to dismiss.
        if (view.getId() == R.id.iv_area_home){
            HomeNoticeModel.PopupImage info = (HomeNoticeModel.PopupImage) getArguments().getSerializable("dialogInfoModel");
            // A popupWebOrApp of "1" picks an in-app target by popupDestination. "couponReminder"
            // opens CouponActivity, and "PhoenixMiles" switches the host to tab index 3, which
            // requires the host to be a HomeActivity. Any other destination does nothing.
            if (TextHelper.textEquals(info.popupWebOrApp, "1")) {
                if (TextHelper.textEquals("couponReminder",info.popupDestination)) {
                    CouponActivity.start(hostActivity);
                } else if (TextHelper.textEquals("PhoenixMiles",info.popupDestination)) {
                    ((HomeActivity) hostActivity).selectTab(3);
                }
            } else if (TextHelper.textEquals("2", info.popupWebOrApp)) {
                // A popupWebOrApp of "2" opens a web page. UrlBuilder combines POPUPURL,
                // JUMP_PARAMS and the current user info, and TITLE becomes the page title. Any
                // other popupWebOrApp value only dismisses.
                String url = UrlBuilder.withUserParams(hostActivity,StringUtils2.toSafeString(info.POPUPURL),StringUtils2.toSafeString(info.JUMP_PARAMS), UserSession.getUserInfo());
                WebViewModel model = new WebViewModel(url, StringUtils2.toSafeString(info.TITLE));
                WebViewActivity.start(hostActivity, model);
            }
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
