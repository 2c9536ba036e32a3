/*
 * Public class that extends DefaultHolder and adds no members of its own.
 */
package o;

public class BaseConfig extends DefaultHolder {
}
