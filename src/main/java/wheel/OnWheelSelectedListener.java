package wheel;

/**
 * Hears the position of the item a WheelView stopped on.
 */
public interface OnWheelSelectedListener {
    void onItemSelected(int position);
}
