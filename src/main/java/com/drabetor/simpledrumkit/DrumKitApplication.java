package com.drabetor.simpledrumkit;

import android.app.Application;

import app.component.AppComponent;
import appcontext.ContextModule;

/** Creates the app's dependency graph once per process; activities reach it through ActivityComponents. */
public class DrumKitApplication extends Application {
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(new ContextModule(this));
    }
}
