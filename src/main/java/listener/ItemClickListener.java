package listener;

/**
 * A click on one item of a list or a picker, handed back with the item.
 */
public interface ItemClickListener<T> {

    void onItemClick(T item);
}
