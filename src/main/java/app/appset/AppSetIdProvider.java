package app.appset;

import tasks.PendingTask;

/** Provides the app set ID. */
public interface AppSetIdProvider {

  /** Returns a task that holds the app set ID info. */
  PendingTask getAppSetIdInfo();
}
