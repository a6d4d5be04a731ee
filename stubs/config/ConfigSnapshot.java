// Stand-in for Remote Config's ConfigContainer (the served SDK is not used here), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package config;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public JSONArray rolloutsMetadata = new JSONArray();
    public long templateVersion;
    public JSONObject values = new JSONObject();
}
