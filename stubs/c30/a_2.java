/*
 * Stand-in for the minified outside class that x20.a_2 holds in a static field. No caller sets the field
 * or calls a member, so nothing shows which library class it is; it has no members.
 */
package c30;

public class a_2 {
}
