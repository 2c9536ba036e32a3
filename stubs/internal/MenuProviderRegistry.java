package internal;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AndroidX's menu host helper: the registered menu providers. */
public class MenuProviderRegistry {
    public final CopyOnWriteArrayList<MenuProviderEntry> providers = new CopyOnWriteArrayList<>();
}
