package app.di;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

/**
 * Process-wide singleton that creates each Initializer class at most once and caches the
 * result in instances.
 */
public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final Context context;
    public final HashSet initializing;
    public final HashMap instances;

    public AppInitializer(Context context) {
        // Holds the application context, not the one passed in.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.initializing = new HashSet();
        this.instances = new HashMap();
    }

    /**
     * Double-checked locking relies on instance being volatile. Only the first caller's context is
     * used.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * inProgress holds classes currently being created, and finding cls there means a dependency cycle.
     * Dependencies are created before cls. The synchronized lock is re-entrant, so the recursive
     * calls do not block.
     */
    public <T> T initialize(final Class<? extends Initializer<?>> cls, final Set<Class<?>> inProgress) {
        Object cached;
        synchronized (lock) {
            boolean tracingEnabled = Trace.isEnabled();
            try {
                if (tracingEnabled) {
                    Trace.beginSection(cls.getSimpleName());
                }
                if (!inProgress.contains(cls)) {
                    if (!this.instances.containsKey(cls)) {
                        inProgress.add(cls);
                        try {
                            // Needs an accessible no-arg constructor. Any failure here, including
                            // a cycle found in a dependency, ends up wrapped in
                            // StartupException.
                            Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                            List dependencies = initializer.dependencies();
                            if (!dependencies.isEmpty()) {
                                for (Class dependency : (List<Class>) dependencies) {
                                    if (!this.instances.containsKey(dependency)) {
                                        initialize(dependency, inProgress);
                                    }
                                }
                            }
                            Object created = initializer.create(this.context);
                            // Removed from inProgress only on success, so a failed class stays marked as
                            // in progress in that set.
                            inProgress.remove(cls);
                            this.instances.put(cls, created);
                            return (T) created;
                        } catch (Throwable e) {
                            throw new StartupException(e);
                        }
                    }
                    cached = this.instances.get(cls);
                } else {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
                }
            } finally {
                Trace.endSection();
            }
        }
        return (T) cached;
    }
}
