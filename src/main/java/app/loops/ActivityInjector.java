package app.loops;

import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

/** Sets the injected fields of LoopsActivity. */
public interface ActivityInjector {
    void injectLoopsActivity(LoopsActivity activity);
}
