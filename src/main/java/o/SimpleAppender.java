/*
 * Package-private StringAppender subclass with only a no-argument constructor.
 */
package o;

class SimpleAppender extends StringAppender {
    public SimpleAppender() {}
}
