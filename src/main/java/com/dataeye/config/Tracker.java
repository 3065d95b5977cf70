/*
 * Forwards an event id unchanged to the analytics SDK's event call.
 */
package com.dataeye.config;

import com.dataeye.DCEvent;

public class Tracker
{
  public static void track(String eventId)
  {
    DCEvent.onEvent(eventId);
  }
}
