package x30;

public final class b extends n30.b {
    /**
     * The private constructor makes this field the only instance.
     */
    public static final n30.b a = new b();

    private b() {
    }

    @Override
    public void e(n30.c_2 observer) {
        // Every observer is handed straight to t30.c_2.a; there is no state.
        t30.c_2.a(observer);
    }
}
