/*
 * Declares an empty final class that holds no state and no members.
 */
package com.talrarix.elder.common.model.travel;

public final class TravelModelMarker {
}
