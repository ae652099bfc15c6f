package com.zalnolia.talrarix.common.bottomsheet;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.dialogfragment.WebDialog;
import com.zalnolia.talrarix.model.common.DialogWebModel;

import callback.ActionCallback;

/**
 * Rules page that the user agrees to: the model's page and title in a web dialog, its agree text
 * on the right button (runs onAgree) and its button text, if any, on the left one (runs onCancel).
 */
public class DialogWebAgreeDialog {

    public static void show7(AppCompatActivity activity, DialogWebModel webModel, ActionCallback onAgree, ActionCallback onCancel) {
        WebDialog.show(activity, webModel.getUrl(), webModel.getTitle(),
                webModel.getButtonText(), dialog -> onCancel.onAction(),
                webModel.getAgreeText(), dialog -> onAgree.onAction());
    }
}
