package ui;

import android.media.AudioManager;
import android.widget.SeekBar;

/** The popup's volume bar of every kit (kinds 0 blues, 1 jazz, 2 metal, 3 rock): sets the music stream volume. */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseDrumActivity kit;
    public final int kind;

    public VolumeSeekBarListener(BaseDrumActivity kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            kit.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
