// Stand-in for androidx.collection's LongSparseArray, as Lottie uses it: the framework's LongSparseArray.
package androidx.collection;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {

    public LongSparseArray() {
        super();
    }

    public LongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }
}
