package tasks;

import ui.BaseDrumActivity;

/** Fills a kit's sound map off the UI thread; kinds 3 (jazz), 4 (metal), 6 (blues), 7 (rock). */
public final class LoaderTask implements Runnable {
    public final BaseDrumActivity kit;
    public final int kind;

    public LoaderTask(BaseDrumActivity kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public void run() {
        kit.mapSounds();
    }
}
