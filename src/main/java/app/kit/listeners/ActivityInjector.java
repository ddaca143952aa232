package app.kit.listeners;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;

/** Sets the injected fields of KitActivity. */
public interface ActivityInjector {
    void injectKitActivity(KitActivity activity);
}
