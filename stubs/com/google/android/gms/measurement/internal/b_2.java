// Stand-in for the measurement service's b_2 (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package com.google.android.gms.measurement.internal;

import app.dispatch2.AppConfig;
import app.dispatch2.AudienceEvaluator;
import app.dispatch2.ConfigSource;
import app.dispatch2.Database;
import app.dispatch2.EventFilter;
import app.dispatch2.Logger;
import app.dispatch2.NetworkMonitor;
import app.dispatch2.Scheduler;
import app.dispatch2.SessionStore;
import app.dispatch2.UploadScheduler;
import app.dispatch2.UploadState;

import java.util.List;

public class b_2 {
    public NetworkMonitor R;
    public Database y;
    public ConfigSource e = new ConfigSource();
    public UploadState P;
    public EventFilter M;
    public AudienceEvaluator O;
    public SessionStore L;
    public UploadScheduler K;
    public List W;
    public int Y;
    public int Z;
    public boolean T;
    private final Scheduler scheduler = new Scheduler();
    private final AppConfig config = new AppConfig();
    private final Logger logger = new Logger();

    /** Checks that the upload engine was set up. */
    public void d0() {
    }

    /** Runs the queued tasks. */
    public void f0() {
    }

    /** Starts the upload cycle. */
    public void F() {
    }

    public Scheduler n() {
        return scheduler;
    }

    public AppConfig R() {
        return config;
    }

    public Logger g() {
        return logger;
    }

    /** The app's request; none is known here. */
    public zzo M(String appId) {
        return null;
    }

    /** Sets a conditional user property. */
    public void q(zzae property, zzo request) {
    }

    /** Clears a conditional user property. */
    public void I(zzae property, zzo request) {
    }

    /** Checks that a component was made. */
    public static void y(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
