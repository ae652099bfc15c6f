/*
 * Three span kinds for text: link, mention, or self.
 */
package app.widget2;

public enum TextSpanType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
