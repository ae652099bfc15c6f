// Stand-in for androidx.constraintlayout's ConstraintHelper: an invisible child of a ConstraintLayout that
// refers to other children by id (app:constraint_referenced_ids).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

public abstract class ConstraintHelper extends View {

    protected int[] referencedIds = new int[0];
    private String referencedNames;

    public ConstraintHelper(Context context) {
        super(context);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        readReferences(attrs);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readReferences(attrs);
    }

    private void readReferences(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Any attribute with this bare name is matched, whatever its namespace, and its value
            // stays as raw names until resolveNames runs; the library reads it through its
            // styleable attributes.
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                referencedNames = attrs.getAttributeValue(i);
            }
        }
    }

    public int[] getReferencedIds() {
        resolveNames();
        return referencedIds.clone();
    }

    public void setReferencedIds(int[] ids) {
        referencedNames = null;
        referencedIds = ids.clone();
    }

    /** Turns the id names from the layout into ids once the views can be looked up. */
    protected void resolveNames() {
        if (referencedNames == null) {
            return;
        }
        String[] names = referencedNames.split(",");
        int[] ids = new int[names.length];
        int n = 0;
        for (String name : names) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            if (id != 0) {
                ids[n++] = id;
            }
        }
        referencedIds = java.util.Arrays.copyOf(ids, n);
        referencedNames = null;
    }

    protected View findReferenced(int id) {
        ViewParent parent = getParent();
        return parent instanceof View ? ((View) parent).findViewById(id) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
