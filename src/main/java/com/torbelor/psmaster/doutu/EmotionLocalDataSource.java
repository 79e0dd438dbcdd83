package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * {@link EmotionLocalDataSource} 将存储到本地的功能收拢到一起。
 */
public class EmotionLocalDataSource  {
    private final EmotionDAO emotionDao;
    Context context;
    private StarManagerFolderImpl starManagerFolder;

    public EmotionLocalDataSource(Context context) {
        // The application context is kept so the singleton holds no Activity.
        // StarManagerFolderImpl still receives the context that was passed in.
        this.context = context.getApplicationContext();
        emotionDao = new EmotionDAO(EmotionUploadManager.getInstance());
        starManagerFolder = new StarManagerFolderImpl(context);
    }

    private static volatile EmotionLocalDataSource instance;
    /**
     * The first caller's context creates the instance. Contexts from later calls are ignored.
     */
    public static EmotionLocalDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (EmotionLocalDataSource.class) {
                if (instance == null) {
                    instance = new EmotionLocalDataSource(context);
                }
            }
        }
        return instance;
    }

    /**
     * 将表情存储到本地数据库。
     *
     * @param emotion 表情
     * @return 添加到数据库后的表情对象
     */
    public Emotion saveEmotion(Emotion emotion) {
        // insertOrFind may return an existing row. The result is rebuilt from the stored row, so
        // it carries that row's id and values, not the argument's.
        EmotionDAO.DBModel model = emotionDao.insertOrFind(new EmotionDAO.DBModel(emotion.getThumbUri().toString(),
                emotion.getUrl().toString(), emotion.getOnlineId(), -1L,
                emotion.getTemplateId()));

        return new Emotion(model.getId(), model.getOnlineId(),
                Uri.parse(model.getUrl()),
                Uri.parse(model.getThumb()),
                model.getTemplateId(),
                model.getExtraId(),
                model.getTemplateType()
        );
    }


    /**
     * Uses folder id 0 and folder type -1, and returns whatever addFileToFolder returns.
     */
    public long addFile(File file) {
        return addFileToFolder(file, 0, -1);
    }

    /**
     * Stores a picture made here as a local emotion. The callers pass the id of the template it
     * was made from and that template's type (0 text template, 1 cool PNG, 2 text emotion, 3 cool
     * GIF, 99 animated text; -1 none).
     *
     * @return the emotion's row id, also when the file was stored before
     */
    public long addFileToFolder(File file, long folderId, int folderType) {
        String uri = Uri.fromFile(file).toString();
        EmotionDAO.DBModel model = emotionDao.insertOrFind(
                new EmotionDAO.DBModel(uri, uri, -1L, -1L, folderId, folderType));
        return model.getId();
    }

    public void removeEmotion(Emotion emotion) {

    }

    public static class NoEmotionFolderException extends Exception {
    }
}
