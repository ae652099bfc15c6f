// Stand-in for androidx.core's TraceCompat, as the libraries the app uses (Glide, Lottie, ImmersionBar, gesture-views) call it: hands on to the framework's Trace.
package androidx.core.os;

import android.os.Trace;

public final class TraceCompat {

    private TraceCompat() {
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
