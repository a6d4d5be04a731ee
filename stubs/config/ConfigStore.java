// Stand-in for Remote Config's ConfigCacheClient (the served SDK is not used here), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package config;

public final class ConfigStore {
    public ConfigSnapshot snapshot;

    public ConfigSnapshot getBlocking() {
        return snapshot;
    }
}
