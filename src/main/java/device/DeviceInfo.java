package device;

import android.content.Context;

/** Holds the application context for the loops screen (permission checks, the songs source). */
public final class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context, boolean unused) {
        this.context = context;
    }
}
