package appentry;

/** What the application reaches of its graph. */
public interface ApplicationEntryPoint {
}
