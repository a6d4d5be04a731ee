// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it): every flag reads
// as unset (false or 0), as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.adconfig;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(String key) {
            return key.endsWith("_count") ? (Object) 0 : Boolean.FALSE;
        }
    }
}
