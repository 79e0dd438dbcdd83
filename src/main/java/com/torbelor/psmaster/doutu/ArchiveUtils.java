/*
 * Resolves the app's storage locations and copies data into files. Internal work directories come
 * from Context.getDir, the external one sits at the external storage root named after app_name
 * plus a suffix, and new GIF or other files are named by timestamp under Globals.dataDir.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.os.Environment;

import com.torbelor.psmaster.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ArchiveUtils {

  /**
   * 获取内部合成的目录，用于暂存生成的动画
   */
  public static File getCombDir(Context context) {
    // getDir creates the directory when it does not exist, so the result can be written into
    // directly.
    return context.getDir("comb", Context.MODE_PRIVATE);
  }

  /**
   * 获取外部合成目录。
   *
   * @return null 表示没有 sdcard 可供访问。
   */
  public static File getExternalDir(Context context) {
    // Null when there is no context or no mounted external storage, so callers must check before
    // use.
    if (context == null || !FileUtils.isExternalStorageMounted()) {
      return null;
    }

    return ArchiveUtils.getAppExternalDir(context, "制作表情");
  }

  /**
   * 获取内部表情临时目录
   */
  public static File getEmotionTempDir(Context context) {
    return context.getDir("emot_tmp", Context.MODE_PRIVATE);
  }

  /**
   * 获取 comb_template 目录。
   */
  private static File getTemplateDir(Context context) {
    return context.getDir("comb_template", Context.MODE_PRIVATE);
  }

  /**
   * 获取 comb_template 目录下的模板文件。
   *
   * @param fileName 模板文件名
   */
  public static File getTemplateFile(Context context, String fileName) {
    return new File(ArchiveUtils.getTemplateDir(context), fileName);
  }

  public static File getAppExternalDir(Context context, String suffix) {
    File tmp = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name) + "_" + suffix);
    if (!tmp.exists()) {
      tmp.mkdirs();
    }
    return tmp;
  }

  /**
   * Does nothing when src is missing; otherwise dst is created if needed and overwritten from src
   * in 1024-byte chunks. Read or write errors are rethrown, while errors from closing are only
   * printed.
   */
  public static void copyFile(File src, File dst) throws IOException {
    if (src.exists()) {
      if (!dst.exists()) {
        dst.createNewFile();
      }

      InputStream input = null;
      OutputStream output = null;

      try {
        input = new FileInputStream(src);
        output = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buf)) != -1) {
          output.write(buf, 0, bytesRead);
        }
      } catch (IOException e1) {
        throw e1;
      } finally {
        try {
          input.close();
          output.close();
        } catch (Exception e2) {
          e2.printStackTrace();
        }
      }
    }
  }

  /**
   * Copies input into dst and closes both; IO errors are printed and the method returns normally.
   */
  public static void writeStream(InputStream input, File dst){
    OutputStream output = null;

    try {
      output = new FileOutputStream(dst);
      byte[] buf = new byte[1024];
      int bytesRead;
      while ((bytesRead = input.read(buf)) != -1) {
        output.write(buf, 0, bytesRead);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        input.close();
        output.close();
      } catch (Exception e2) {
        e2.printStackTrace();
      }
    }
  }

  public static File newGifFile(){
    File cacheDir = new File(Globals.dataDir);

    if (!cacheDir.exists()){
      cacheDir.mkdirs();
    }

    // Named by the current millisecond, so two calls within the same millisecond return the same
    // file.
    return new File(cacheDir, System.currentTimeMillis() + ".gif");
  }

  public static File newFileWithExtension(String extension){
    File cacheDir = new File(Globals.dataDir);

    if (!cacheDir.exists()){
      cacheDir.mkdirs();
    }

    return new File(cacheDir, System.currentTimeMillis() + "." + extension);
  }
}
