/*
 * Shows the user's exclusive card dialog: the avatar and name from UserSession, plus the worn
 * medal's pendant, image, card background, name and text colour from a GoldCenterModel. show()
 * puts the model into the arguments Bundle under "data", and bindContent() reads it back and fills
 * the bound views. The three click targets share one handler. Save and share each render
 * clExclusiveCard into a bitmap; save writes it behind a storage-permission request and closes in
 * the callback, while share hands it to the share router and closes at once.
 */
package com.zalnolia.talrarix.personcenter.gold_center.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.GoldCenterModel;

import app.imageload.ImageLoader;
import app.util.ImageUtils;
import app.user.UserSession;

/**
 * 专属卡弹窗
 */
@NBSInstrumented
public class GoldExclusiveCardFragment extends BaseDialogFragment {

    @BindView(R.id.iv_exclusive_card)
    ImageView ivExclusiveCard;
    @BindView(R.id.iv_user_header)
    ShapeImageView ivUserHeader;
    @BindView(R.id.iv_pendant)
    ImageView ivPendant;//头像挂件
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gold_medal_desc)
    TextView tvGoldMedalDesc;//已佩戴的金币勋章描述
    @BindView(R.id.iv_gold_medal)
    ImageView ivGoldMedal;//已佩戴的金币勋章图片

    @BindView(R.id.cl_exclusive_card)
    ConstraintLayout clExclusiveCard;

    @BindView(R.id.btn_save)
    AirButton btnSave;
    @BindView(R.id.btn_share)
    AirButton btnShare;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Set only in bindContent; it stays null when the arguments or the "data" entry are missing.
     */
    private GoldCenterModel goldCenterModel;

    /**
     * The framework recreates fragments through the no-argument constructor, so the model travels
     * in the arguments Bundle rather than as a constructor parameter.
     */
    public GoldExclusiveCardFragment() {
    }

    public static void show(AppCompatActivity activity, GoldCenterModel goldCenterModel) {
        GoldExclusiveCardFragment fragment = new GoldExclusiveCardFragment();
        Bundle args = new Bundle();
        // The "data" key must match the key bindContent reads, or the dialog opens with the
        // layout's default content.
        args.putParcelable("data", goldCenterModel);
        fragment.setArguments(args);
        // The class simple name is the tag the dialog is shown under.
        fragment.showIn(activity, GoldExclusiveCardFragment.class.getSimpleName());
    }

    /**
     * The Boolean result is ignored, so the dialog closes whether or not saving succeeded.
     */
    private void onSaveFinished(Boolean aBoolean) {
        dismiss();
    }

    @Override
    protected void bindContent() {
        // Either early return skips the exposure event as well as the view filling, leaving the
        // layout defaults on screen.
        if (getArguments() == null) {
            return;
        }
        goldCenterModel = getArguments().getParcelable("data");
        if (goldCenterModel == null) {
            return;
        }

        // 专属个人名片弹窗-曝光
        AnalyticsTracker.trackEventSimple("GoldCoinPersonCardPopup_View", "GoldCoinPersonCardPopup", "GoldCoinPersonCardPopup_View", "专属个人名片");

        // The avatar path from UserSession is appended to a fixed host prefix and loaded rounded,
        // with icon_header as the placeholder.
        ImageLoader.getInstance().loadFragmentRounded(this,
                "https://m.carrier.example:9062" + UserSession.getHeadUrl(),
                ivUserHeader, R.drawable.icon_header);

        tvUserName.setText(UserSession.getLocalizedName());
        // The pendant, medal image and card background all come from the worn-medal info, and each
        // relative path is joined to the same host prefix.
        ImageLoader.getInstance().loadFragment(this, "https://m.carrier.example:9062" + goldCenterModel.getWearedMedalInfo().getPendantUrl(), ivPendant);
        ImageLoader.getInstance().loadFragment(this, "https://m.carrier.example:9062" + goldCenterModel.getWearedMedalInfo().getImageUrl(), ivGoldMedal);
        ImageLoader.getInstance().loadFragment(this, "https://m.carrier.example:9062" + goldCenterModel.getWearedMedalInfo().getCardImageUrl(), ivExclusiveCard);
        tvGoldMedalDesc.setText(goldCenterModel.getWearedMedalInfo().getMedalName());
        // Color.parseColor throws on a null or malformed value. For example "#FFAA00" is applied,
        // while "abc" lands in the catch and the layout's default colour stays.
        try {
            tvGoldMedalDesc.setTextColor(Color.parseColor(goldCenterModel.getWearedMedalInfo().getColorValue()));
        } catch (Exception e) {
            // ignore
        }

    }

    @OnClick({R.id.btn_save, R.id.btn_share, R.id.iv_close})
    public void onClick(View view) {
        // Paired with the onClickEventExit call at the end; every branch falls through to it.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();

        if (id == R.id.btn_save) {

            // 专属个人名片弹窗-点击-保存
            AnalyticsTracker.trackEventSimple("GoldCoinPersonCardPopup_Click", "GoldCoinPersonCardPopup", "GoldCoinPersonCardPopup_Click", "保存");

            // Java evaluates the arguments first, so the card is drawn into a bitmap before the
            // permission request starts. The bitmap therefore holds whatever the views showed at
            // click time.
            ImageUtils.bitmapOps.runWithStoragePermission((AppCompatActivity) getActivity(), ImageUtils.bitmapOps.drawViewToBitmap(clExclusiveCard),
                    true, aBoolean -> {
                        onSaveFinished(aBoolean);
                        // The callback type needs a return value, so the lambda returns null after
                        // closing the dialog.
                        return null;
                    });
        } else if (id == R.id.btn_share) {

            // 专属个人名片弹窗-点击-分享
            AnalyticsTracker.trackEventSimple("GoldCoinPersonCardPopup_Click", "GoldCoinPersonCardPopup", "GoldCoinPersonCardPopup_Click", "分享");

            // The same container is rendered here, so shared and saved images match.
            Bitmap bitmap = ImageUtils.bitmapOps.drawViewToBitmap(clExclusiveCard);
            AirRouter.shareSimple(hostActivity, ShareModel.create()
                    .image(bitmap)
                    .hasWXWBEmail());
            // The dialog closes right after the share request is handed off, without waiting for
            // any share result.
            dismiss();
        } else if (id == R.id.iv_close) {

            // 专属个人名片弹窗-点击-关闭
            AnalyticsTracker.trackEventSimple("GoldCoinPersonCardPopup_Click", "GoldCoinPersonCardPopup", "GoldCoinPersonCardPopup_Click", "关闭");

            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_exclusive_card_fragment;
    }
}
