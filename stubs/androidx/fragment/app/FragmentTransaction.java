// Stand-in for androidx.fragment's FragmentTransaction: a list of add/remove/replace/show/hide/attach/detach
// steps that its FragmentManager runs on commit, and runs backwards when popped from the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {

    static final int ADD = 1;
    static final int REMOVE = 2;
    static final int SHOW = 3;
    static final int HIDE = 4;
    static final int ATTACH = 5;
    static final int DETACH = 6;
    static final int REPLACE = 7;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    private boolean addToBackStack;
    private boolean committed;

    protected FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        place(containerViewId, fragment, tag);
        ops.add(new Op(ADD, fragment));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        place(containerViewId, fragment, tag);
        ops.add(new Op(REPLACE, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Op(SHOW, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Op(HIDE, fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        ops.add(new Op(ATTACH, fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        ops.add(new Op(DETACH, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /** Animations are not played here; the steps run at once. */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return this;
    }

    /** Runs the steps on the main thread's next turn; returns the back stack index, or -1 when not added to it. */
    public int commit() {
        // There is no check of the manager's saved state, so commit and commitAllowingStateLoss
        // act alike; the library's commit throws IllegalStateException after onSaveInstanceState.
        checkNotCommitted();
        manager.enqueue(this);
        return addToBackStack ? manager.backStack.size() : -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        // Unlike the library, this first runs every transaction still pending, and it accepts
        // addToBackStack, which the library's commitNow rejects with IllegalStateException.
        checkNotCommitted();
        manager.executePendingTransactions();
        run();
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }

    private void place(int containerViewId, Fragment fragment, String tag) {
        if (fragment.fragmentManager == null) {
            fragment.fragmentManager = manager;
        }
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment);
            }
            fragment.tag = tag;
        }
        // A nonzero id simply overwrites the fragment's container; the library throws when the
        // fragment already has a different container id, and its replace also rejects a zero id.
        if (containerViewId != 0) {
            fragment.containerId = containerViewId;
        }
    }

    void run() {
        for (Op op : ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case ADD:
                    manager.addFragment(f);
                    break;
                case REPLACE:
                    op.replaced.clear();
                    for (Fragment old : new ArrayList<>(manager.added)) {
                        if (old != f && old.containerId == f.containerId) {
                            op.replaced.add(old);
                            manager.removeFragment(old);
                        }
                    }
                    manager.addFragment(f);
                    break;
                case REMOVE:
                    manager.removeFragment(f);
                    break;
                case SHOW:
                    f.performHiddenChanged(false);
                    break;
                case HIDE:
                    f.performHiddenChanged(true);
                    break;
                case ATTACH:
                    manager.attachFragment(f);
                    break;
                case DETACH:
                    manager.detachFragment(f);
                    break;
                default:
                    break;
            }
        }
        if (addToBackStack) {
            manager.backStack.add(this);
        }
    }

    void reverse() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case ADD:
                    manager.removeFragment(f);
                    break;
                case REPLACE:
                    manager.removeFragment(f);
                    for (Fragment old : op.replaced) {
                        manager.addFragment(old);
                    }
                    break;
                case REMOVE:
                    manager.addFragment(f);
                    break;
                case SHOW:
                    f.performHiddenChanged(true);
                    break;
                case HIDE:
                    f.performHiddenChanged(false);
                    break;
                case ATTACH:
                    manager.detachFragment(f);
                    break;
                case DETACH:
                    manager.attachFragment(f);
                    break;
                default:
                    break;
            }
        }
    }
}
