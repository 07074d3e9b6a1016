// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** A lifecycle that is never destroyed: requests bound to it live as long as the process. */
public final class ApplicationLifecycle implements LifecycleOwner {
    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();
    private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

    private ApplicationLifecycle() { registry.setCurrentState(Lifecycle.State.RESUMED); }

    public static ApplicationLifecycle getInstance() { return INSTANCE; }

    @NonNull
    @Override
    public Lifecycle getLifecycle() { return registry; }
}
