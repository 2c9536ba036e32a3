package o;

/**
 * Adds no members to BasePolicy; only a concrete subclass of it.
 */
class DefaultPolicy extends BasePolicy {

    public DefaultPolicy() {
    }
}
