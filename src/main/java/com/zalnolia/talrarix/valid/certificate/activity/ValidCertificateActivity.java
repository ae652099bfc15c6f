/*
 * Collects a user's name, credential type and number, phone or email, and a photo of the
 * certificate, then hands them to the presenter for submission. The static starters put a source
 * code, an options string and an optional prefilled model into the intent. handleIntent reads
 * these back and, for sources 2 and 3, locks the type picker and fills it and the number from the
 * model. Every text edit and photo pick runs onContentChanged, which enables submit only when the
 * required fields and a photo are present. onClick validates and submits, and the SimpleView
 * callback onComplete then either opens the success screen or returns RESULT_OK before finishing.
 */
package com.zalnolia.talrarix.valid.certificate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.utils.PhotoUtil;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.ValidCertificateModel;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.register.view.SimpleView;

import i10.CertificatePresenterImpl;

import java.io.File;

import app.permission.PermissionUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listener.AirEditTextListener;

@NBSInstrumented
public class ValidCertificateActivity extends ActionBarActivity<CertificatePresenterImpl> implements SimpleView,
		AirEditTextListener {
	@BindView(R.id.il_userName)
	TitleInputLayout ilUserName;
	@BindView(R.id.sl_idType)
	IDTypeLayout slIdType;
	@BindView(R.id.il_idNumber)
	IDNumberLayout ilIdNumber;
	@BindView(R.id.il_phoneNumber)
	PhoneLayout ilPhoneNumber;
	@BindView(R.id.il_email)
	EmailLayout ilEmail;
	@BindView(R.id.btn_submit)
	AirButton btnSubmit;
	@BindView(R.id.iv_certificate)
	ImageView ivCertificate;
	@BindView(R.id.tv_certificateAdd)
	TextView tvCertificateAdd;
	@BindView(R.id.btn_reUpload)
	AirButton btnReUpload;

	/**
	 * Absolute path of the picked photo, null until one is chosen; it is sent with the submission,
	 * and the preview tap does nothing while it is empty.
	 */
	private String imagePath;
	/**
	 * Source code read from the intent, 0 when absent; it decides credential-mode prefill, the
	 * analytics type and where onComplete goes.
	 */
	private int validSource;
	/**
	 * Set only in setCertificateImage and never cleared, so after the first pick the photo
	 * condition of the submit gate stays met.
	 */
	private boolean imageSelected = false;

	/**
	 * The extra keys must match the ones read in handleIntent, onComplete and onClick; the model
	 * travels as a Serializable and may be null.
	 */
	public static Intent createIntent(Context context, int source, String options, ValidCertificateModel certificateModel) {
		Intent intent = new Intent(context, ValidCertificateActivity.class);
		intent.putExtra("VALID_SOURCE", source);
		intent.putExtra("options", options);
		intent.putExtra("certificateModel", certificateModel);
		return intent;
	}

	/**
	 * Sources 2 and 3 prefill from the model and always go to the success screen in onComplete,
	 * whatever the options string holds.
	 */
	private boolean isCredentialSource() {
		return validSource == 3 || validSource == 2;
	}

	/**
	 * Passes an empty options string and no model, so nothing is prefilled even for a credential
	 * source.
	 */
	public static void startCertificateForResult(Activity activity, int requestCode, int source) {
		Intent intent = createIntent(activity, source, "", null);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startCertificate(Activity activity, int source, ValidCertificateModel certificateModel) {
		Intent intent = createIntent(activity, source, "", certificateModel);
		activity.startActivity(intent);
	}

	/**
	 * Source and options come from the identity model, which is dereferenced and so must not be
	 * null.
	 */
	public static void startCertificateForResultFromIdentity(Activity activity, int requestCode,
															 ValideIndentityModel validIdentityModel,
															 ValidCertificateModel certificateModel) {
		Intent intent = createIntent(activity, validIdentityModel.validSource, validIdentityModel.getOptions(),
				certificateModel);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same as the identity starter, but the result goes to the fragment's onActivityResult and the
	 * fragment's context builds the intent.
	 */
	public static void startCertificateFromFragment(Fragment fragment, int requestCode,
													ValideIndentityModel validIdentityModel,
													ValidCertificateModel certificateModel) {
		Intent intent = createIntent(fragment.getContext(), validIdentityModel.validSource,
				validIdentityModel.getOptions(),
				certificateModel);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Text edits ignore the new text and just rerun the submit-button check.
	 */
	@Override
	public void onContentChanged(String text) {
		onContentChanged();
	}

	/**
	 * Example: source 2 always opens the success screen; any other source with a non-blank options
	 * string sets RESULT_OK for the caller instead. Both paths finish this screen.
	 */
	@Override
	public void onComplete() {
		AnalyticsUtils.trackPageByType(validSource, "SCZJYZA");
		String opts = getIntent().getStringExtra("options");
		if (isCredentialSource() || TextHelper.isBlankOrNull(opts)) {
			ValidCertificateSuccessActivity.startSuccess(this, validSource);
		} else {
			setResult(Activity.RESULT_OK, new Intent());
		}
		finish();
	}


	@Override
	protected void handleIntent(Intent intent) {
		setTitleRes(R.string.valid_certificate_title);
		// The presenter is created here so it exists before any submit click can use it.
		presenter = new CertificatePresenterImpl();
		validSource = intent.getIntExtra("VALID_SOURCE", 0);
		slIdType.setIDNumberLayout(ilIdNumber);
		if (isCredentialSource()) {
			ValidCertificateModel certificateModel = (ValidCertificateModel)
					intent.getSerializableExtra("certificateModel");
			// With no model, nothing is prefilled and the type picker stays editable.
			if (null != certificateModel) {
				slIdType.setUseFlag("K");
				slIdType.setEnabled(false);
				String id = certificateModel.getCredentialType();
				// A blank type leaves the picker disabled but without a selection.
				if (!TextHelper.isBlankOrNull(id)) {
					slIdType.setCredentialId(id);
					slIdType.setContentText(AppConfigHolder.getInstance().getCredentialName(id));
				}
				slIdType.setContentColor(R.color.White);
			}
			// Only the number is prefilled here; its field is not disabled, so it stays editable.
			if (null != certificateModel && !TextHelper.isBlankOrNull(certificateModel.getCredentialID())) {
				ilIdNumber.setInputText(certificateModel.getCredentialID());
			}
		}
		rightIconView.setVisibility(View.VISIBLE);
		rightIconView.setOnClickListener(this::onHelpClick);
	}

	private void onHelpClick(View view) {
		DialogLauncher.showOnlineServiceDialog(self());
	}

	@OnClick({R.id.tv_certificateAdd, R.id.iv_certificate, R.id.btn_reUpload, R.id.btn_submit})
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			// Adding and re-uploading share one path: ask for camera permission, then run
			// pickPhoto as the callback.
			case R.id.tv_certificateAdd://添加图片
			case R.id.btn_reUpload://重新上传
				PermissionUtils.requestCameraPermission(self(), this::pickPhoto);
				break;
			case R.id.iv_certificate://预览图片
				if (StringUtils.isNotEmpty(imagePath))
					ImageScaleActivity.startWithTransition(self(), imagePath, ivCertificate);
				break;
			case R.id.btn_submit:
				// Name, type and number are always checked; phone is checked only when filled, and
				// email only when filled and everything before it passed. If both are empty this
				// still passes, but onContentChanged keeps the button disabled in that case.
				boolean validated = ViewTags.validateAllShowingErrors(ilUserName, slIdType, ilIdNumber);
				if (validated) {
					if (ilPhoneNumber.isFilled()) {
						validated = ViewTags.validateAllShowingErrors(ilPhoneNumber);
					}
					if (ilEmail.isFilled() && validated) {
						validated = ViewTags.validateAllShowingErrors(ilEmail);
					}
				}
				if (validated) {
					// Empty strings stand in for the old type and ID when the intent carries no
					// model.
					String oldType = "";
					String oldId = "";
					ValidCertificateModel certificateModel = (ValidCertificateModel)
							getIntent().getSerializableExtra("certificateModel");
					if (null != certificateModel) {
						oldType = certificateModel.getCredentialTypeOld();
						oldId = certificateModel.getCredentialIDOld();
					}
					AnalyticsUtils.trackPageByType(validSource, "SCZJYZ");
					// The phone layout supplies the number and its area code as separate
					// arguments.
					presenter.submitCertificate(validSource,
							ilUserName.getInputText().toString(),
							slIdType.getCredentialId(),
							ilIdNumber.getInputText().toString(),
							ilPhoneNumber.getPhoneNumber(),
							ilEmail.getInputText().toString(),
							ilPhoneNumber.getAreaCode(),
							imagePath,
							oldType,
							oldId);
				}
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void pickPhoto() {
		PhotoUtil.pickPhoto(self(), this::setCertificateImage);
	}

	/**
	 * 设置拍照选择之后的图片到imageView中
	 */
	private void setCertificateImage(File imageFile) {
		imagePath = imageFile.getAbsolutePath();
		// Both memory and disk caching are skipped, so if a later pick reuses the same file the
		// view shows the new contents rather than a cached image.
		Glide.with(self())
				.load(imageFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(ivCertificate);
		// Swap the add prompt for the re-upload button once a photo exists.
		tvCertificateAdd.setVisibility(View.GONE);
		btnReUpload.setVisibility(View.VISIBLE);
		imageSelected = true;
		onContentChanged();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		if (btnSubmit != null) {
			btnSubmit.setEnabled(ilUserName.isFilled()
					&& slIdType.isFilled()
					&& ilIdNumber.isFilled()
					&& (ilPhoneNumber.isFilled() || ilEmail.isFilled())
					&& imageSelected);
		}
	}

	@Override
	protected int getLayoutId4() {
		return R.layout.activity_valid_certificate;
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Each lifecycle override brackets the super call with instrumentation hooks, starting
		// before super and ending after it.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(bundle);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
