// Stand-in for the old support library's ContextCompat: the same as androidx's, which does the work.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {

    protected ContextCompat() {
    }
}
