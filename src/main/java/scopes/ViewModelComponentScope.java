package scopes;

/** The scope of one view model's bindings. */
public interface ViewModelComponentScope {
}
