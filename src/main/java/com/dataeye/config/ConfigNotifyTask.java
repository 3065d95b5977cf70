package com.dataeye.config;

import com.dataeye.ConfigParamsUpdateListener;

// Tells the listener, on the thread that runs it, whether the config was updated.
public class ConfigNotifyTask
  implements Runnable
{
  /**
   * Captured when the task is built, so the listener gets the value from when it was queued.
   */
  private final boolean updated;
  private final ConfigParamsUpdateListener listener;
  
  public ConfigNotifyTask(boolean updated, ConfigParamsUpdateListener listener)
  {
    this.updated = updated;
    this.listener = listener;
  }
  
  @Override
  public void run()
  {
    this.listener.onParamsUpdated(this.updated);
  }
}
