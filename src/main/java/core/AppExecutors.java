package core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The shared background executor (one thread, so tasks run in order). */
public final class AppExecutors {
    private static AppExecutors instance;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }
}
