package scopes;

/** The scope of one activity's bindings. */
public interface ActivityComponentScope {
}
