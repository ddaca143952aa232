/*
 * Implements many playback, extraction, database, module, lifecycle and clock interfaces in one
 * class, and most of its callbacks do nothing, return a fixed value or throw. The methods that do
 * work are independent of one another and share no state: the clock reads system uptime,
 * createHelper builds a database open helper from a config, and selectModule picks a remote or
 * local module version. Two static methods and one instance method size a tab indicator and launch
 * an ad overlay, taking everything they need from their arguments.
 */
package app.jaltarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdxz;
import com.google.android.material.tabs.TabLayout;
import com.drabetor.simpledrumkit.R;

import adclient.AdClickListener;
import adclient.ClientFlags;
import adoverlay.LaunchIntentInfo;
import adservices.AdServices;
import adutil.AdUtils;
import anim.Interpolation;
import clock.Clock;
import collections.ListUtils;
import config.HelperConfig;
import db.OpenHelper;
import db.OpenHelperCallback;
import db.OpenHelperFactory;
import drums.DrumKit;
import drums.DrumPart;
import drums.DrumSample;
import events.ProgressCallback;
import extractor.InputSource;
import extractor.SeekMap;
import extractor.TrackOutput;
import extractor.TrackSink;
import extractor.UnseekableMap;
import lifecycle.LifecycleCallback;
import media.Format;
import media.MediaInfo;
import modules.ModuleLoader;
import modules.ModuleSelection;
import overlay.OverlayLauncher;
import playback.PlaybackCallback;
import scroll.ScrollProgressListener;
import sqlite.DatabaseOpenHelper;
import subtitle.SubtitleParser;
import subtitle.SubtitleParserFactory;
import tab.TabItemView;
import util.ViewUtils;
import versions.VersionPolicy;
import versions.VersionSource;

import java.util.List;

public class JaltaRexFactory implements PlaybackCallback,
                                       ProgressCallback, ScrollProgressListener, com.google.android.gms.common.api.internal.s_2,
                                       SubtitleParserFactory, ModuleLoader,
                                       TrackSink, OpenHelperFactory, VersionPolicy,
                                       LifecycleCallback, Clock
{
    /**
     * Milliseconds since boot, including time spent asleep, so it keeps counting when the wall
     * clock is changed.
     */
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onStateChanged(boolean flag, int first, int second, int third) {

    }

    /**
     * Reports -1 for every input and reads nothing from it.
     */
    @Override
    public long read(InputSource input) {
        return -1L;
    }

    @Override
    public void release() {

    }

    @Override
    public void onScrollProgress(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    @Override
    public void reset() {

    }

    /**
     * This, setSeekMap and track all throw, so any extractor that tries to hand this sink tracks
     * or a seek map fails at that call.
     */
    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void setSeekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SeekMap createSeekMap() {
        return new UnseekableMap(-9223372036854775807L);
    }

    @Override
    public void startSeek(long position) {

    }

    /**
     * The config's context, name and callback are cast to the types the helper needs, so a config
     * holding other types fails here with ClassCastException.
     */
    @Override
    public OpenHelper createHelper(HelperConfig config) {
        return new DatabaseOpenHelper((Context) config.context, (String) config.name,
                (OpenHelperCallback) config.callback, config.noBackupDirectory);
    }

    /**
     * Returns 1 for every format; the argument is not read.
     */
    @Override
    public int getReplacementBehavior(Format format) {
        return 1;
    }

    /**
     * The remote version is asked for first and wins when non-zero, and the local version is
     * looked up only when it is zero. Example: remote 5 gives selection 1 with localVersion
     * untouched; remote 0 and local 3 gives selection -1; both 0 leave selection as the new
     * ModuleSelection set it.
     */
    @Override
    public ModuleSelection selectModule(Context context, String moduleName, VersionSource versionSource) {
        ModuleSelection result = new ModuleSelection();
        int remoteVersion = versionSource.getRemoteVersion(context, moduleName, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
            return result;
        }
        int localVersion = versionSource.getLocalVersion(context, moduleName);
        result.localVersion = localVersion;
        if (localVersion != 0) {
            result.selection = -1;
        }
        return result;
    }

    /**
     * Every format is refused, matching supportsFormat returning false, so a caller that skips
     * that check reaches this exception.
     */
    @Override
    public SubtitleParser createParser(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMediaInfo(MediaInfo info) {

    }

    /**
     * Returns the indicator rectangle for one tab in its parent's coordinates, taken from getLeft,
     * getTop and the like; a null tab gives an empty RectF.
     */
    public static RectF getIndicatorBounds(com.google.android.material.tabs.TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }

        int tabViewContentLeft;
        int tabViewContentRight;

        // Content-sized bounds are used only when the layout's S flag is false and the view is a
        // TabItemView; otherwise the whole view's bounds are used below.
        if (!tabLayout.S && (tabView instanceof TabItemView)) {
            final TabItemView tab = (TabItemView) tabView;
            int width = tab.getContentWidth();
            final int height = tab.getContentHeight();
            // The indicator is never narrower than 24dp.
            int minWidth = (int) ViewUtils.dpToPx(tab.getContext(), 24);
            // Example: content 30px wide, at a density where 24dp is 48px, is widened to 48; with
            // left 100 and right 200 the center is 150, so the rectangle runs from 126 to 174.
            if (width < minWidth) {
                width = minWidth;
            }

            tabViewContentLeft = tab.getLeft();
            tabViewContentRight = tab.getRight();
            final int tabViewContentTop = tab.getTop();
            final int tabViewContentBottom = tab.getBottom();
            // Centers use integer division, so odd spans round down: left 100 and right 201 give
            // 150.
            final int tabViewContentCenterX = (tabViewContentLeft + tabViewContentRight) / 2;
            final int tabViewContentCenterY = (tabViewContentTop + tabViewContentBottom) / 2;

            return new RectF(tabViewContentCenterX - width/2, tabViewContentCenterY - height/2,
                    tabViewContentCenterX + width/2, tabViewContentCenterX/2 + tabViewContentCenterY);
        }

        tabViewContentLeft = tabView.getLeft();
        tabViewContentRight = tabView.getRight();

        return new RectF(tabViewContentLeft, tabView.getTop(), tabViewContentRight, tabView.getBottom());
    }

    /**
     * Sets the drawable's left and right edges from Interpolation.lerp of t with the matching
     * edges of the start and end tab bounds; the drawable's own top and bottom are kept, so only
     * the horizontal span changes.
     */
    public void updateIndicator(
            com.google.android.material.tabs.TabLayout tabLayout,
            View startView,
            View endView,
            float t,
            Drawable drawable) {
        RectF startBounds = getIndicatorBounds(tabLayout, startView);
        RectF endBounds = getIndicatorBounds(tabLayout, endView);

        // Bounds are cast to int before and after interpolation, so fractional edges are
        // truncated.
        int left = (int) Interpolation.lerp(t, (int) startBounds.left, (int) endBounds.left);
        int right = (int) Interpolation.lerp(t, (int) startBounds.right, (int) endBounds.right);

        drawable.setBounds(left, drawable.getBounds().top, right, drawable.getBounds().bottom);
    }


    /**
     * Opens an ad overlay in one of two ways: a direct launch through the overlay launcher when
     * the parcel's y is 4 and q is null, or otherwise an explicit intent to the ad activity
     * carrying the whole parcel.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened, zzdxz eventTracker) {
        if (adOverlayInfoParcel.y == 4 && adOverlayInfoParcel.q == null) {
            // The click listener and the click tracker are each notified only when present, and
            // before the launch.
            AdClickListener clickListener = adOverlayInfoParcel.p;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            zzdjm clickTracker = adOverlayInfoParcel.I;
            if (clickTracker != null) {
                clickTracker.zzdu();
            }
            Activity activity = adOverlayInfoParcel.r.zzj();
            LaunchIntentInfo launchInfo = adOverlayInfoParcel.o;
            // The activity from r replaces the given context only when launch info exists, asks
            // for it and the activity is non-null; any other case launches with the caller's
            // context.
            if (launchInfo != null && launchInfo.useActivityContext && activity != null) {
                context = activity;
            }
            OverlayLauncher launcher = AdServices.INSTANCE.overlayLauncher;
            OverlayLauncher.launch(context, launchInfo, adOverlayInfoParcel.w, launchInfo != null ? launchInfo.intentData : null, eventTracker, adOverlayInfoParcel.E);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.A.r);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The parcel is wrapped in a one-entry Bundle, and that bundle goes into the intent under
        // the same key used inside it.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        zzbgv flag = zzbhe.zzoC;
        // A client flag read from the store picks the start call: when it is true the activity is
        // started with the event tracker and E, otherwise it is started plainly.
        if (((Boolean) ClientFlags.INSTANCE.store.zzd(flag)).booleanValue()) {
            AdUtils adUtils = AdServices.INSTANCE.adUtils;
            AdUtils.startActivityTracked(context, intent, eventTracker, adOverlayInfoParcel.E);
            return;
        }
        AdUtils adUtils = AdServices.INSTANCE.adUtils;
        AdUtils.startActivity(context, intent);
    }
}
