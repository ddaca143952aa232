package entries;

/** What an activity reaches of the component it keeps across configuration changes. */
public interface RetainedEntryPoint {
}
