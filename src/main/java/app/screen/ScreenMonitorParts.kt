// Out of the build: the library code merged into ScreenMonitor (a media3 wake-lock manager: 1st constructor,
// scheduleUpdate, setInteractive; the ads SDK's screen-state receiver: 3rd constructor, register, unregister),
// moved here unchanged. The app's kit audio holder stays in ScreenMonitor.kt.
package app.screen

import ads.AdsConfig
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import androidx.lifecycle.f0_2
import androidx.lifecycle.y0_2
import com.google.android.gms.internal.ads.zzbhe
import compat.ReceiverCompat
import java.util.WeakHashMap
import kit.DrumKit
import kotlinx.coroutines.flow.first
import load.LoadResult
import playback.Clock
import playback.DelayedUpdateTask
import playback.HandlerWrapper
import playback.UpdateTask
import receiver.ScreenStateReceiver
import samples.DrumKitConfig
import samples.SampleEntry
import worker.ContextWorker

/**
 * The two constructors fill the same fields with different types, and each method casts them.
 * scheduleUpdate and setInteractive expect the handlers and worker set up by the first
 * constructor. register and unregister expect the weak map and receiver set up by the second.
 */
class ScreenMonitor {

    /**
     * Only register sets this true, as its last step, and it returns early while it is true. A
     * repeated register therefore does nothing, and a register that throws before the end can be
     * called again.
     */
    var enabled: Boolean = false
    var interactive: Boolean = false
    val delegate: Any
    val manager: Any
    var current: Any? = null

    constructor(context: Context, looper: Looper, clock: Clock) {
        delegate = ContextWorker(context.applicationContext, 11)
        manager = clock.createHandler(looper, null)
        current = clock.createHandler(Looper.getMainLooper(), null)
    }

    constructor() {
        enabled = false
        manager = WeakHashMap<Any, Any>()
        delegate = ScreenStateReceiver(this, 4)
    }

    /**
     * When force and isInteractive are both true, the update is posted directly. Any other pair,
     * such as force true with isInteractive false, also arms a trigger on the main handler one
     * second ahead and hands it to the posted task.
     */
    fun scheduleUpdate(force: Boolean, isInteractive: Boolean) {
        val handler = manager as HandlerWrapper
        if (force && isInteractive) {
            handler.post(UpdateTask(this, force, isInteractive))
            return
        }
        // fallback that runs on the main handler if the update is not handled within a second
        val delayedTrigger = f0_2(delegate as ContextWorker, 13)
        (current as HandlerWrapper).handler.postDelayed(delayedTrigger, 1_000L)
        handler.post(DelayedUpdateTask(this, delayedTrigger, force, isInteractive))
    }

    fun setInteractive(isInteractive: Boolean) {
        // An unchanged value returns here, so an update is scheduled only when the state flips,
        // and always with force set.
        if (interactive == isInteractive) return
        interactive = isInteractive
        if (enabled) {
            scheduleUpdate(force = true, isInteractive = isInteractive)
        }
    }

    @Synchronized
    fun register(context: Context) {
        if (enabled) return

        current = context.applicationContext ?: context

        val appContext = current as Context
        zzbhe.zza(appContext)

        val adsConfig = AdsConfig.instance
        interactive = adsConfig.flags.zzd(zzbhe.zzeI) as Boolean

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }

        // The compat registration is used only when the flag is on and the device runs API 33 or
        // later; every other case uses the plain call.
        if (adsConfig.flags.zzd(zzbhe.zzmw) as Boolean && Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.register(appContext, delegate as ScreenStateReceiver, filter)
        } else {
            appContext.registerReceiver(delegate as ScreenStateReceiver, filter)
        }

        enabled = true
    }

    @Synchronized
    fun unregister(context: Context, receiver: BroadcastReceiver) {
        // While interactive is true, the receiver is only dropped from the weak map and stays
        // registered with the context.
        if (interactive) {
            @Suppress("UNCHECKED_CAST")
            (manager as WeakHashMap<Any, Any>).remove(receiver)
            return
        }
        context.unregisterReceiver(receiver)
    }
}
