// Stand-in for Glide's DataUrlLoader (R8-merged in the code), as app.fetch.ComponentHolder (a
// library part no screen reaches) uses it.
package app.fetch;

import app.dispatch.ProductQueryBuilder;

public final class DecodingLoader implements DataLoader {
    public final int kind;
    public final ProductQueryBuilder decoder;

    public DecodingLoader(int kind, ProductQueryBuilder decoder) {
        this.kind = kind;
        this.decoder = decoder;
    }
}
