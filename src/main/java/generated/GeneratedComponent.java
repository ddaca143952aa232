package generated;

/** A component of the app's graph. */
public interface GeneratedComponent {
}
