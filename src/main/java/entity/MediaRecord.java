package entity;

/** A row of `favorite_songs`: a device song the user marked as favourite, keyed by its MediaStore id. */
public final class MediaRecord {
    public final String title;
    public final String uri;
    public final long id;

    public MediaRecord(String title, String uri, long id) {
        this.title = title;
        this.uri = uri;
        this.id = id;
    }
}
