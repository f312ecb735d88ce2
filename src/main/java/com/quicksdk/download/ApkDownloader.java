/*
 * Downloads an APK over HTTP on a background thread and saves it under a per-product directory,
 * reporting progress to the caller's Handler with integer message codes. download starts at most
 * one thread at a time, guarded by the downloading flag. The thread writes to a timestamp-named
 * file and renames it to the requested name when the stream ends. cancel sets a flag that the
 * thread checks after each chunk; on cancel or error the partial file is deleted. The megabyte
 * getters expose counts that the thread updates before each message.
 */
package com.quicksdk.download;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.ex.ExUtils;
import com.quicksdk.utility.AppConfig;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloader
{
  private static final String LOG_TAG = "BaseLib U";
  private Activity activity;
  /**
   * Set by cancel and checked after each write; the thread resets it after cleanup so the next
   * download is not stopped at once.
   */
  private boolean cancelled = false;
  /**
   * Holds the temporary name, so deleteApk removes only the unrenamed partial file.
   */
  public String apkFileName = "";
  /**
   * Cleared in the finally block on every exit path, which lets download be called again.
   */
  private volatile boolean downloading = false;
  private int downloadedMb = 0;
  private Handler handler;
  private String saveDir = "";
  private int totalMb = 0;

  public ApkDownloader(Activity activity, Handler handler)
  {
    this.activity = activity;
    this.handler = handler;
    this.saveDir = createSaveDirectory();
  }

  public final void cancel()
  {
    this.cancelled = true;
  }

  public final int getDownloadedMb()
  {
    return this.downloadedMb;
  }

  public final int getTotalMb()
  {
    return this.totalMb;
  }

  /**
   * While a download is running, further calls are ignored, not queued.
   */
  public final void download(String downloadUrl, String apkName)
  {
    if (!this.downloading)
    {
      this.downloading = true;
      Thread downloadThread = new Thread()
      {
        @Override
        public final void run()
        {
          HttpURLConnection connection = null;
          InputStream input = null;
          FileOutputStream output = null;
          try
          {
            connection = (HttpURLConnection)new URL(downloadUrl).openConnection();
            // Asks for an uncompressed body, so the content length counts the same bytes the loop
            // reads.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            int length = connection.getContentLength();
            // Whole megabytes, truncated: 5,500,000 bytes gives 5371 KB, then 5. An unknown length
            // of -1 also gives 0.
            ApkDownloader.this.totalMb = length / 1024 / 1024;
            // Message 2 is sent once the total is known, before any body bytes are read.
            ApkDownloader.this.handler.sendMessage(ApkDownloader.this.handler.obtainMessage(2));
            input = connection.getInputStream();
            ApkDownloader.this.apkFileName = System.currentTimeMillis() + ".apk";
            File tempFile = new File(ApkDownloader.this.saveDir, ApkDownloader.this.apkFileName);
            output = new FileOutputStream(tempFile);
            int count = 0;
            byte[] buffer = new byte[512];
            do
            {
              int numRead = input.read(buffer);
              // read returns -1 at end of stream; the max keeps that from lowering the count.
              count += Math.max(numRead, 0);
              ApkDownloader.this.downloadedMb = count / 1024 / 1024;
              // Message 3 goes out after every read, including the final one, so it repeats many
              // times within each megabyte.
              ApkDownloader.this.handler.sendMessage(ApkDownloader.this.handler.obtainMessage(3));
              // End of stream: the temp file is renamed to apkName in the same directory and
              // message 5 is sent.
              if (numRead <= 0)
              {
                File targetFile = new File(ApkDownloader.this.saveDir, apkName);
                tempFile.renameTo(targetFile);
                ApkDownloader.this.handler.sendEmptyMessage(5);
                break;
              }
              output.write(buffer, 0, numRead);
            }
            while (!ApkDownloader.this.cancelled);
            if (ApkDownloader.this.cancelled)
            {
              // Removes the partial file, clears the flag and sends message 6.
              ApkDownloader.this.deleteApk();
              ApkDownloader.this.cancelled = false;
              ApkDownloader.this.handler.sendEmptyMessage(6);
            }
            output.close();
            input.close();
            return;
          }
          catch (Exception exception)
          {
            Log.e(LOG_TAG, "beginDownload ex");
            ExUtils.printThrowableInfo(exception);
            // Message 4 carries the exception message as its obj.
            ApkDownloader.this.handler.sendMessage(ApkDownloader.this.handler.obtainMessage(4, exception.getMessage()));
            closeQuietly(output);
            closeQuietly(input);
            if (connection != null)
              connection.disconnect();
            ApkDownloader.this.deleteApk();
            return;
          }
          finally
          {
            Log.d(LOG_TAG, "download finish");
            ApkDownloader.this.downloading = false;
          }
        }
      };
      downloadThread.start();
    }
  }

  /**
   * Ignores a close failure so the cleanup of the other stream and the connection still runs.
   */
  private static void closeQuietly(Closeable stream)
  {
    try
    {
      if (stream != null)
        stream.close();
    }
    catch (IOException ignored)
    {
    }
  }

  private void deleteApk()
  {
    File apkFile = new File(this.saveDir, this.apkFileName);
    if (apkFile.exists())
      apkFile.delete();
  }

  /**
   * Uses external storage when it is mounted, otherwise the activity's cache directory, with the
   * same /gameApk/productCode suffix. The constructor sets activity before calling this, as the
   * fallback needs it.
   */
  public final String createSaveDirectory()
  {
    String productCode = AppConfig.getInstance().getProductCode();
    String filePath = "/gameApk/" + productCode;
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    {
      filePath = Environment.getExternalStorageDirectory() + filePath;
    }
    else
    {
      filePath = this.activity.getCacheDir() + filePath;
    }
    File directory = new File(filePath);
    if (!directory.exists())
      directory.mkdirs();
    Log.e("quicksdk", "path:" + filePath);
    return filePath;
  }
}
