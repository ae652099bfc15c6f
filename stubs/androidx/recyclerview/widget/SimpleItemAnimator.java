// Stand-in for androidx.recyclerview's SimpleItemAnimator: the item animator a RecyclerView has unless told
// otherwise. The stand-in shows item changes at once, so it only keeps its setting.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {

    private boolean supportsChangeAnimations = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        this.supportsChangeAnimations = supportsChangeAnimations;
    }

    public boolean getSupportsChangeAnimations() {
        return supportsChangeAnimations;
    }
}
