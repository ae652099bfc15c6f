/*
 * Two states, expanded or contracted, for an expandable widget.
 */
package app.widget2;

public enum ExpandStatus {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
