// Stand-in for the old support library's ConstraintSet: the same as androidx's, which does the work.
package android.support.constraint;

public class ConstraintSet extends androidx.constraintlayout.widget.ConstraintSet {
}
