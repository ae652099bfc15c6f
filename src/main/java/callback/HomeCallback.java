package callback;

/**
 * Clicks on the home page rows that the home tab is told about.
 */
public interface HomeCallback {

    /** "More" on the ticket header; the row itself then opens the special ticket list. */
    void onTicketMoreClick();
}
