package app.view2;

/**
 * Passes the overlay flag to the superclass and adds no behaviour.
 */
public class FlagView extends j1.a_2 {


    public FlagView(boolean isOverlay) {
        super(isOverlay);
    }
}
