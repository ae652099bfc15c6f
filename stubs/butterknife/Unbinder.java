// Stand-in for Butter Knife's butterknife.Unbinder (the runtime is not served by Maven Central).
package butterknife;

/** Undoes a binding: the generated _ViewBinding clears the bound fields and listeners. */
public interface Unbinder {
    void unbind();

    /** An unbinder for a target that has no binding class. */
    Unbinder EMPTY = () -> { };
}
