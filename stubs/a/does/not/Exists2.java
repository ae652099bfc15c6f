/*
 * Stand-in for the hot-fix framework's marker class (a.does.not.Exists2): the patched classes only name it
 * in a branch that never runs, so it holds nothing.
 */
package a.does.not;

public class Exists2 {
}
