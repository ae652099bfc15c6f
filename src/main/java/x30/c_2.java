package x30;

public final class c_2 extends n30.b {
    /**
     * The same Throwable instance is given to every observer.
     */
    final Throwable a;

    public c_2(Throwable th) {
        this.a = th;
    }

    @Override
    protected void e(n30.c_2 observer) {
        t30.c_2.e(this.a, observer);
    }
}
