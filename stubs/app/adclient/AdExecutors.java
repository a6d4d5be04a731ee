// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.adclient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
