/*
 * Declares the base view contract that presenters call. It covers loading and empty states,
 * dialogs chosen by PromptType and request codes, and dismissing them. It also gives access to the
 * hosting AppCompatActivity and creates a StateLiveData tied to an ActivityLifecycleEvent.
 */
package app.mvp;

import androidx.appcompat.app.AppCompatActivity;

import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.prompt.PromptType;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;

public interface CommonView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showTipDialog(PromptType type,String text);

    void showPurchaseDialog(PromptType type,int dialogType,int requestCode);

    void showMileageDialog(PromptType type,int requestCode);

    void showConfirmDialog(String title,int requestCode, DialogConfirmFragment.ConfirmListener listener);

    void showMessageDialog(PromptType type,int requestCode,String serverMessage);

    void dismissDialog();


    AppCompatActivity getActivity3();

    <T> StateLiveData<T> createCall(ActivityLifecycleEvent event);

}
