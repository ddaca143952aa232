/*
 * Runs one of two jobs on its own thread, picked by which constructor was used. The map
 * constructor sets up a one-shot HTTP GET to a fixed endpoint, with each map entry as a query
 * parameter. The decoder constructor names the thread and calls k on the decoder repeatedly. The
 * field names are swapped: mode holds the object and delegate holds the job selector.
 */
package app.telemetry;

import android.net.Uri;

import com.google.android.gms.internal.ads_identifier.zzi;

import g2.ErrorReporter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import r1.h_2;

public final class PingThread extends Thread {
    public final Object mode;
    // 0: sends the ping built from the map, otherwise: drives the decoder until it stops
    public final int delegate;

    public PingThread(h_2 decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.delegate = 1;
        this.mode = decoder;
    }

    public PingThread(HashMap hashMap) {
        super();
        this.delegate = 0;
        this.mode = hashMap;
    }

    @Override
    public final void run() {
        switch (this.delegate) {
            case 0:
                HashMap hashMap = (HashMap) this.mode;
                Uri.Builder appendQueryParameter = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                // HashMap order is unspecified, so parameter order varies. Each value is cast to
                // String, so a non-String value throws ClassCastException outside the try and ends
                // the thread.
                for (String str : (Set<String>) hashMap.keySet()) {
                    appendQueryParameter.appendQueryParameter(str, (String) hashMap.get(str));
                }
                String uri = appendQueryParameter.build().toString();
                try {
                    // zzi.zzb(263) is paired with zzi.zza() in the outer finally, so zza runs
                    // whether the request succeeds or fails.
                    zzi.zzb(263);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
                    try {
                        int responseCode = httpURLConnection.getResponseCode();
                        // Only the status code is read and no body is consumed; the inner finally
                        // disconnects in every case.
                        if (responseCode < 200 || responseCode >= 300) {
                            StringBuilder sb = new StringBuilder(uri.length() + 65);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e2) {
                    new StringBuilder(uri.length() + 32 + String.valueOf(e2.getMessage()).length());
                } catch (IOException | RuntimeException e) {
                    new StringBuilder(uri.length() + 27 + String.valueOf(e.getMessage()).length());
                } finally {
                    zzi.zza();
                }
                return;
            default:
                h_2 decoder = (h_2) this.mode;
                try {
                    // Keeps calling k until it returns false; the empty body means all the work
                    // happens inside k.
                    do {
                    } while (decoder.k());
                } catch (InterruptedException e) {
                    // An interrupt stops the loop and is passed to ErrorReporter instead of
                    // propagating.
                    ErrorReporter.report(e);
                }
                return;
        }
    }
}
