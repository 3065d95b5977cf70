/*
 * Stand-in for the Egret runtime's game engine: no JavaScript and no GL. It keeps the options and
 * the loading view, unpacks the game package into egretRoot while telling the loading view its
 * progress, hands touches on its view to TouchHandler, keeps the runtime interfaces by name, logs
 * each call from Java to JavaScript, and lets the host play the game's part with
 * callRuntimeInterface.
 */
package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.egret.egretframeworknative.MyRenderer;
import org.egret.egretframeworknative.TouchQueue;
import org.egret.egretframeworknative.touch.TouchHandler;

/**
 * Unpacks the game package and reports progress to the loading view, but only after
 * game_engine_init, which needs the options set first. A loaderUrl without "://" is read from the
 * app's assets on the calling thread and reports through onProgress, with no success call. A URL
 * is downloaded on a new thread and reports through onGameZipUpdateProgress and then
 * onGameZipUpdateSuccess. Each loading-view call is posted to the main looper and found by name,
 * with one float per argument, and a missing method is only logged. callRuntimeInterface passes
 * the message to the named interface's callback(String) method.
 */
public class EgretGameEngine
{
  private static final String TAG = "EgretGameEngine";
  private HashMap<String, Object> options = new HashMap<String, Object>();
  private final HashMap<String, Object> interfaces = new HashMap<String, Object>();
  private FrameLayout loadingView;
  private FrameLayout view;
  private MyRenderer renderer;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  
  public void game_engine_set_options(HashMap<String, Object> options)
  {
    this.options = options;
    Log.i(TAG, "game_engine_set_options " + options);
  }
  
  public void game_engine_set_loading_view(FrameLayout loadingView)
  {
    this.loadingView = loadingView;
  }
  
  public void game_engine_init(Context context)
  {
    this.renderer = new MyRenderer();
    this.view = new FrameLayout(context);
    if (this.loadingView != null) {
      this.view.addView(this.loadingView);
    }
    this.view.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View v, MotionEvent event)
      {
        TouchHandler.dispatch(EgretGameEngine.this.renderer, event);
        return true;
      }
    });
    TouchQueue.ready = true;
    final String loaderUrl = (String)this.options.get("egret.runtime.loaderUrl");
    final File root = new File(String.valueOf(this.options.get("egret.runtime.egretRoot")));
    Log.i(TAG, "game_engine_init loaderUrl=" + loaderUrl);
    if ((loaderUrl == null) || (loaderUrl.length() == 0)) {
      return;
    }
    if (!loaderUrl.contains("://"))
    {
      try
      {
        unpack(readAll(context.getAssets().open(loaderUrl)), root, "onProgress");
      }
      catch (IOException e)
      {
        Log.e(TAG, "cannot read " + loaderUrl + ": " + e);
        notifyLoadingView("onGameZipUpdateError");
      }
      return;
    }
    // A download must not run on the main thread.
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          unpack(readAll(new URL(loaderUrl).openStream()), root, "onGameZipUpdateProgress");
          notifyLoadingView("onGameZipUpdateSuccess");
        }
        catch (IOException e)
        {
          Log.e(TAG, "cannot load " + loaderUrl + ": " + e);
          notifyLoadingView("onGameZipUpdateError");
        }
      }
    }).start();
  }
  
  private static void copy(InputStream in, OutputStream out) throws IOException
  {
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
  }
  
  private static byte[] readAll(InputStream in) throws IOException
  {
    try
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      copy(in, out);
      return out.toByteArray();
    }
    finally
    {
      in.close();
    }
  }
  
  private void unpack(byte[] zip, File root, String progressMethod) throws IOException
  {
    int total = 0;
    ZipInputStream counter = new ZipInputStream(new ByteArrayInputStream(zip));
    while (counter.getNextEntry() != null) {
      total++;
    }
    if (total == 0) {
      throw new IOException("not a zip, or an empty one");
    }
    ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
    int done = 0;
    for (ZipEntry entry; (entry = in.getNextEntry()) != null; )
    {
      File file = new File(root, entry.getName());
      if (entry.isDirectory())
      {
        file.mkdirs();
      }
      else
      {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        copy(in, out);
        out.close();
      }
      done++;
      notifyLoadingView(progressMethod, Float.valueOf(100f * done / total));
    }
    Log.i(TAG, "unpacked " + total + " files into " + root);
  }
  
  // The engine cannot know the app's loading view class, so its public methods are called by name.
  private void notifyLoadingView(final String method, final Object... args)
  {
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (EgretGameEngine.this.loadingView == null) {
          return;
        }
        try
        {
          Class<?>[] types = new Class<?>[args.length];
          for (int i = 0; i < args.length; i++) {
            types[i] = Float.TYPE;
          }
          EgretGameEngine.this.loadingView.getClass().getMethod(method, types).invoke(EgretGameEngine.this.loadingView, args);
        }
        catch (Exception e)
        {
          Log.e(TAG, "loading view has no " + method + ": " + e);
        }
      }
    });
  }
  
  public FrameLayout game_engine_get_view()
  {
    return this.view;
  }
  
  public void game_engine_onPause()
  {
    TouchQueue.ready = false;
    Log.i(TAG, "game_engine_onPause");
  }
  
  public void game_engine_onResume()
  {
    TouchQueue.ready = (this.renderer != null);
    Log.i(TAG, "game_engine_onResume");
  }
  
  public void game_engine_onStop()
  {
    Log.i(TAG, "game_engine_onStop");
  }
  
  public void setRuntimeInterface(String name, Object iface)
  {
    this.interfaces.put(name, iface);
    Log.d(TAG, "setRuntimeInterface " + name);
  }
  
  // Java calling JavaScript.
  public void callEgretInterface(String name, String message)
  {
    Log.i(TAG, "callEgretInterface " + name + " " + message);
  }
  
  // The host's part: what the game's JavaScript does when it calls a native interface.
  public void callRuntimeInterface(String name, String message)
  {
    Object iface = this.interfaces.get(name);
    if (iface == null)
    {
      Log.w(TAG, "no runtime interface " + name);
      return;
    }
    try
    {
      Method callback = iface.getClass().getMethod("callback", String.class);
      callback.setAccessible(true);
      callback.invoke(iface, message);
    }
    catch (Exception e)
    {
      Log.e(TAG, "runtime interface " + name + " failed: " + e);
    }
  }
}
