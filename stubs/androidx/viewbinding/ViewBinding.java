// Stand-in for androidx.viewbinding's ViewBinding: a generated view binding, which has a root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
