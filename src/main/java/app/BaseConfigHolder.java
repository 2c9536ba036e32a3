/*
 * Holds one process-wide BaseConfig behind a lazily created singleton and accepts only updates
 * that carry a higher version.
 */
package app;

public final class BaseConfigHolder {
    private static final BaseConfig EMPTY = new BaseConfig(0, false, false, 0, 0);
    public BaseConfig config;
    private static BaseConfigHolder instance;

    // keeps the newest config; null resets to the empty one
    public final void setConfig(BaseConfig baseConfig) {
        synchronized (this) {
            if (baseConfig == null) {
                this.config = EMPTY;
            } else {
                BaseConfig current = this.config;
                // A config is stored only when it has a strictly higher version. For example, with
                // version 3 stored, an incoming 3 is ignored and an incoming 4 replaces it.
                if (current == null || current.version < baseConfig.version) {
                    this.config = baseConfig;
                }
            }
        }
    }

    public final BaseConfig getConfig() {
        return this.config;
    }

    public static BaseConfigHolder getInstance() {
        BaseConfigHolder holder;
        // The class lock makes concurrent first calls share a single instance.
        synchronized (BaseConfigHolder.class) {
            if (instance == null) {
                instance = new BaseConfigHolder();
            }
            holder = instance;
        }
        return holder;
    }

    private BaseConfigHolder() {
    }
}
