// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it); with no ads
// backend it pings nothing, as app.fetch.ComponentHolder (a library part no screen reaches) uses
// it.
package app.net;

public final class PingThread extends Thread {
    public final int kind;
    public final String url;

    public PingThread(int kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void run() {
    }
}
