package inject;

/** Wraps a provider so that its binding is built once, on the first get(), and shared after. */
public final class Providers {
    private Providers() {
    }

    public static Provider cached(Provider provider) {
        return new Provider() {
            private volatile Object instance;

            @Override
            public Object get() {
                Object result = instance;
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            result = provider.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
