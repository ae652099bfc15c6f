/*
 * Shows a dialog offering to take a photo or pick from the album, and reports the choice through
 * CameraCallback. Each option dismisses the dialog, asks PermissionUtils for the matching
 * permission and passes takePhoto or pickAlbum to run, which forward to the callback. The two
 * other handled ids only dismiss. showCameraDialog sets the callback before the dialog is shown.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

import app.permission.PermissionUtils;

@NBSInstrumented
public class DialogCameraFragment extends BaseDialogFragment {

    /**
     * Read without a null check by takePhoto and pickAlbum, so it must be set before either option
     * is tapped.
     */
    private CameraCallback callback;


    @Override
    protected int getLayoutId() {
        return 2131559059;
    }

    @Override
    protected void bindContent() {
        // Inherited field, set here while the content is bound.
        windowAnimation = 2131886335;
    }

    public interface CameraCallback {
        void onTakePhoto();

        void onPickAlbum();
    }

    @OnClick({2131365517, 2131365737, 2131365520, 2131368120})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case 2131365517:
                dismiss();
                // The dialog is dismissed before the permission request; the host must be an
                // AppCompatActivity because of the cast.
                PermissionUtils.requestCameraPermission((AppCompatActivity) getActivity(), this::takePhoto);
                break;
            case 2131365737:
                dismiss();
                PermissionUtils.requestStoragePermission((AppCompatActivity) getActivity(), this::pickAlbum);
                break;
            // Both ids fall through to the same plain dismissal with no callback.
            case 2131365520:
            case 2131368120:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void takePhoto() {
        callback.onTakePhoto();
    }

    private void pickAlbum() {
        callback.onPickAlbum();
    }

    /**
     * Sets the callback before showing, with the class's simple name as the fragment tag.
     */
    public static void showCameraDialog(AppCompatActivity activity, CameraCallback callback) {
        DialogCameraFragment fragment = new DialogCameraFragment();
        fragment.setCallback(callback);
        fragment.showIn(activity, DialogCameraFragment.class.getSimpleName());
    }

    public void setCallback(CameraCallback callback) {
        this.callback = callback;
    }
}
