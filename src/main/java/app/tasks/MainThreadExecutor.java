/*
 * Adapts several posting targets to java.util.concurrent.Executor, choosing the target by mode on
 * each execute call. The delegate's runtime type must match mode, or execute throws
 * ClassCastException. The no-argument constructor posts to the main looper through zza, and the
 * Looper constructor posts through zzg.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.y0_2;

import c2.ScheduledRunnable;

import com.google.android.gms.internal.common.zzg;
import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Object delegate;
    // selects how the delegate runs the task
    public final int mode;

    public MainThreadExecutor(Looper looper) {
        this.mode = 0;
        this.delegate = new zzg(looper);
    }

    public MainThreadExecutor(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((zzg) this.delegate).post(runnable);
                break;
            case 1:
                ((Handler) ((y0_2) this.delegate).q).post(runnable);
                break;
            case 2:
                ((zza) this.delegate).post(runnable);
                break;
            default:
                ((Executor) this.delegate).execute(new ScheduledRunnable(runnable, 25));
                break;
        }
    }

    public MainThreadExecutor() {
        Looper mainLooper = Looper.getMainLooper();
        this.mode = 2;
        this.delegate = new zza(mainLooper);
    }
}
