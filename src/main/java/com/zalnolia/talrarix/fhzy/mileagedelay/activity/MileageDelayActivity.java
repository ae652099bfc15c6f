/*
 * Shows a member's deferrable mileage and lets them apply to defer it. refreshData asks the
 * presenter to load the amount, and the presenter answers through showMessage, which renders the
 * amount and reveals the content. Tapping the defer button opens a password dialog.
 * onPasswordFinished then sends member identifiers, the password and the stored amount to the
 * presenter, and onDeferSuccess opens the success screen. The lifecycle overrides only wrap the
 * superclass calls in performance instrumentation.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

import app.user.UserSession;

import java.util.HashMap;
import java.util.Map;

import rules.ExtRuleView;

import member.mileage.DeferrableMileagePresenter;

@NBSInstrumented
public class MileageDelayActivity extends MvpBaseActivity<DeferrableMileagePresenter>
    implements ExtRuleView, DialogPwdFragment.PasswordListener {

  @BindView(R.id.iv_toolbar_back)
  ImageView iv_toolbar_back;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_toolbar_title)
  TextView tv_toolbar_title;
  @BindView(R.id.tv_delay_mileage)
  TextView tv_delay_mileage;
  @BindView(R.id.btn_delay_now)
  Button btn_delay_now;
  @BindView(R.id.nest_scroll_view)
  NestedScrollView nest_scroll_view;

  @Override
  protected void handleIntent(Intent intent) {
    ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
        getString(2131821209));
    // Creates the presenter that later serves refreshData and applyDeferrable.
    presenter = new DeferrableMileagePresenter();
  }

  @Override
  protected int getLayoutId4() {
    return 2131558734;
  }


  @Override
  public void showMessage(String money) {
    // An amount of "0" leaves the text, tag and button untouched, but the scroll view below is
    // still shown, so the empty case appears as laid out.
    if (!"0".equals(money)) {
      // For money "1200" the label sits in one big tag and the amount in three nested big tags, so
      // the number is drawn larger than the label.
      String sourceHtml = "<big>" + getString(2131821743)
          + "</big><br><big><big><big>" + money + "</big></big></big>";
      tv_delay_mileage.setText(Html.fromHtml(sourceHtml));
      // Removes any drawable around the text once a real amount is displayed.
      tv_delay_mileage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      // The raw amount is kept as the view's tag so onPasswordFinished can send it without parsing
      // the displayed HTML.
      tv_delay_mileage.setTag(money);
      btn_delay_now.setVisibility(View.VISIBLE);
    }
    nest_scroll_view.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.btn_delay_now})
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // Only the defer button is bound to this handler; the id check keeps any other view from
    // opening the dialog.
    if (v.getId() == R.id.btn_delay_now) {
      DialogPwdFragment
          .show(this, getString(2131823673), "", "", this);
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override
  public void onPasswordFinished(String password) {

    Map<String, Object> map = new HashMap<>();
    UserInfo userInfo = UserSession.getUserInfo();
    // Without user info the two member keys are left out, but the password and amount are still
    // sent.
    if (userInfo != null) {
      map.put("memberNumber", userInfo.getZiYinNo());
      map.put("crmMemberId", userInfo.getMId());
    }

    map.put("password", password);
    // Reads back the tag set in showMessage; if that branch never ran, this sends whatever tag the
    // view held before.
    map.put("deferrableMileage", tv_delay_mileage.getTag());
    presenter.applyDeferrable(map);
  }

  @Override
  public void onDeferSuccess() {
    MileageDelaySuccessActivity.start(this);
  }

  @Override
  protected void refreshData() {
    presenter.loadDeferrableMileage();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate and the end mark follows it, so the measured span
    // covers the base class setup.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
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
