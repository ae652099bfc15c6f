/*
 * Shows a loading dialog in which a plane image bobs up and down while two cloud images drift
 * across it. The factory builds the arguments, sets them and shows the dialog, and bindContent
 * then starts three endless translate animations on the bound views. All offsets are given in dp
 * and converted to pixels first.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;

public class DialogPlaneLoading extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    
    @BindView(R.id.iv_baiyun)
    ImageView iv_baiyun;
    
    @BindView(R.id.iv_baiyun_two)
    ImageView iv_baiyun_two;
    
    @BindView(R.id.iv_plane_fly)
    ImageView iv_plane_fly;
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plane_loading;
    }

    @Override
    protected void bindContent() {
        // 平移值单位px
        int PZ = DensityUtils.dp2px(3.0F);
        int PY = DensityUtils.dp2px(30.0F);
        int PX = DensityUtils.dp2px(120.0F);
        // Passing false lets each child keep its own interpolator; each set holds just one cloud
        // animation.
        AnimationSet animationSet = new AnimationSet(false);
        AnimationSet animationSet_baiyun_two = new AnimationSet(false);
        // 移动的动画
        TranslateAnimation anim_plane = new TranslateAnimation(0, 0, -PZ, PZ);// x和y轴位移
        // The clouds move only on x, from 120 dp right of their place to 30 dp left of it, a 150
        // dp trip with no vertical motion.
        TranslateAnimation anim_baiyun = new TranslateAnimation(PX, -PY, 0, 0);// x和y轴位移
        TranslateAnimation anim_baiyun_two = new TranslateAnimation(PX, -PY, 0, 0);// x和y轴位移
        // duration是位移间隔时间，间隔时间越小，移动速率越快 repeatCount表示重复执行的次数
        // repeatMode：重复动画的模式 ,restart表示从头开始执行
        // fillAfter为true，这个动画执行完毕后，控件就会停留在动画结束的位置
        anim_plane.setDuration(400);// 间隔时间
        anim_plane.setRepeatCount(Animation.INFINITE);
        // REVERSE plays the move from 3 dp above to 3 dp below backwards on every other pass, so
        // the plane bobs over a 6 dp span, 400 ms in each direction.
        anim_plane.setRepeatMode(Animation.REVERSE);
        anim_plane.setFillAfter(true);
        anim_baiyun.setDuration(1300);// 间隔时间
        anim_baiyun.setRepeatCount(Animation.INFINITE);
        // Mode 1 is Animation.RESTART, so each pass jumps back to 120 dp and slides left again.
        anim_baiyun.setRepeatMode(1);
        anim_baiyun.setFillAfter(true);
        anim_baiyun_two.setDuration(1300);// 间隔时间
        // The second cloud starts 400 ms later so the two clouds stay out of step.
        anim_baiyun_two.setStartOffset(400);
        anim_baiyun_two.setRepeatCount(Animation.INFINITE);
        anim_baiyun_two.setRepeatMode(1);
        anim_baiyun_two.setFillAfter(true);
        // 添加动画
        animationSet.addAnimation(anim_baiyun);
        animationSet_baiyun_two.addAnimation(anim_baiyun_two);
        
        iv_plane_fly.startAnimation(anim_plane);
        iv_baiyun.startAnimation(animationSet);
        iv_baiyun_two.startAnimation(animationSet_baiyun_two);
    }

    public static DialogPlaneLoading newInstance(AppCompatActivity activity, boolean touch, boolean canCancel) {
        DialogPlaneLoading dialog = new DialogPlaneLoading();
        dialog.setArguments(dialog.buildArguments(touch, canCancel));
        dialog.showDialog(activity, DialogPlaneLoading.class.getSimpleName());
        return dialog;
    }

    /**
     * Packs the style name and the two flags from newInstance under the keys touch_outside and
     * cancelable.
     */
    private Bundle buildArguments(boolean touchOutside, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString("style", "alertDialog");
        bundle.putBoolean("touch_outside", touchOutside);
        bundle.putBoolean("cancelable", cancelable);
        return bundle;
    }
}
