/*
 * Enum of three flight kinds, NORMAL, PLANE and NONE, as plain constants with no data or behavior.
 */
package app.prompt;

public enum FlightType {
    NORMAL, PLANE, NONE
}
