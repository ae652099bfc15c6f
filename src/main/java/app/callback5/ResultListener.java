package app.callback5;

public interface ResultListener {
    /**
     * Receives a ResultSource.Entry together with a start time given as a string.
     */
    void onResult(ResultSource.Entry listenerClass, String startTimeString);
}
