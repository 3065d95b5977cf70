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
  
  public static void add(Runnable handler)
  {
    new Handler(Looper.getMainLooper()).post(handler);
  }
}
