// Stand-in for an R8-merged callback of the Mobile Ads SDK (a kind and its owner; kind 11: the
// callback of the no-ads fallback ping), an obfuscated internal under the name the code gives it;
// no served package holds it. Only what android.support.v4.media.c_2 (a library part no screen
// reaches) uses.
package app.fetch;

public final class j_2 {
    public final int kind;
    public final Object owner;

    public j_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
