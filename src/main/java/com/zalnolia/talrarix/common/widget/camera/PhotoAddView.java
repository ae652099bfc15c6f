/*
 * Shows one photo slot filled from the image picker, with an optional title and a delete icon.
 * Tapping the add label, or the image while it is empty, hides the keyboard and opens a
 * single-column picker with preview. The first chosen path goes to setCameraImagePath, which keeps
 * it in imagePath, swaps the placeholder for the photo and shows the delete icon. Deleting calls
 * the same method with null, which restores the placeholder. Every change, set or cleared,
 * notifies the listener. setAirEditTextListener must run before any tap, because the stored
 * activity drives the keyboard, the picker and image loading.
 */
package com.zalnolia.talrarix.common.widget.camera;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.imageload.ImageLoader;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.image.ImagePicker;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import listener.AirEditTextListener;

import java.io.File;
import java.util.ArrayList;

//加号图片
@NBSInstrumented
public class PhotoAddView extends ILayout implements View.OnClickListener {

    @BindView(R.id.iv_crdit_image)
    ImageView iv_crdit_image;

    @BindView(R.id.tv_credit_image_add)
    TextView tv_credit_image_add;

    @BindView(R.id.tv_title_camera)
    TextView tv_title_camera;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    private AirEditTextListener listener;

    private AppCompatActivity activity;

    /**
     * An empty string, never null, means no photo; hasImage and the image tap both test this
     * value.
     */
    private String imagePath = "";

    public PhotoAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PhotoAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void openImagePicker() {
        ViewUtils.hideKeyboard(activity);
        AirRouter.pickImages(activity, ImagePicker.create().setSingleColumn().enablePreview(), this::onImagesPicked);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_view_photo_add, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Only the first path is used; a result that ListUtils reports as empty leaves the current
     * photo in place.
     */
    private void onImagesPicked(ArrayList<String> imageList) {
        if (ListUtils.isNotEmpty(imageList)) {
            setCameraImagePath(new File(imageList.get(0)));
        }
    }

    /**
     * Null is the delete case: the path is cleared and the placeholder drawable comes back. The
     * delete icon and the add label are toggled in opposite directions, so exactly one of them
     * shows.
     */
    private void setCameraImagePath(File src) {
        boolean isShowDelete = src != null;
        if (isShowDelete) {
            imagePath = src.getAbsolutePath();
            ImageLoader.getInstance().loadSimple(activity, "file://" + imagePath, iv_crdit_image);
            tv_credit_image_add.setVisibility(GONE);
        } else {
            imagePath = "";
            iv_crdit_image.setImageResource(R.drawable.add_card);
        }
        iv_delete.setVisibility(isShowDelete ? VISIBLE : GONE);
        tv_credit_image_add.setVisibility(isShowDelete ? GONE : VISIBLE);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * A view that is not VISIBLE counts as having an image, so a hidden slot passes any check. For
     * example, a GONE slot with an empty path returns true, while a VISIBLE slot with an empty
     * path returns false.
     */
    public boolean hasImage() {
        return getVisibility() != TextView.VISIBLE || !TextHelper.isBlankOrNull(getImagePath());
    }

    public String getImagePath() {
        return imagePath;
    }

    @OnClick({R.id.iv_crdit_image, R.id.tv_credit_image_add, R.id.iv_delete})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_delete:
                setCameraImagePath(null);
                break;
            // With a photo, the tap opens the zoom screen with a transition from this image;
            // without one, it starts picking.
            case R.id.iv_crdit_image:
                if (StringUtils.isNotEmpty(imagePath)) {
                    ImageScaleActivity.startWithTransition(getAirActivity(), imagePath, iv_crdit_image);
                } else {
                    openImagePicker();
                }
                break;
            case R.id.tv_credit_image_add:
                openImagePicker();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    /**
     * The title is parsed as HTML, so markup in it is rendered rather than shown as text, and the
     * title label is made visible.
     */
    public void setTitle(String title) {
        tv_title_camera.setText(Html.fromHtml(title));
        tv_title_camera.setVisibility(VISIBLE);
    }
}
