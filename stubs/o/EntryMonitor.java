// Stand-in for the monitor the tree's ExpiryCheckListener reads: its config says whether checks
// are enabled.
package o;

class EntryMonitor {
    Config config;

    interface Config {
        boolean isEnabled();
    }
}
