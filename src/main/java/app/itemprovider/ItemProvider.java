/*
 * Generic read-only source of items by position, together with their count.
 */
package app.itemprovider;

public interface ItemProvider<T> {
    T getItem(int position);

    int getCount();
}
