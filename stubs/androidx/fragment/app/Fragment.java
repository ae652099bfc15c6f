// Stand-in for androidx.fragment's Fragment: a piece of a screen that a FragmentManager attaches to its host
// activity, creates the view of (onCreateView), puts into its container and walks through the lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    Fragment parentFragment;
    Bundle arguments;
    String tag;
    int containerId;
    ViewGroup container;
    View view;
    boolean added;
    boolean hidden;
    boolean detached;
    boolean removing;
    boolean userVisibleHint = true;
    boolean retainInstance;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public FragmentManager getChildFragmentManager() {
        // androidx throws when this is called before the fragment is attached; this stub makes a
        // manager anyway, attached with whatever host is set, possibly null.
        if (childFragmentManager == null) {
            childFragmentManager = createChildFragmentManager();
            childFragmentManager.attach(host, this);
            childFragmentManager.dispatchState(state);
        }
        return childFragmentManager;
    }

    /** The manager of this fragment's children; the support library's Fragment gives its own type. */
    protected FragmentManager createChildFragmentManager() {
        return new FragmentManager();
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView.");
        }
        return view;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isDetached() {
        return detached;
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    public final boolean getRetainInstance() {
        return retainInstance;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The launcher registers with the host activity when first launched (a fragment is often built before
     * it has one); the result comes back to the callback given here.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        // androidx throws when this is called after the fragment is created; this stub takes the
        // call at any state.
        return new ActivityResultLauncher<I>() {
            private ActivityResultLauncher<I> delegate;

            @Override
            public void launch(I input, ActivityOptionsCompat options) {
                if (delegate == null) {
                    delegate = requireActivity().registerForActivityResult(contract, callback);
                }
                delegate.launch(input, options);
            }

            @Override
            public void unregister() {
                if (delegate != null) {
                    delegate.unregister();
                    delegate = null;
                }
            }
        };
    }

    public void onAttach(Context context) {
        if (host != null) {
            onAttach((Activity) host);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    // Steps the FragmentManager takes; each moves the state and then the children.

    void performAttach(FragmentActivity activity, FragmentManager manager, Fragment parent) {
        host = activity;
        fragmentManager = manager;
        parentFragment = parent;
        onAttach((Context) activity);
    }

    void performCreate() {
        // These steps pass null for savedInstanceState, where androidx passes the saved Bundle
        // when a fragment is recreated, so onCreate, onCreateView and onViewCreated never see
        // saved state here.
        onCreate(null);
        state = CREATED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        dispatchChildren();
    }

    void performCreateView(ViewGroup parentView) {
        container = parentView;
        view = onCreateView(getLayoutInflater(), parentView, null);
        if (view != null) {
            if (parentView != null && view.getParent() == null) {
                parentView.addView(view);
            }
            if (hidden) {
                view.setVisibility(View.GONE);
            }
            viewMade(view);
            onViewCreated(view, null);
        }
    }

    /** The view is made and not yet handed to onViewCreated (a dialog fragment puts it in its dialog here). */
    void viewMade(View view) {
    }

    void performActivityCreated() {
        onActivityCreated(null);
        state = ACTIVITY_CREATED;
        dispatchChildren();
    }

    void performStart() {
        onStart();
        state = STARTED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        dispatchChildren();
    }

    void performResume() {
        onResume();
        state = RESUMED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        dispatchChildren();
    }

    void performPause() {
        state = STARTED;
        dispatchChildren();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    void performStop() {
        state = ACTIVITY_CREATED;
        dispatchChildren();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    void performDestroyView() {
        state = CREATED;
        dispatchChildren();
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        container = null;
    }

    void performDestroy() {
        state = INITIALIZING;
        dispatchChildren();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    void performDetach() {
        // androidx destroys the child manager on detach and makes a fresh one; this stub keeps the
        // existing child manager.
        onDetach();
        host = null;
        fragmentManager = null;
        parentFragment = null;
    }

    void performHiddenChanged(boolean hide) {
        // As in Android, only a change of state reaches onHiddenChanged (show on a shown one is none).
        if (hidden == hide) {
            return;
        }
        hidden = hide;
        if (view != null) {
            view.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        onHiddenChanged(hide);
    }

    private void dispatchChildren() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchState(state);
        }
    }
}
