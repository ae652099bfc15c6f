/*
 * Connects MemberInfoActivity's views and clicks the ButterKnife way. The constructor finds each
 * required view in source by id and stores it in the activity's field where one exists. It gives
 * each clickable view a debouncing listener that forwards to target.onClick between
 * instrumentation enter and exit markers. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind nulls the activity's view fields and these references,
 * and it can succeed only once.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;

public class MemberInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private MemberInfoActivity target;

    private View headPortraitView;
    private View membersLevelView;
    private View loginOutView;
    private View passengerView;
    private View contactsView;
    private View passwordChangeView;
    private View basicInfoView;
    private View faceHeaderView;
    private View mailingView;
    private View personLikeSettingView;
    private View credentialView;
    private View studentIdentityView;
    private View authView;

    @UiThread
    public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent. castView then
        // checks that the view is a TitleContentLayout before storing it.
        view = Utils.findRequiredView(source, R.id.ll_head_portrait, "field 'llHeadPortrait' and method 'onClick'");
        target.llHeadPortrait = Utils.castView(view, R.id.ll_head_portrait, "field 'llHeadPortrait'", TitleContentLayout.class);
        headPortraitView = view;
        // ButterKnife's debouncing listener drops further clicks until a posted re-enable runs,
        // and that flag is shared by all its instances. So rapid taps, even on different rows,
        // reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick also places its own enter and exit markers, so each click is reported
                // with one pair nested inside the other.
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The avatar image is bound only as a field, with no listener here. Its click listener is
        // set in handleIntent.
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tl_members_level, "field 'tlMembersLevel' and method 'onClick'");
        target.tlMembersLevel = Utils.castView(view, R.id.tl_members_level, "field 'tlMembersLevel'", TitleContentLayout.class);
        membersLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tl_face_header, "field 'tl_face_header' and method 'onClick'");
        target.tl_face_header = Utils.castView(view, R.id.tl_face_header, "field 'tl_face_header'", TitleContentLayout.class);
        faceHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tl_password_change, "field 'tlPasswordChange' and method 'onClick'");
        target.tlPasswordChange = Utils.castView(view, R.id.tl_password_change, "field 'tlPasswordChange'", TitleContentLayout.class);
        passwordChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tl_person_like_setting, "field 'tlPersonLikeSetting' and method 'onClick'");
        target.tlPersonLikeSetting = Utils.castView(view, R.id.tl_person_like_setting, "field 'tlPersonLikeSetting'", TitleContentLayout.class);
        personLikeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btn_login_out' and method 'onClick'");
        target.btn_login_out = Utils.castView(view, R.id.btn_login_out, "field 'btn_login_out'", Button.class);
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The switch is bound only as a field. handleIntent attaches its switch-click listener.
        target.tsl_membership_auto = Utils.findRequiredViewAsType(source, R.id.tsl_membership_auto, "field 'tsl_membership_auto'", TitleSwitchLayout.class);
        // Views from here down are bound for clicks only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_student_identity, "method 'onClick'");
        studentIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_member_basic_info, "method 'onClick'");
        basicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_credential, "method 'onClick'");
        credentialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClick'");
        authView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_passenger, "method 'onClick'");
        passengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mailing, "method 'onClick'");
        mailingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClick'");
        contactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind hits
        // the null check and throws.
        MemberInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it stops referring to the views after unbinding.
        target.llHeadPortrait = null;
        target.ivHeadPortrait = null;
        target.tlMembersLevel = null;
        target.tl_face_header = null;
        target.tlPasswordChange = null;
        target.tlPersonLikeSetting = null;
        target.btn_login_out = null;
        target.tsl_membership_auto = null;

        // Each listener refers to the target, so it is detached before the stored view reference
        // is dropped.
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        membersLevelView.setOnClickListener(null);
        membersLevelView = null;
        faceHeaderView.setOnClickListener(null);
        faceHeaderView = null;
        passwordChangeView.setOnClickListener(null);
        passwordChangeView = null;
        personLikeSettingView.setOnClickListener(null);
        personLikeSettingView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        studentIdentityView.setOnClickListener(null);
        studentIdentityView = null;
        basicInfoView.setOnClickListener(null);
        basicInfoView = null;
        credentialView.setOnClickListener(null);
        credentialView = null;
        authView.setOnClickListener(null);
        authView = null;
        passengerView.setOnClickListener(null);
        passengerView = null;
        mailingView.setOnClickListener(null);
        mailingView = null;
        contactsView.setOnClickListener(null);
        contactsView = null;
    }
}
