// Stand-in for androidx.fragment's FragmentManager: keeps the fragments of an activity (or of a parent
// fragment), runs committed transactions, moves each fragment to the host's state and keeps the back stack.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    FragmentActivity host;
    Fragment parent;
    int state = Fragment.INITIALIZING;
    boolean stateSaved;
    final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean executing;
    private final Runnable execute = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    protected FragmentManager() {
    }

    void attach(FragmentActivity activity, Fragment parentFragment) {
        host = activity;
        parent = parentFragment;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        for (FragmentTransaction t : backStack) {
            for (FragmentTransaction.Op op : t.ops) {
                if (tag.equals(op.fragment.tag) && op.fragment.fragmentManager == this) {
                    return op.fragment;
                }
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public boolean isDestroyed() {
        return host == null || host.isDestroyed();
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void popBackStack() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                popBackStackImmediate();
            }
        });
    }

    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).reverse();
        return true;
    }

    public boolean executePendingTransactions() {
        // A call made from inside a running transaction returns false here and leaves the queue to
        // the outer loop; the library throws IllegalStateException for such a re-entrant call.
        if (executing) {
            return false;
        }
        executing = true;
        boolean any = false;
        try {
            while (!pending.isEmpty()) {
                FragmentTransaction t = pending.remove(0);
                t.run();
                any = true;
            }
        } finally {
            executing = false;
        }
        return any;
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        handler.removeCallbacks(execute);
        handler.post(execute);
    }

    /** Moves this manager (and so each of its fragments) to the state of its host. */
    void dispatchState(int newState) {
        state = newState;
        if (newState >= Fragment.CREATED) {
            stateSaved = false;
        }
        for (Fragment f : new ArrayList<>(added)) {
            moveToState(f, newState);
        }
        if (newState >= Fragment.ACTIVITY_CREATED) {
            executePendingTransactions();
        }
        if (newState == Fragment.INITIALIZING) {
            pending.clear();
        }
    }

    void addFragment(Fragment f) {
        if (!added.contains(f)) {
            added.add(f);
        }
        f.added = true;
        f.removing = false;
        f.detached = false;
        moveToState(f, state);
    }

    /**
     * Unlike the library, which keeps a fragment removed by a back-stack transaction in the
     * created state and destroys only its view, this stub always takes a removed fragment down to
     * INITIALIZING, so it is destroyed and detached, and is created anew when the back stack is
     * popped.
     */
    void removeFragment(Fragment f) {
        added.remove(f);
        f.added = false;
        f.removing = true;
        moveToState(f, Fragment.INITIALIZING);
    }

    void detachFragment(Fragment f) {
        f.detached = true;
        added.remove(f);
        moveToState(f, Math.min(state, Fragment.CREATED));
    }

    void attachFragment(Fragment f) {
        f.detached = false;
        if (!added.contains(f)) {
            added.add(f);
        }
        moveToState(f, state);
    }

    void moveToState(Fragment f, int target) {
        if (f.detached) {
            target = Math.min(target, Fragment.CREATED);
        }
        if (f.state < target) {
            if (f.state < Fragment.CREATED && target >= Fragment.CREATED) {
                f.performAttach(host, this, parent);
                f.performCreate();
            }
            if (f.state < Fragment.ACTIVITY_CREATED && target >= Fragment.ACTIVITY_CREATED) {
                f.performCreateView(findContainer(f.containerId));
                f.performActivityCreated();
            }
            if (f.state < Fragment.STARTED && target >= Fragment.STARTED) {
                f.performStart();
            }
            if (f.state < Fragment.RESUMED && target >= Fragment.RESUMED) {
                f.performResume();
            }
        } else if (f.state > target) {
            if (f.state >= Fragment.RESUMED && target < Fragment.RESUMED) {
                f.performPause();
            }
            if (f.state >= Fragment.STARTED && target < Fragment.STARTED) {
                f.performStop();
            }
            if (f.state >= Fragment.ACTIVITY_CREATED && target < Fragment.ACTIVITY_CREATED) {
                f.performDestroyView();
            }
            if (f.state >= Fragment.CREATED && target < Fragment.CREATED) {
                f.performDestroy();
                f.performDetach();
            }
        }
    }

    private ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        View found = null;
        if (parent != null) {
            if (parent.getView() != null) {
                found = parent.getView().findViewById(id);
            }
        } else if (host != null) {
            found = host.findViewById(id);
        }
        if (found == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id)
                    + " for fragment " + this);
        }
        return (ViewGroup) found;
    }
}
