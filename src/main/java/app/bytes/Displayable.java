/*
 * Base type that makes every subclass supply its own toString.
 */
package app.bytes;

public abstract class Displayable {

    public abstract String toString();
}
