package entries;

/** What the app reaches of its singleton component. */
public interface SingletonEntryPoint {
}
