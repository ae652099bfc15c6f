/*
 * Shows a dialog that plays an animated GIF once and, after the animation ends, reveals a
 * clickable view that opens the URL from the arguments in WebViewActivity. show stores the URL,
 * and onStart calls loadImage, which caps the image width on shorter screens and loads the GIF
 * through Glide. The Glide listener reads each frame's delay by reflection, sets the GIF to a
 * single loop and posts the reveal after the summed delay. The other click target only dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@NBSInstrumented
public class DialogYearImageFragment extends BaseDialogFragment {

    @BindView(R.id.iv_show_image)
    ImageView iv_show_image;
    @BindView(R.id.tv_click_year)
    TextView tv_click_year;


    @Override
    protected int getLayoutId() {
        return 2131559247;
    }

    private void loadImage() {
        // Multiplying by 1.0 forces floating-point division. When height/width is at most 1.7, the
        // image width is capped at width/1.78: a 1080 × 1800 screen gives 1.667, so the cap is
        // (int)(1080 / 1.78) = 606 pixels.
        if (DeviceUtils.getScreenHeight(hostActivity) * 1.0 / DeviceUtils.getRealScreenWidth(hostActivity) <= 1.7) {
            iv_show_image.setMaxWidth((int) (DeviceUtils.getRealScreenWidth(hostActivity) / 1.78));
        }
        // asGif makes Glide deliver a GifDrawable, which the listener below needs for the frame
        // count and loop control.
        Glide.with(this).asGif()
                .load(2131234569)
                .listener(new RequestListener<GifDrawable>() {

                    private void showClickYear() {
                        // The callback can run after the bound views were cleared, so the field is
                        // checked before use.
                        if (tv_click_year != null) {
                            tv_click_year.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                     DataSource dataSource, boolean isFirstResource) {
                        // Any failure in this block shows tv_click_year at once instead of after
                        // the animation. The field and class names are looked up by string, so they must
                        // match the Glide classes packaged with the app.
                        try {
                            // 利用反射获得gif播放总持续时间
                            Field state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);
                            Field gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            gifState.setAccessible(true);
                            Field decoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            decoder.setAccessible(true);
                            // Walks GifDrawable.state, then GifState.frameLoader, then
                            // GifFrameLoader.gifDecoder to reach the decoder that holds the
                            // per-frame delays.
                            Object gifDecoder = decoder.get(gifState.get(state.get(resource)));
                            Method getDelay = GifDecoder.class.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            // Limits playback to one loop, so the summed frame delays match the
                            // moment the animation stops.
                            resource.setLoopCount(1);
                            int totalTime = 0;
                            // Sums the delay of every frame in milliseconds: three frames of 100,
                            // 100 and 200 give a 400 ms wait before the view appears.
                            for (int i = 0; i < resource.getFrameCount(); i++) {
                                totalTime += (int) getDelay.invoke(gifDecoder, i);
                            }
                            // If the image view is already gone, nothing is posted and the click
                            // view stays hidden.
                            if (iv_show_image != null) {
                                iv_show_image.postDelayed(() -> showClickYear(), totalTime);
                            }
                        } catch (Exception e) {
                            showClickYear();
                        }
                        // Returning false lets Glide go on to set the drawable on iv_show_image.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the click view is not
                        // revealed in this case.
                        return false;
                    }
                })
                .into(iv_show_image);
    }

    /**
     * Only the URL is stored; onClick reads it back as a string when tv_click_year is tapped.
     */
    private Bundle createArguments(String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("webUrl", url);
        return bundle;
    }

    public static void show(AppCompatActivity context, String url) {
        DialogYearImageFragment dialogFragment = new DialogYearImageFragment();
        dialogFragment.setArguments(dialogFragment.createArguments(url));
        dialogFragment.showIn(context, DialogYearImageFragment.class.getSimpleName());
    }

    /**
     * Left empty because all content is loaded in onStart through loadImage.
     */
    @Override
    protected void bindContent() {
    }

    @OnClick({2131363414, R.id.tv_click_year})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131363414:
                dismiss();
                break;
            case R.id.tv_click_year:
                // Opens the stored URL, which is null if the fragment was created without show,
                // and then closes the dialog.
                WebViewActivity.startWithUrl(hostActivity, getArguments().getString("webUrl"));
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadImage();
    }
}
