package com.drabetor.simpledrumkit.db;

/** A row of device_songs: a song of the device's media store. */
public final class DeviceSong {
    public final long id;
    public final String title;
    public final String artist;
    public final String album;
    public final String uri;

    public DeviceSong(long id, String title, String artist, String album, String uri) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.uri = uri;
    }
}
