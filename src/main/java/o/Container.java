/*
 * Empty base type whose protected constructor limits construction to subclasses and package o.
 */
package o;

public class Container
{
    protected Container() {
    }
}
