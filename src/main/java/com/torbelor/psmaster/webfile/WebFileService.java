/*
 * Downloads files in the background for two stores: download tasks kept by downloadManager and
 * waiting rows of the web_file table. onCreate injects the dependencies, resets executing tasks,
 * and then subscribes to waiting tasks, paused tasks and waiting web files. Each download streams
 * into a temporary file next to its target and, once the copy finishes, renames it onto the target
 * and records DONE; errors record FAILED. activeCalls links a task row id to its in-flight OkHttp
 * call, so the pause listener can cancel it and a new run of the same task can replace it. All
 * three subscriptions are collected in one CompositeSubscription and released together in
 * onDestroy.
 */
package com.torbelor.psmaster.webfile;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTaskModel;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.doutu.WebFile;
import com.torbelor.psmaster.doutu.WebFileLocalDataSource;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WebFileService extends Service{
  // 当不能从 Throwable 中获取异常的详情时，使用这个错误信息
  String fallbackErrorMessage = "";

  @Inject IJalvitiaDownloadManager downloadManager;
  @Inject ApiService apiService;
  /**
   * Row id of a download task mapped to the last call enqueued for it. downloadFile writes it, and
   * the pause listener reads it to cancel the call.
   */
  private final Map<Long, Call> activeCalls = new HashMap<>();
  /**
   * Holds the three subscriptions made in onCreate, so a single unsubscribe in onDestroy stops all
   * listeners.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Override
  public IBinder onBind(Intent intent) {
    // TODO: Return the communication channel to the service.
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Logger.t("WebFileService").d("");

    // Must run before the subscriptions below, because the pause listener calls downloadManager at
    // once and the downloads use apiService.
    ComponentManager.getInstance().getApplicationComponent().injectWebFileService(this);
    // 将下载任务中正在下载的任务改为等待中
    subscriptions.add(Observable.defer(new Func0<Observable<Integer>>() {
      @Override public Observable<Integer> call() {
        return Observable.just(downloadManager.resetExecutingTasks());
      }
    }).flatMap(new Func1<Integer, Observable<List<JalvitiaDownloadTask>>>() {
      @Override public Observable<List<JalvitiaDownloadTask>> call(Integer ignore) {
        return downloadManager.observeTasksByStatus(WebFileStatus.WAITING);
      }
    })
        .onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        // No hop to another thread: each list is read only after the tasks of the list before
        // are marked EXECUTING, so a task is not downloaded twice into the same temp file.
        .subscribe(new Action1<List<JalvitiaDownloadTask>>() {
          @Override public void call(List<JalvitiaDownloadTask> tasks) {
            for (JalvitiaDownloadTask task : tasks) {
              downloadFile(task);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            Logger.t("WebFileService").e(throwable, "Start WebFileService.");
          }
        }));
    // 监听暂停的任务
    subscriptions.add(downloadManager.observeTasksByStatus(WebFileStatus.PAUSE)
        .onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new Action1<List<JalvitiaDownloadTask>>() {
          @Override public void call(List<JalvitiaDownloadTask> tasks) {
            for (JalvitiaDownloadTaskModel task : tasks) {
              Logger.t("WebFileService").d("", task);
              Call call = activeCalls.get(task.getRowId());
              if (call != null) {
                call.cancel();
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            // String.valueOf turns a null message into the text "null", so reportError always gets
            // a string.
            MobclickAgent.reportError(getApplicationContext(),
                String.valueOf(throwable.getMessage()));
          }
        }));
    // 下载 web_file 表中等待的任务
    final WebFileLocalDataSource webFiles = WebFileLocalDataSource.getInstance(this);
    subscriptions.add(webFiles.observeWaitingDownloads()
        .onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        // No hop to another thread, as for download_task above.
        .subscribe(new Action1<List<WebFile>>() {
          @Override public void call(List<WebFile> files) {
            for (WebFile webFile : files) {
              downloadWebFile(webFiles, webFile);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            Logger.t("WebFileService").e(throwable, "Start web_file downloads.");
          }
        }));
  }

  @Override public void onDestroy() {
    Logger.t("WebFileService").d("");
    // Stops the three listeners. After this, no further waiting lists or pause events are handled.
    subscriptions.unsubscribe();
    super.onDestroy();
  }

  /**
   * Downloads a web_file row to its dest_uri through a temporary file, marking it EXECUTING, then
   * DONE or FAILED.
   */
  private void downloadWebFile(final WebFileLocalDataSource webFiles, final WebFile webFile) {
    // Set before the request is enqueued, so the next waiting list emitted no longer holds this
    // row.
    webFiles.updateStatus(webFile.getId(), WebFileStatus.EXECUTING);
    final File file = new File(webFile.getDestUri());
    // Keeps the temporary file in the target's directory, so the final rename stays inside one
    // directory. For example, dest /a/b.png with id 7 gives /a/b.png_tmp7.
    final File tempFile = new File(file.getParent(), file.getName() + "_tmp" + webFile.getId());
    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
    Request request = new Request.Builder().url(webFile.getSrcUri()).build();
    // enqueue returns at once, and OkHttp runs the callbacks on its own threads.
    apiService.getOkHttpClient().newCall(request).enqueue(new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        Logger.t("WebFileService").e(e, "Download web file");
        webFiles.updateStatus(webFile.getId(), WebFileStatus.FAILED);
      }

      @Override public void onResponse(Call call, Response response) {
        byte[] buf = new byte[4096];
        int len;
        // Opened without append and without a Range header, so each run rewrites the temporary
        // file from its first byte. try-with-resources closes both streams before the rename
        // below.
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(tempFile)) {
          // A non-2xx status goes down the same path as a read error and marks the row FAILED.
          if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
          while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
          }
        } catch (IOException e) {
          Logger.t("WebFileService").e(e, "Download web file.");
          webFiles.updateStatus(webFile.getId(), WebFileStatus.FAILED);
          return;
        }
        // Reached only after the whole body was copied and both streams were closed.
        tempFile.renameTo(file);
        webFiles.updateStatus(webFile.getId(), WebFileStatus.DONE);
      }
    });
  }

  /**
   * Downloads one download task, resuming from a temporary file if one exists. It marks the task
   * EXECUTING, cancels any earlier call for the same row id, stores the new call in activeCalls,
   * and reports total size, progress and the final status through downloadManager.
   */
  private void downloadFile(final JalvitiaDownloadTask task) {
    Logger.t("WebFileService").d("download file: %s", task);
    // Runs synchronously on the subscriber's thread before the call is enqueued, which the
    // ordering comment in onCreate relies on.
    downloadManager.updateStatus(task.getRowId(), WebFileStatus.EXECUTING);
    final File file = new File(task.getFilePath());
    // Named per row id, so different tasks writing to the same path do not share a temporary file.
    final File tempFile = new File(file.getParent(), file.getName() + "_tmp" + task.getRowId());

    if (!tempFile.getParentFile().exists()) tempFile.getParentFile().mkdirs();

    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(task.getUrl());

    // Resume download
    if (tempFile.exists()) {
      // For example, a temporary file of 1000 bytes asks for "bytes=1000-", the rest of the file
      // from offset 1000.
      requestBuilder.header("Range", "bytes=" + tempFile.length() + "-");
    }

    Request request = requestBuilder.build();
    Call call = activeCalls.get(task.getRowId());
    if (call != null) {
      // 同一个 id 的任务可能会被调用多次，所以要先取消其他的
      call.cancel();
    }
    call = apiService.getOkHttpClient().newCall(request);
    // Replaces any earlier entry for this row id, so a later pause cancels only the newest call.
    activeCalls.put(task.getRowId(), call);
    call.enqueue(new Callback() {
      @Override public void onFailure(Call call, final IOException e) {
        Logger.t("WebFileService").e(e, "Download file");
        // A call cancelled by a pause, or by a newer run of the same task, leaves the status they set
        if (call.isCanceled()) return;
        // Copies the task with FAILED and the error message. Sizes keep the values the task held
        // when downloadFile was called.
        final JalvitiaDownloadTask failedTask =
            JalvitiaDownloadTask.FACTORY.creator.create(task.getRowId(), task.priority(), WebFileStatus.FAILED,
                task.getUrl(), task.getTimestamp(), task.getMd5(), task.getTotalSize(),
                task.getCurrentSize(), task.getFilePath(),
                e != null ? e.getMessage() : fallbackErrorMessage, task.getDescription());
        downloadManager.updateTask(failedTask);
      }

      @Override public void onResponse(Call call, Response response) throws IOException {
        byte[] buf = new byte[4096];
        int len = 0;
        InputStream is = null;
        FileOutputStream fos = null;
        // Recreates the target directory in case it was removed between enqueue and response,
        // since the rename below needs it.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        try {
          Logger.t("WebFileService").d(response.headers().toString());
          is = response.body().byteStream();
          if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());

          long fileIndex = 0;
          // A server that ignores the range sends the whole file, which starts the temp file over
          if (tempFile.exists() && response.code() == 206) {
            // resume download
            fileIndex = tempFile.length();
          }
          // 总大小 = 已下载的部分 + 本次响应的内容长度
          long total = response.body().contentLength() + fileIndex;
          // Records the total before any bytes are read. currentSize is left at the task's earlier
          // value, and updateProgress moves it from here on.
          downloadManager.updateTask(JalvitiaDownloadTask.FACTORY.creator.create(task.getRowId(), task.priority(),
              WebFileStatus.EXECUTING, task.getUrl(), task.getTimestamp(), task.getMd5(), total,
              task.getCurrentSize(), task.getFilePath(), task.message(), task.getDescription()));

          // Appends only when resuming after a 206. Otherwise the temporary file is truncated and
          // written from the start.
          fos = new FileOutputStream(tempFile, fileIndex > 0);
          long startTime = System.currentTimeMillis();
          while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
            fileIndex += len;
            // Reports the running byte count, including the resumed part, after every read of up
            // to 4096 bytes.
            downloadManager.updateProgress(task.getRowId(), fileIndex, false);
          }

          // One more report of the final count, with the flag set to true.
          downloadManager.updateProgress(task.getRowId(), fileIndex, true);
          fos.flush();

          long endTime = System.currentTimeMillis();
          Logger.t("WebFileService").d("下载图片事件：%d", endTime - startTime);

          // The temporary file becomes the target only after the whole body has been read.
          tempFile.renameTo(file);
          downloadManager.updateStatus(task.getRowId(), WebFileStatus.DONE);
        } catch (IOException e) {
          Logger.t("WebFileService").e(e, "Download file.");
          // A cancelled call returns before FAILED is written, so the status set by the pause or
          // by the newer run stays.
          if (call.isCanceled()) return;
          final JalvitiaDownloadTask failedTask =
              JalvitiaDownloadTask.FACTORY.creator.create(task.getRowId(), task.priority(), WebFileStatus.FAILED,
                  task.getUrl(), task.getTimestamp(), task.getMd5(), task.getTotalSize(),
                  task.getCurrentSize(), task.getFilePath(), e.getMessage(), task.getDescription());
          downloadManager.updateTask(failedTask);
        } finally {
          // Each stream is closed in its own try, so an error closing the input still lets the
          // output close.
          try {
            if (is != null) is.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
          try {
            if (fos != null) fos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }
}
