/*
 * Shows a single photo slot that is filled by taking a picture. Tapping either add label hides the
 * keyboard and asks for camera permission. Once permission is granted, it hands the host activity
 * to PhotoUtil.pickPhoto, whose callback passes the file to setCameraImagePath. That method loads
 * the image, stores its absolute path as the view tag and notifies the listener; hasImage and the
 * image tap both read that tag, which is the only record of the chosen photo.
 * setAirEditTextListener must run before any tap, because the activity it stores is used for the
 * keyboard, the photo request and image loading.
 */
package com.zalnolia.talrarix.common.widget.camera;

import android.content.Context;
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
import app.permission.PermissionUtils;

import com.talrarix.base.utils.PhotoUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import listener.AirEditTextListener;

import java.io.File;

//加号图片
@NBSInstrumented
public class OneCameraView extends ILayout implements View.OnClickListener {

    @BindView(R.id.iv_crdit_image)
    ImageView iv_crdit_image;
    @BindView(R.id.tv_credit_image_add)
    TextView tv_credit_image_add;

    @BindView(R.id.tv_image_add_again)
    TextView tv_image_add_again;

    /**
     * Cast from the host activity in setAirEditTextListener; it stays null until then, and while
     * it is null content changes are not reported to anyone.
     */
    private AirEditTextListener listener;

    private AppCompatActivity activity;

    public OneCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OneCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout directly, so the bound views
        // become children of this view.
        View view = inflater.inflate(R.layout.item_view_one_camera, this);
        ButterKnife.bind(this, view);
    }

    private void onImageFileReady(File file) {
        setCameraImagePath(file);
    }

    /**
     * Runs only as the permission-granted callback from onClick; the captured file comes back
     * through onImageFileReady.
     */
    private void takePhoto() {
        PhotoUtil.pickPhoto(activity, this::onImageFileReady);
    }

    /**
     * True once setCameraImagePath has stored a path in the tag; nothing in this class clears the
     * tag, so any tag set on this view also counts.
     */
    public boolean hasImage() {
        return getTag() != null;
    }

    @OnClick({R.id.iv_crdit_image, R.id.tv_credit_image_add, R.id.tv_image_add_again})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_crdit_image://打开查看
                // The tag is cast to String, so it must hold only the path; an empty or absent tag
                // means no photo yet, and the tap does nothing.
                if (StringUtils.isNotEmpty((String) getTag())) {
                    ImageScaleActivity.startWithTransition(getAirActivity(), (String) getTag(), iv_crdit_image);
                }
                break;
            // Both labels start a new capture, and a second photo replaces the path stored by the
            // first.
            case R.id.tv_image_add_again:
            case R.id.tv_credit_image_add:
                ViewUtils.hideKeyboard(activity);
                PermissionUtils.requestCameraPermission(getAirActivity(), this::takePhoto);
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

    public void setCameraImagePath(File src) {
        String path = src.getAbsolutePath();
        ImageLoader.getInstance().loadSimple(activity, "file://" + path, iv_crdit_image);
        setTag(path);// Save image path to view tag.
        tv_credit_image_add.setVisibility(GONE);
        tv_image_add_again.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }
}
