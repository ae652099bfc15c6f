package listener;

/**
 * A trip row of the multi-city search was deleted; position is its index.
 */
public interface OnTripRemoveListener {
    void onTripRemoved(int position);
}
