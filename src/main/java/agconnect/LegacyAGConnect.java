/*
 * Empty abstract class marked deprecated, with no members or behaviour.
 */
package agconnect;

@Deprecated
public abstract class LegacyAGConnect {
}
