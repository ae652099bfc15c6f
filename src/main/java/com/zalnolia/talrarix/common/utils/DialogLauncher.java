/*
 * Gathers static entry points that show the app's dialog fragments from an AppCompatActivity. Each
 * method checks the activity for null and, when it is present, passes its arguments unchanged to
 * that dialog class's own static show method. With a null activity nothing is shown.
 */
package com.zalnolia.talrarix.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.ui.dialog.DialogDX;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPickerFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogSaveToPhotoFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogValidFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMDFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMFragment;

import java.util.List;

/**
 * Dialog Fragment 弹出启动器
 */
public class DialogLauncher {

    public static void showCameraDialog(AppCompatActivity activity, DialogCameraFragment.CameraCallback
            cameraCallback) {
        if (activity != null) {
            DialogCameraFragment.showCameraDialog(activity, cameraCallback);
        }
    }

    public static void showDxDialog(AppCompatActivity activity, DialogDX.DialogDXListener listener) {
        if (activity != null) {
            // DialogDX is shown through its showWithListener method, with the listener as given.
            DialogDX.showWithListener(activity, listener);
        }
    }

    public static void showYmdDialog(AppCompatActivity activity, String title, String left, String right,
                                     String yMdtString, DialogYMDFragment.OnDateSelectListener listener) {
        if (activity != null) {
            // yMdtString is forwarded as it is; no date format is checked here.
            DialogYMDFragment.show(activity, title, left, right, yMdtString, listener);
        }
    }

    public static void showOnlineServiceDialog(AppCompatActivity activity) {
        if (activity != null) {
            DialogOnlineServiceFragment.show(activity);
        }
    }

    public static void showPickerDialog(AppCompatActivity activity, String title,
                                        List list, DialogPickerFragment.PickerListener
                                                listener) {
        if (activity != null) {
            // The raw List is passed on without copying or type checks.
            DialogPickerFragment.show(activity, title, list, listener);
        }
    }

    public static void showSaveToPhotoDialog(AppCompatActivity activity, DialogSaveToPhotoFragment.SaveListener
            listener) {
        if (activity != null) {
            DialogSaveToPhotoFragment.show(activity, listener);
        }
    }

    public static void showValidDialog(AppCompatActivity activity) {
        if (activity != null) {
            // Only the activity is needed; the valid dialog takes no listener.
            DialogValidFragment.showValidDialog(activity);
        }
    }

    public static void showYmDialog(AppCompatActivity activity, String title, String
            contentDesc, String confirmDesc, DialogYMFragment.OnMonthSelectListener listener) {
        if (activity != null) {
            // contentDesc and confirmDesc go through in that order after the title.
            DialogYMFragment.show(activity, title, contentDesc, confirmDesc, listener);
        }
    }


}
