/*
 * Binds a DXCaptchaView from the inflated layout into the fragment's dxCaptcha field and clears it
 * again; the constructor runs once before unbind, and unbind may be called only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.mobile.captcha.DXCaptchaView;
import com.zalnolia.talrarix.R;

public class DialogDXFragment_ViewBinding<T extends DialogDXFragment> implements Unbinder {
    protected T target;

    public DialogDXFragment_ViewBinding(T t, View source) {
        this.target = t;

        t.dxCaptcha = Utils.findRequiredViewAsType(source, R.id.dxCaptcha, "field 'dxCaptcha'", DXCaptchaView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and fails here.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");


        t.dxCaptcha = null;


        this.target = null;
    }
}
