/*
 * Builds a TabLayoutMediator with a Logger as its tab configuration strategy and attaches it to
 * the pager. Attaching needs the pager to hold an adapter and the mediator to be unattached; if
 * either is missing, a Logger.fail call ends it with nothing registered. On success it registers a
 * page callback on the pager, a selected-tab listener on the tab layout and a data observer on the
 * adapter, then fills the tabs from the adapter.
 */
package com.drabetor.simpledrumkit.ui.loops;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import media.snapshot.Logger;

import recycler.RecyclerAdapter;

import tabhelpers.TabDataObserver;
import tabhelpers.TabPageCallback;
import tabhelpers.TabSelectedListener;

import tabmediator.TabLayoutMediator;

/**
 * Library code (Material's TabLayoutMediator.attach(), as the compiler inlined it) moved unchanged
 * out of LoopsActivity.onCreate(); LoopsActivity calls the real attach(). It stays out of the build.
 */
final class LoopsActivityTabParts {
    final void attach(TabLayout tabLayout, ViewPager2 viewPager) {
                Logger tabConfigurationStrategy = new Logger(14);
                TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy);
                // Links the tabs to the pager and keeps them in sync with the adapter's data.
                if (!mediator.attached) {
                  // The adapter is stored on the mediator before the null test, so the observer
                  // below is registered on that same adapter.
                  if ((mediator.adapter = viewPager.getAdapter()) != null) {
                    mediator.attached = true;
                    TabPageCallback pageCallback = new TabPageCallback(tabLayout);
                    ((ArrayList) viewPager.q.b).add(pageCallback);
                    TabSelectedListener selectedListener = new TabSelectedListener(viewPager);
                    ArrayList selectedListeners = tabLayout.c0;
                    // An equal listener already in the list is not added a second time.
                    if (!selectedListeners.contains(selectedListener)) {
                      selectedListeners.add(selectedListener);
                    }
                    TabDataObserver dataObserver = new TabDataObserver(mediator, 0);
                    ((RecyclerAdapter) mediator.adapter).observable.registerObserver(dataObserver);
                    mediator.populateTabsFromPagerAdapter();
                    tabLayout.h(viewPager.getCurrentItem(), 0.0F, true, true, true);
                    return;
                  }
                  Logger.fail("TabLayoutMediator attached before ViewPager2 has an adapter");
                  return;
                }
                Logger.fail("TabLayoutMediator is already attached");
                return;
    }
}
