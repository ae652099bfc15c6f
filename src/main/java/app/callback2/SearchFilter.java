package app.callback2;

/**
 * Single-method callback receiving a String (the picker's whole-year choice, "yyyy"), so it can be
 * written as a lambda.
 */
public interface SearchFilter {
    void accept(String value);
}
