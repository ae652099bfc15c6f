/*
 * Creates a loading dialog that shows the dialog_loading layout with the "transparentDialog"
 * style. Two factory methods build, configure and immediately show it, one through an activity and
 * one through a FragmentManager. Both use the class's simple name as the fragment tag.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;

public class DialogLoadingFragment extends BaseDialogFragment {

    public static DialogLoadingFragment newInstance(android.support.v7.app.AppCompatActivity activity, boolean canCancel) {
        DialogLoadingFragment dialogFragment = new DialogLoadingFragment();
        Bundle args = ActivityNavigator.createDialogBundle(canCancel);

        // The style key is added after the shared cancel bundle is built, so it sits alongside
        // whatever that bundle holds.
        args.putString("style", "transparentDialog");
        dialogFragment.setArguments(args);
        dialogFragment.showDialog(activity,
                DialogLoadingFragment.class.getSimpleName());

        return dialogFragment;
    }

    public static DialogLoadingFragment newInstance(FragmentManager fm, boolean canCancel) {
        DialogLoadingFragment dialogFragment = new DialogLoadingFragment();
        Bundle args = ActivityNavigator.createDialogBundle(canCancel);
        args.putString("style", "transparentDialog");
        dialogFragment.setArguments(args);
        dialogFragment.show(fm, DialogLoadingFragment.class.getSimpleName());
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    /**
     * Nothing to bind, because the layout is shown as is.
     */
    @Override
    protected void bindContent() {

    }
}
