// Stand-in for Butter Knife's butterknife.internal.Utils (the runtime is not served by Maven Central).
package butterknife.internal;

import android.view.View;

/** View lookups for the generated _ViewBinding classes; {@code who} names the field or method in errors. */
public final class Utils {
    /**
     * Butter Knife's constructor throws an AssertionError; this stub's is empty.
     */
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        String name = getResourceEntryName(source, id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                + " (methods) annotation.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        return castView(view, id, who, cls);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        return view == null ? null : castView(view, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = getResourceEntryName(view, id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    private static String getResourceEntryName(View view, int id) {
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        // Unlike Butter Knife, which lets a failed name lookup throw, this stub falls back to the
        // numeric ID.
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
