package o;

/**
 * Adds no members to BasePolicy; only a concrete subclass of it, built the same two ways.
 */
class DefaultPolicy extends BasePolicy {

    public DefaultPolicy() {
    }

    public DefaultPolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries);
    }
}
