package x10;

/**
 * A part the layout moves with its content: c_2 and d_2 extend it.
 */
public interface a_2 {
}
