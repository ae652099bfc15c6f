/*
 * Base support-library fragment that inflates the subclass layout. In onViewCreated it binds views
 * with ButterKnife, creates a MessageHandler2 and then calls onViewReady with the arguments. The
 * binder and handler live from onViewCreated to onDestroyView, and the send and post helpers do
 * nothing outside that span. Performance-trace calls surround the super calls in the lifecycle
 * methods. replaceFragment hides this fragment and adds another into getContainerId on the back
 * stack.
 */
package com.neu.airchina.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.MessageHandler2;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public abstract class BaseFragment extends Fragment implements MessageHandler2.HandlerCallback {
  /**
   * Set only in onAttach(Activity); null before the fragment is attached.
   */
  protected Context hostContext;
  private Unbinder unbinder;
  protected MessageHandler2 handler;
  /**
   * Replaced on every onCreateView, so it always refers to the latest inflated view.
   */
  protected View rootView = null;// 缓存rootView

  protected abstract int getLayoutResId();
  /** 视图已经初始化完毕, 在此方法中做一些初始化/事件绑定的工作 */
  protected abstract void onViewReady(View rootView, Bundle arguments);

  /**
   * Messages are ignored unless a subclass overrides this.
   */
  @Override
  public void handleMessage2(Message msg) {
  }

  /**
   * Returns 0 by default; a subclass that calls replaceFragment must override it with a real
   * container id.
   */
  protected int getContainerId() {
    return 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracingInFragment(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.neu.airchina.activity.BaseFragment");
      // Inflated with a null parent, so the layout_* attributes on the XML root are not applied.
      rootView = inflater.inflate(getLayoutResId(), null);
      View view = rootView;
      NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.neu.airchina.activity.BaseFragment");
      return view;
  }

  @Override
  public void onPause() {
      NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
      super.onPause();
  }

  @Override
  public void onResume() {
      NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.neu.airchina.activity.BaseFragment");
      super.onResume();
      NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.neu.airchina.activity.BaseFragment");
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    hostContext = activity;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // onViewReady runs last, after views are bound and the handler exists.
    unbinder = ButterKnife.bind(this, view);
    handler = new MessageHandler2(this);
    onViewReady(view, getArguments());
  }

  @Override
  public void onStart() {
      NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.neu.airchina.activity.BaseFragment");
      super.onStart();
      NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.neu.airchina.activity.BaseFragment");
  }

  @Override
  public void onDestroyView() {
    // Released here rather than in onDestroy, since the fragment can outlive its view; the send
    // and post helpers then do nothing.
    if (unbinder != null) {
      unbinder.unbind();// 解绑
      unbinder = null;
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
    super.onDetach();
  }

  @Override
   public void onSaveInstanceState(@NonNull  Bundle outState) {
    // 不保存状态
  }

  // ****************************************************************************************
  // **************************** Handler封装 ************************************************
  // ****************************************************************************************
  protected void dispatchMessage(android.os.Message msg) {
    // Queues msg on the handler, which delivers it to handleMessage2; dropped when handler is
    // null.
    if (handler == null) return;
    handler.sendMessage(msg);
  }
  protected void sendWhatWithObject(int what, Object obj) {
    if (handler == null) return;
    handler.obtainMessage(what, obj).sendToTarget();
  }
  protected void sendEmptyWhat(int what) {
    if (handler == null) return;
    handler.obtainMessage(what).sendToTarget();
  }
  protected void postDelayedTask(Runnable runnable, int delayMillis) {
    if (handler == null) return;
    handler.postDelayed(runnable, delayMillis);
  }
  protected void postTask(Runnable runnable) {
    if (handler == null) return;
    handler.post(runnable);
  }
  // 切换到另一个Fragment
  public void replaceFragment(BaseFragment toFragment) {
    // This fragment is hidden, not removed, so its view stays. Popping the back-stack entry named
    // after this class reverses both the hide and the add.
    FragmentTransaction manager = getFragmentManager().beginTransaction();
    manager.hide(this);
    manager.add(getContainerId(), toFragment);
    manager.addToBackStack(getClass().getSimpleName());// 添加到backstack,以便返回
    manager.commit();
  }

public NBSTraceUnit _nbs_trace;
}
