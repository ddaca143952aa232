package app.jaltarex.main;

/** A link that the main screen opens. */
public final class StoreLink {
    public final String url;

    public StoreLink(String url) {
        this.url = url;
    }
}
