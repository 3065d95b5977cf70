/*
 * Acts as a gate that starts Main only once a network is connected. While offline it shows the
 * loading screen and a non-cancelable alert whose button reruns the check. The user stays in that
 * loop until a connection appears or they press Back, which ends the process.
 */
package com.zalribex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class NetCheckerActivity
  extends Activity
{
  private boolean loadingViewShown = false;
  
  private void checkNetStatus()
  {
    if (Utils.getNetStatus(this) == 0)
    {
      noNetview();
      return;
    }
    startActivity(new Intent(this, Main.class));
    // Finished so that Back from Main does not return here.
    finish();
  }
  
  private void noNetview()
  {
    // Keeps repeated retries from replacing the content view each time the alert is dismissed
    // offline.
    if (!this.loadingViewShown)
    {
      setContentView(new GameLoadingView(this));
      loadingViewShown = true;
    }
    new AlertDialog.Builder(this).setTitle("系统提示").setMessage("网络不能使用，请检查网络！").setPositiveButton("确定", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        NetCheckerActivity.this.checkNetStatus();
      }
    }).setCancelable(false).show();
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    checkNetStatus();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_BACK: 
      System.exit(0);
      return true;
    default: 
      return super.onKeyDown(keyCode, event);
    }
  }
}
