/*
 * Builds a full-screen loading screen in code. It uses an optional background image from the
 * assets, stretched to the display size, a horizontal progress bar at four fifths of the screen
 * height, and a text label just below the bar. Both progress callbacks write the float value into
 * the bar, truncated to int against the bar's default maximum. The success and error callbacks do
 * nothing.
 */
package com.zalribex;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class GameLoadingView extends FrameLayout
{
  private ProgressBar bar;
  private TextView tv;
  
  public GameLoadingView(Activity activity)
  {
    super(activity);
    WindowManager windowManager = activity.getWindowManager();
    int width = windowManager.getDefaultDisplay().getWidth();
    int height = windowManager.getDefaultDisplay().getHeight();
    Bitmap background = getImageFromAssetsFile("app/bg_loading.jpg");
    // A missing or undecodable asset yields null, and the screen is then shown with no background.
    if (background != null)
    {
      Bitmap scaled = zoomImage(background, width, height);
      ImageView imageView = new ImageView(activity);
      imageView.setImageBitmap(scaled);
      imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addView(imageView);
    }
    this.bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
    // Leaves 40 pixels on each side and is 10 pixels tall; on a 720-wide display the bar is 640
    // wide.
    FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(width - 80, 10);
    // Centred across, with topMargin measured from the top.
    barParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    // Integer arithmetic: on a 1280-high display this gives 1280*4/5 = 1024.
    barParams.topMargin = (height * 4 / 5);
    this.bar.setLayoutParams(barParams);
    addView(this.bar);
    this.tv = new TextView(activity);
    this.tv.setText("游戏加载中，请耐心等待...");
    FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    textParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    // Because the bar is 10 pixels tall, offsetting from the bar's top by 20 leaves a 10-pixel gap
    // under it.
    textParams.topMargin = (barParams.topMargin + 20);
    this.tv.setLayoutParams(textParams);
    addView(this.tv);
  }
  
  private Bitmap getImageFromAssetsFile(String fileName)
  {
    AssetManager assets = getResources().getAssets();
    Bitmap bitmap = null;
    try
    {
      InputStream stream = assets.open(fileName);
      bitmap = BitmapFactory.decodeStream(stream);
      stream.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return bitmap;
  }
  
  public void onGameZipUpdateError() {}
  
  public void onGameZipUpdateProgress(float progress)
  {
    // The float is truncated, so 99.9 shows as 99.
    this.bar.setProgress((int)progress);
  }
  
  public void onGameZipUpdateSuccess() {}
  
  public void onProgress(float progress)
  {
    this.bar.setProgress((int)progress);
  }
  
  /**
   * Scales each axis independently, so the aspect ratio is not kept; a 640x960 image on a 720x1280
   * screen gets factors 1.125 and about 1.333.
   */
  public Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight)
  {
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    matrix.postScale((float)newWidth / width, (float)newHeight / height);
    return Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
  }
}
