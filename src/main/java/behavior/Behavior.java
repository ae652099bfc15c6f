package behavior;

/**
 * The state of the layout, handed to CardLayoutListener as the state before and after a change.
 */
public enum Behavior {
}
