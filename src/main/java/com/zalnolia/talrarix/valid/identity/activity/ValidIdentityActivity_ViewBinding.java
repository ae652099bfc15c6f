/*
 * Binds the views of the identity-verification screen into fields of the target activity and sends
 * clicks on five title-content rows to the activity's single onClick method. The constructor looks
 * up each view in the source by id and stores it on the target. For the five clickable rows it
 * also keeps the view in a field of this binder, so that unbind can later detach the listener.
 * unbind clears the target's fields and those listeners, and a second call to unbind throws.
 */
package com.zalnolia.talrarix.valid.identity.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

public class ValidIdentityActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs; null marks that the bindings are already cleared.
     */
    private ValidIdentityActivity target;
    /**
     * These five row views are kept only so unbind can remove their click listeners; the target's
     * own fields are nulled separately.
     */
    private View phoneVerificationView;
    private View bankCardVerificationView;
    private View uploadIdPhotoVerificationView;
    private View huaweiValidView;
    private View faceVerificationView;

    @UiThread
    public ValidIdentityActivity_ViewBinding(final ValidIdentityActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception raised when the id is missing from the
        // source, naming both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.tl_phone_verification, "field 'tlPhoneVerification' and method 'onClick'");
        target.tlPhoneVerification = Utils.castView(view, R.id.tl_phone_verification, "field 'tlPhoneVerification'", TitleContentLayout.class);
        phoneVerificationView = view;
        // The debouncing listener collapses rapid repeated clicks into one, so a double tap does
        // not open a verification screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter/exit instrumentation calls bracket the handler; all five rows call the
                // same target.onClick, so that method must tell them apart by the clicked view's
                // id.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tl_bank_card_verification, "field 'tlBankCardVerification' and method 'onClick'");
        target.tlBankCardVerification = Utils.castView(view, R.id.tl_bank_card_verification, "field 'tlBankCardVerification'", TitleContentLayout.class);
        bankCardVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views bound without a click method are only assigned to the target, so no binder field
        // is kept for them and unbind just nulls the target field.
        target.tvBankCardVerificationHint = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_verification_hint, "field 'tvBankCardVerificationHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tl_upload_id_photo_verification, "field 'tlUploadIdPhotoVerification' and method 'onClick'");
        target.tlUploadIdPhotoVerification = Utils.castView(view, R.id.tl_upload_id_photo_verification, "field 'tlUploadIdPhotoVerification'", TitleContentLayout.class);
        uploadIdPhotoVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tl_huawei_valid, "field 'tl_huawei_valid' and method 'onClick'");
        target.tl_huawei_valid = Utils.castView(view, R.id.tl_huawei_valid, "field 'tl_huawei_valid'", TitleContentLayout.class);
        huaweiValidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tl_face_verification, "field 'tl_face_verification' and method 'onClick'");
        target.tl_face_verification = Utils.castView(view, R.id.tl_face_verification, "field 'tl_face_verification'", TitleContentLayout.class);
        faceVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_face_verification_hint = Utils.findRequiredViewAsType(source, R.id.tv_face_verification_hint, "field 'tv_face_verification_hint'", TextView.class);
        target.btnAddId = Utils.findRequiredViewAsType(source, R.id.btn_add_id, "field 'btnAddId'", AirButton.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidIdentityActivity target = this.target;
        // Reading target into a local and clearing the field first makes every later call fail
        // here instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlPhoneVerification = null;
        target.tlBankCardVerification = null;
        target.tvBankCardVerificationHint = null;
        target.tlUploadIdPhotoVerification = null;
        target.tl_huawei_valid = null;
        target.tl_face_verification = null;
        target.tv_face_verification_hint = null;
        target.btnAddId = null;
        target.llEmpty = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // row views no longer keep the activity reachable after unbind.
        phoneVerificationView.setOnClickListener(null);
        phoneVerificationView = null;
        bankCardVerificationView.setOnClickListener(null);
        bankCardVerificationView = null;
        uploadIdPhotoVerificationView.setOnClickListener(null);
        uploadIdPhotoVerificationView = null;
        huaweiValidView.setOnClickListener(null);
        huaweiValidView = null;
        faceVerificationView.setOnClickListener(null);
        faceVerificationView = null;
    }
}
