/*
 * Supplies the face-capture screen's presenter through Dagger, built lazily from the values passed
 * to the constructor. A null saveToDb defaults to true. The presenter Observable does its work
 * only when subscribed: it reads the brush width, writes a smeared copy of the source into a new
 * cache JPEG, and builds a presenter whose source is that copy, so both the cut and a no-cut
 * confirm use the smeared image.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.support.annotation.Nullable;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.R;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.impl.FaceCapturePathManagerImpl;

import dagger.Provides;

import java.io.File;

import rx.Observable;

@dagger.Module
public class FaceCapturePresenterModule {
    @Nullable
    private final Integer hintRes;
    private final File sourceFile;
    @Nullable
    private final INextIntent nextIntent;
    private final boolean saveToDb;

    public FaceCapturePresenterModule(@Nullable Integer hintRes,
                                      File sourceFile,
                                      @Nullable INextIntent nextIntent,
                                      @Nullable Boolean saveToDb) {
        this.hintRes = hintRes;
        this.sourceFile = sourceFile;
        this.nextIntent = nextIntent;
        // A null choice is treated as saving the result to the template database.
        if (saveToDb == null) {
            this.saveToDb = true;
        } else {
            this.saveToDb = saveToDb;
        }
    }

    /**
     * Provides the optional next intent, which may be null, to the activity's graph.
     */
    @Provides @Nullable @ActivityScope
    INextIntent provideNextIntent() {
        return nextIntent;
    }

    /**
     * 延迟构建 FaceCapturePresenter
     *
     * @return 发出构建完成的 FaceCapturePresenter 的 Observable
     */
    @Provides @ActivityScope
    Observable<FaceCapturePresenter> providePresenter(FileManager fileManager,
                                                      TemplateDBManager templateDbManager,
                                                      Application application,
                                                      ContourClipOpenCV contourClipper,
                                                      SharedPrefsWrapperFactory prefsFactory,
                                                      SmearPhotoFileFilterImpl smearPhotoFilter) {
        // Deferred, so the smear filter and file creation run on the subscriber's scheduler and
        // run again, with a new presenter, on each subscription; the activity scope keeps one
        // Observable, not one presenter.
        return Observable.defer(() -> {
            // Stroke width for the path manager, in pixels, read from a dimension resource.
            int width = application.getResources()
                    .getDimensionPixelOffset(R.dimen.face_capture_path_width);

            // 生成涂抹处理后的图片
            JalvitiaFileDesc smearDesc = JalvitiaFileDesc.builder()
                    .setFileType(FileType.JPEG)
                    .setFileSource(FileSource.SMEAR_PHOTO)
                    .setFileDir(FileDir.CACHE)
                    .build();
            JalvitiaFile smearFile = fileManager.createFile(smearDesc);
            // The smeared image replaces the original as the presenter's source file.
            smearPhotoFilter.apply(sourceFile, smearFile.getFile());

            return Observable.just(new FaceCapturePresenter(
                    smearFile.getFile(),
                    fileManager,
                    templateDbManager,
                    new FaceCapturePathManagerImpl(width),
                    // 调用 GrabCut
                    contourClipper,
                    prefsFactory,
                    hintRes,
                    saveToDb
            ));
        });
    }
}
