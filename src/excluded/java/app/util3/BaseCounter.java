/*
 * Abstract holder of one mutable int count, starting at zero.
 */
package app.util3;

public abstract class BaseCounter {
    public int count;
}
