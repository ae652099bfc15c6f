// Stand-in for androidx.recyclerview's OrientationHelper: the two orientations of a list.
package androidx.recyclerview.widget;

public final class OrientationHelper {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private OrientationHelper() {
    }
}
