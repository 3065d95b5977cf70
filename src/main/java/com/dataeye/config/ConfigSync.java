package com.dataeye.config;

public class ConfigSync
{
  // Tells the callback that OnlineConfig keeps, where one is set, that the params are loaded.
  public static void onConfigParamsLoaded()
  {
    // With no callback set, the load goes unreported.
    if (OnlineConfig.callback != null) {
      OnlineConfig.callback.onConfigParamsLoaded();
    }
  }
}
