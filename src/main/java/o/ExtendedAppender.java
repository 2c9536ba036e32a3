/*
 * Subclass of SimpleAppender adding only a public no-argument constructor.
 */
package o;

class ExtendedAppender extends SimpleAppender {
    public ExtendedAppender() {}
}
