package inject;

/** Hands out one binding of the graph. */
public interface Provider {
    Object get();
}
