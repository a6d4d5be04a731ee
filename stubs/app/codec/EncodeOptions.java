// Stand-in for Glide's Options, as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.codec;

public final class EncodeOptions {
}
