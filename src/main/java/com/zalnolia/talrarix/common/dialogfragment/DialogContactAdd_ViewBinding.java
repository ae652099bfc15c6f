/*
 * Looks up each of DialogContactAdd's ten bound views by id, stores them in the fragment's fields,
 * and clears them again in unbind. No click listeners are attached here; the fragment sets its own
 * in bindContent.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

public class DialogContactAdd_ViewBinding implements Unbinder {
    private DialogContactAdd target;

    @UiThread
    public DialogContactAdd_ViewBinding(DialogContactAdd target, View source) {
        this.target = target;

        // viewMatchParent and viewCenter are fetched as plain Views without a type check, while
        // the others are cast to their declared types.
        target.viewMatchParent = Utils.findRequiredView(source, R.id.viewMatchParent, "field 'viewMatchParent'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.ivCloseDialog, "field 'ivCloseDialog'", ImageView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactLayout.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", PhoneLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
        target.viewCenter = Utils.findRequiredView(source, R.id.viewCenter, "field 'viewCenter'");
        target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.btnGoBack, "field 'btnGoBack'", Button.class);
        target.btnGoBook = Utils.findRequiredViewAsType(source, R.id.btnGoBook, "field 'btnGoBook'", Button.class);
        target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rlBottomView, "field 'rlBottomView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogContactAdd target = this.target;
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only field references are cleared, since no listeners were attached here.
        target.viewMatchParent = null;
        target.tvTitle = null;
        target.ivCloseDialog = null;
        target.contactLayout = null;
        target.phoneLayout = null;
        target.layoutContent = null;
        target.viewCenter = null;
        target.btnGoBack = null;
        target.btnGoBook = null;
        target.rlBottomView = null;
    }
}
