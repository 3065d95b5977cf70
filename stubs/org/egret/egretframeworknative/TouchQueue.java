/*
 * Stand-in for the Egret runtime's touch queue: the queued handlers run on the main looper, in
 * place of the engine's GL thread. The engine sets ready once its renderer exists and clears it
 * while it is paused.
 */
package org.egret.egretframeworknative;

import android.os.Handler;
import android.os.Looper;

public class TouchQueue
{
  public static boolean ready = false;
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  
  public static void add(Runnable handler)
  {
    mainHandler.post(handler);
  }
}
