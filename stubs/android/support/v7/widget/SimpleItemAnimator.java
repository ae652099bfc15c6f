// Stand-in for the old support library's SimpleItemAnimator: the same as androidx's; a support RecyclerView
// starts with one.
package android.support.v7.widget;

public abstract class SimpleItemAnimator extends androidx.recyclerview.widget.SimpleItemAnimator {
}
