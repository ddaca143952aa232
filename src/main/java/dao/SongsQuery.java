package dao;

import com.drabetor.simpledrumkit.db.AppDatabase;
import com.drabetor.simpledrumkit.db.DeviceSong;

import java.util.List;
import java.util.concurrent.Callable;

/** The queries of the old database; kind 0 reads all of device_songs. */
public final class SongsQuery implements Callable<List<DeviceSong>> {
    public final int kind;

    public SongsQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public List<DeviceSong> call() {
        return AppDatabase.instance.getSongDao().getAll();
    }
}
