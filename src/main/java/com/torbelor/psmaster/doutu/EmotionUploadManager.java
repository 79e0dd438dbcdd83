/*
 * Keeps one shared instance that rescans stored emotions on a timer and pushes the local ones into
 * a replaying stream. The constructor starts an interval on the io scheduler. Its first tick comes
 * ten minutes after creation. Each tick queries the emotion table and passes every row to
 * onEmotionAdded, the same entry point the DAO listener uses for new emotions. onEmotionAdded
 * filters on getLocal, so only local emotions reach the subject.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;
import rx.subjects.Subject;

public class EmotionUploadManager implements EmotionDAO.IAddEmotionListener {
    private static EmotionUploadManager manager;

    private final EmotionDAO emotionDao = new EmotionDAO(null);
    private final EmotionFolderRelationDAO relationDao = new EmotionFolderRelationDAO(null);

    /**
     * Keeps every item it receives and replays all of them, in order, to each later subscriber;
     * each rescan emits the same rows again.
     */
    private final Subject<EmotionDAO.DBModel, EmotionDAO.DBModel> subject = ReplaySubject.create();

    private EmotionUploadManager() {
        Observable.interval(10L, TimeUnit.MINUTES)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Long>() {
                    public void call(Long aLong) {
                        // A tick with no open database is skipped rather than retried, so the next
                        // attempt is ten minutes later.
                        if (EmotionDbHelper.database == null) {
                            return;
                        }

                        EmotionDAO.QueryModel model = new EmotionDAO.QueryModel(null, null, -1L, -1L, true);

                        List<EmotionDAO.DBModel> emotions = emotionDao.queryEmotions(model);
                        if (emotions != null) {
                            for (EmotionDAO.DBModel emotion : emotions) {
                                onEmotionAdded(emotion);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        // In RxJava 1 an error ends the interval subscription, so after any
                        // failure this instance runs no more rescans.
                        throwable.printStackTrace();
                    }
                });
    }

    public static EmotionUploadManager getInstance() {
        if (manager == null) {
            synchronized (EmotionUploadManager.class) {
                if (manager == null) {
                    manager = new EmotionUploadManager();
                }
            }
        }
        return manager;
    }

    @Override
    public void onEmotionAdded(EmotionDAO.DBModel emotion) {
        if (emotion.getLocal()) {
            subject.onNext(emotion);
        }
    }
}
