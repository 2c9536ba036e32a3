/*
 * Package-private concrete subclass of BaseConfig with only an empty no-argument constructor.
 */
package o;

class DefaultConfig extends BaseConfig {

    public DefaultConfig() {
    }
}
