package app.callback5;

public interface ResultListener {
    /**
     * Called once the result is in; the screen shows it or closes.
     */
    void refresh();
}
