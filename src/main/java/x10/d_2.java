package x10;

/**
 * Marker interface that extends a_2 and adds no members.
 */
public interface d_2 extends a_2 {
}
