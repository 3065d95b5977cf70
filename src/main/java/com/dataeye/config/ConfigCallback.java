/*
 * Callback run once the online config parameters have been loaded.
 */
package com.dataeye.config;

public interface ConfigCallback
{
  void onConfigParamsLoaded();
}
