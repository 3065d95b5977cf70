/*
 * Stand-in for the Egret runtime's renderer: no GL. Each touch call it gets is logged as one line
 * under the tag MyRenderer, with the pointer ids and positions.
 */
package org.egret.egretframeworknative;

import android.util.Log;

public class MyRenderer
{
  private static final String TAG = "MyRenderer";
  
  private static String pointers(int[] ids, float[] xs, float[] ys)
  {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < ids.length; i++) {
      text.append(" ").append(ids[i]).append("(").append(xs[i]).append(",").append(ys[i]).append(")");
    }
    return text.toString();
  }
  
  public void touchBegin(int id, float x, float y)
  {
    Log.i(TAG, "touchBegin" + pointers(new int[] { id }, new float[] { x }, new float[] { y }));
  }
  
  public void touchMove(int[] ids, float[] xs, float[] ys)
  {
    Log.i(TAG, "touchMove" + pointers(ids, xs, ys));
  }
  
  public void touchEnd(int id, float x, float y)
  {
    Log.i(TAG, "touchEnd" + pointers(new int[] { id }, new float[] { x }, new float[] { y }));
  }
  
  public void touchCancel(int[] ids, float[] xs, float[] ys)
  {
    Log.i(TAG, "touchCancel" + pointers(ids, xs, ys));
  }
}
