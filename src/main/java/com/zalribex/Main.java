/*
 * Hosts the Egret game engine in a full-screen activity. onCreate places the engine root under the
 * app's files directory and chooses loader and update URLs from string resources. It passes those
 * options and a GameLoadingView to the engine, stores the activity and engine in Utils, and
 * registers the native interfaces and the platform SDK. It then initialises the engine and shows
 * its view. Every lifecycle callback shown also reaches the platform singleton, pause and resume
 * also reach the engine, and Back goes to the platform's exit.
 */
package com.zalribex;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zalribex.dataeye.DataEye;
import com.zalribex.jczyt.R;
import com.zalribex.runtime.DefaultIfaceUtils;
import com.zalribex.sdk.PlatformAndroid;

import java.io.File;
import java.util.HashMap;

import org.egret.egretframeworknative.engine.EgretGameEngine;

public class Main extends Activity
{
  private static final String EGRET_PUBLISH_ZIP = "game_code.zip";
  private static final String EGRET_ROOT = "egret";
  private String egretRoot;
  private EgretGameEngine gameEngine;
  private String gameId;
  private String loaderUrl;
  private String updateUrl;
  
  /**
   * The fields read here must already be set, as onCreate does through setLoaderUrl before calling
   * this.
   */
  private HashMap<String, Object> getGameOptions()
  {
    HashMap<String, Object> options = new HashMap<String, Object>();
    options.put("egret.runtime.egretRoot", this.egretRoot);
    options.put("egret.runtime.gameId", this.gameId);
    options.put("egret.runtime.loaderUrl", this.loaderUrl);
    options.put("egret.runtime.updateUrl", this.updateUrl);
    return options;
  }
  
  private void setInterfaces()
  {
    DefaultIfaceUtils.registerIface();
    new DataEye().initIface();
    PlatformAndroid.sharePlatform().init();
  }
  
  /**
   * When is_host is "true", the remote runtime JSON is used and mode is ignored. Mode 1 loads the
   * zip from the host and updates from it, and mode 2 leaves the loader empty. Any other mode,
   * including the 0 that onCreate passes, uses the bundled zip name.
   */
  private void setLoaderUrl(int mode)
  {
    // Reset first, so only mode 1 ends with a non-empty update URL.
    this.updateUrl = "";
    String host = getString(R.string.host);
    String isHost = getString(R.string.is_host);
    String runtimeJson = getString(R.string.runtime_json);
    if ((isHost != null) && (isHost.equals("true")))
    {
      this.loaderUrl = (host + runtimeJson);
      return;
    }
    switch (mode)
    {
    case 1: 
      this.loaderUrl = (host + EGRET_PUBLISH_ZIP);
      this.updateUrl = host;
      return;
    case 2: 
      this.loaderUrl = "";
      return;
    default: 
      this.loaderUrl = EGRET_PUBLISH_ZIP;
      return;
    }
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    Utils.ACTIVITY = this;
    // The title must be turned off before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    this.egretRoot = new File(getFilesDir(), EGRET_ROOT).getAbsolutePath();
    this.gameId = "local";
    setLoaderUrl(0);
    this.gameEngine = new EgretGameEngine();
    this.gameEngine.game_engine_set_options(getGameOptions());
    this.gameEngine.game_engine_set_loading_view(new GameLoadingView(this));
    // Sets Utils.ACTIVITY again (it was already set above) along with Utils.ENGINE for the static
    // helpers.
    Utils.initBase(this, this.gameEngine);
    setInterfaces();
    // The options and loading view are set before init, so the engine has them when it starts.
    this.gameEngine.game_engine_init(this);
    setContentView(this.gameEngine.game_engine_get_view());
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    PlatformAndroid.sharePlatform().onDestroy();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    switch (keyCode)
    {
    // Back is consumed so the platform's exit flow runs instead of finishing the activity.
    case KeyEvent.KEYCODE_BACK: 
      PlatformAndroid.sharePlatform().exit();
      return true;
    default: 
      return super.onKeyDown(keyCode, event);
    }
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    this.gameEngine.game_engine_onPause();
    PlatformAndroid.sharePlatform().onPause();
  }
  
  @Override
  public void onRestart()
  {
    super.onRestart();
    PlatformAndroid.sharePlatform().onRestart();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    this.gameEngine.game_engine_onResume();
    PlatformAndroid.sharePlatform().onResume();
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    PlatformAndroid.sharePlatform().onStop();
  }
}
