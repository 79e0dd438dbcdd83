/*
 * Keeps one process-wide manager that owns the application Dagger component and caches
 * subcomponents per screen flow, so the screens in one flow get the same scoped graph. initialize
 * must run before getInstance, which otherwise throws IllegalStateException. Each create or lazy
 * get method returns the cached slot when it is set and builds only otherwise, either from
 * applicationComponent or from a parent passed in. The arguments of later calls therefore have no
 * effect until the matching clear method empties the slot. The plain getters never build, so they
 * return null before the matching create or after a clear.
 */
package com.torbelor.psmaster.dagger.component;

import android.app.Application;
import android.support.annotation.Nullable;

import com.torbelor.model.dagger.module.ApplicationModule;
import com.torbelor.model.dagger.module.MainActivityModule;
import com.torbelor.model.dagger.module.PastePicBoardModule;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.hottext.HotTextModule;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.model.template.AddTextPresenterModule;
import com.torbelor.model.template.FaceCapturePresenterModule;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule;
import com.torbelor.model.template.SearchTemplateModule;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateEditPageModule;
import com.torbelor.model.template.model.Template;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.face.AddTextComponent;
import com.torbelor.psmaster.face.FaceCaptureComponent;
import com.torbelor.psmaster.face.LocalFaceHistoryComponent;
import com.torbelor.psmaster.face.LocalFaceTemplateComponent;
import com.torbelor.psmaster.face.TemplateEditPageComponent;
import com.torbelor.psmaster.hottext.HotTextComponent;
import com.torbelor.psmaster.hottext.HotTextViewModel;
import com.torbelor.psmaster.hottext.HotTextViewModule;
import com.torbelor.psmaster.smearphoto.PasteTemplateComponent;
import com.torbelor.psmaster.template.SearchTemplateComponent;

import java.io.File;

/**
 * 所有MVP模式或MVVM模式Component的管理器。
 * 特殊范围(SubActivityScope)的Component管理的生命周期由Fragment控制，所以Fragment的生命周期结束时，
 * 应手动由ComponentManager清理它持有的Component引用。
 */
public class ComponentManager {

    /**
     * Null until initialize assigns it.
     */
    private static ComponentManager instance;

    private final ApplicationComponent applicationComponent;
    private SmearTargetComponent smearTargetComponent;
    private TextPastePicBoardComponent textPastePicBoardComponent;
    private ImagePastePicBoardComponent imagePastePicBoardComponent;
    private ImageFilterPicBoardComponent imageFilterPicBoardComponent;
    /**
     * One slot, filled by whichever of the three createTextEditComponent overloads runs first.
     */
    private TextEditComponent textEditComponent;

    private ResultComponent resultComponent;
    private SplashComponent splashComponent;
    private MainActivityComponent mainActivityComponent;

    private LocalFaceTemplateComponent localFaceTemplateComponent;
    private LocalFaceHistoryComponent localFaceHistoryComponent;
    private AddTextComponent addTextComponent;
    private FaceCaptureComponent faceCaptureComponent;
    private HotTextComponent hotTextComponent;
    private TemplateEditPageComponent templateEditPageComponent;
    private SearchTemplateComponent searchTemplateComponent;

    /**
     * A second call builds a new ApplicationComponent, so singleton objects obtained earlier
     * differ from those the new graph provides.
     */
    public static void initialize(Application application) {
        instance = new ComponentManager(application);
    }

    private ComponentManager(Application application) {
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(new ApplicationModule(application))
            .build();
    }

    /**
     * Throws instead of returning null, so a call made before initialize fails at once.
     */
    public static ComponentManager getInstance() {
        if (null == instance) {
            throw new IllegalStateException("Must init before use!");
        }

        return instance;
    }

    /**
     * Each clear method nulls only its own slot, so the next create builds a new component with
     * new arguments.
     */
    public void clearAddTextComponent() {
        addTextComponent = null;
    }

    public void clearFaceCaptureComponent() {
        faceCaptureComponent = null;
    }

    public void clearHotTextComponent() {
        hotTextComponent = null;
    }

    public void clearImagePastePicBoardComponent() {
        imagePastePicBoardComponent = null;
    }

    public void clearImageFilterPicBoardComponent() {
        imageFilterPicBoardComponent = null;
    }

    public void clearLocalFaceHistoryComponent() {
        localFaceHistoryComponent = null;
    }

    public void clearLocalFaceTemplateComponent() {
        localFaceTemplateComponent = null;
    }

    public void clearResultComponent() {
        resultComponent = null;
    }

    public void clearSearchTemplateComponent() {
        searchTemplateComponent = null;
    }

    /**
     * Pic-board and text-edit components built from this one keep their own slots, so a later
     * create can pair a new smear target with the earlier children.
     */
    public void clearSmearTargetComponent() {
        smearTargetComponent = null;
    }

    public void clearSplashComponent() {
        splashComponent = null;
    }

    public void clearTemplateEditPageComponent() {
        templateEditPageComponent = null;
    }

    public void clearTextPastePicBoardComponent() {
        textPastePicBoardComponent = null;
    }

    public void clearTextEditComponent() {
        textEditComponent = null;
    }

    /**
     * Built lazily on the first call; no clear method exists for this slot, so the same component
     * lasts as long as the manager.
     */
    public MainActivityComponent getMainActivityComponent() {
        if (null == mainActivityComponent) {
            mainActivityComponent = applicationComponent.plus(new MainActivityModule());
        }
        return mainActivityComponent;
    }

    /**
     * Lazily built with no arguments; returns the same instance until
     * clearSearchTemplateComponent.
     */
    public SearchTemplateComponent getSearchTemplateComponent() {
        if (null == searchTemplateComponent) {
            searchTemplateComponent = applicationComponent.plus(new SearchTemplateModule());
        }
        return searchTemplateComponent;
    }

    /**
     * Unlike the lazy getters above, this getter and the plain ones that follow never build; they
     * return null until the matching create call.
     */
    public AddTextComponent getAddTextComponent() {
        return addTextComponent;
    }

    /**
     * Never null once the manager exists, because the constructor builds it.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public FaceCaptureComponent getFaceCaptureComponent() {
        return faceCaptureComponent;
    }

    public HotTextComponent getHotTextComponent() {
        return hotTextComponent;
    }

    public ImagePastePicBoardComponent getImagePastePicBoardComponent() {
        return imagePastePicBoardComponent;
    }

    public LocalFaceHistoryComponent getLocalFaceHistoryComponent() {
        return localFaceHistoryComponent;
    }

    public LocalFaceTemplateComponent getLocalFaceTemplateComponent() {
        return localFaceTemplateComponent;
    }

    public SmearTargetComponent getSmearTargetComponent() {
        return smearTargetComponent;
    }

    @Nullable
    public TextEditComponent getTextEditComponent() {
        return textEditComponent;
    }

    public TextPastePicBoardComponent getTextPastePicBoardComponent() {
        return textPastePicBoardComponent;
    }

    /**
     * While a component is cached, jalvitiaFileCachePath is ignored. A call with "b" after one with
     * "a" still returns the component built for "a" until clearSmearTargetComponent.
     */
    public SmearTargetComponent createSmearTargetComponent(final String jalvitiaFileCachePath) {
        if (null != smearTargetComponent) {
            return smearTargetComponent;
        }

        smearTargetComponent = applicationComponent.plus(new SmearTargetModule(jalvitiaFileCachePath));
        return smearTargetComponent;
    }

    /**
     * Overwrites the slot directly, bypassing the cache check; passing null works like
     * clearSmearTargetComponent.
     */
    public void setSmearTargetComponent(SmearTargetComponent smearTargetComponent) {
        this.smearTargetComponent = smearTargetComponent;
    }

    /**
     * The smearTargetComponent argument is used only when the slot is empty, and a new
     * PastePicBoardModule goes with each build.
     */
    public TextPastePicBoardComponent createTextPastePicBoardComponent(SmearTargetComponent smearTargetComponent, TextPastePicBoardPresenterModule presenterModule) {
        if (null != textPastePicBoardComponent) {
            return textPastePicBoardComponent;
        }

        textPastePicBoardComponent = smearTargetComponent.plus(new PastePicBoardModule(), presenterModule);
        return textPastePicBoardComponent;
    }

    /**
     * Same caching as the text variant; the presenter and data source modules are passed through
     * to the child.
     */
    public ImagePastePicBoardComponent createImagePastePicBoardComponent(SmearTargetComponent smearTargetComponent,
                                                                         ImagePastePicBoardPresenterModule presenterModule, ImagePasteDataSourceModule dataSourceModule) {
        if (null != imagePastePicBoardComponent) {
            return imagePastePicBoardComponent;
        }

        imagePastePicBoardComponent = smearTargetComponent.plus(new PastePicBoardModule(), presenterModule, dataSourceModule);
        return imagePastePicBoardComponent;
    }

    /**
     * If a TextEditComponent already exists, the given parent is ignored: after one is created
     * from a TextPastePicBoardComponent, a call with a PasteTemplateComponent still returns the
     * first.
     */
    public TextEditComponent createTextEditComponent(TextPastePicBoardComponent component) {
        if (null != textEditComponent) {
            return textEditComponent;
        }

        // The parent's method returns a new child each time it is called, so caching here keeps
        // one shared instance.
        textEditComponent = component.textEditComponent();
        return textEditComponent;
    }

    public TextEditComponent createTextEditComponent(ImagePastePicBoardComponent component) {
        if (null != textEditComponent) {
            return textEditComponent;
        }

        textEditComponent = component.getTextEditComponent();
        return textEditComponent;
    }

    public TextEditComponent createTextEditComponent(PasteTemplateComponent component) {
        if (null != textEditComponent) {
            return textEditComponent;
        }

        textEditComponent = component.getTextEditComponent();
        return textEditComponent;
    }

    /**
     * Builds from the component passed in, not from the field, and keeps using the first
     * ShareModule until clearResultComponent.
     */
    public ResultComponent createResultComponent(ApplicationComponent applicationComponent, ShareModule shareModule) {
        if (null != resultComponent) {
            return resultComponent;
        }

        resultComponent = applicationComponent.plus(shareModule);
        return resultComponent;
    }

    /**
     * Follows the same pattern as createResultComponent even though it is named get: it builds on
     * the first call.
     */
    public SplashComponent getSplashComponent(ApplicationComponent applicationComponent) {
        if (null != splashComponent) {
            return splashComponent;
        }

        splashComponent = applicationComponent.plus();
        return splashComponent;
    }

    /**
     * Built from the given parent with a new ImageFilterPicBoardPresenterModule when the slot is
     * empty.
     */
    public ImageFilterPicBoardComponent createImageFilterPicBoardComponent(SmearTargetComponent smearTargetComponent) {
        if (null != imageFilterPicBoardComponent) {
            return imageFilterPicBoardComponent;
        }

        imageFilterPicBoardComponent = smearTargetComponent.plus(new ImageFilterPicBoardPresenterModule());
        return imageFilterPicBoardComponent;
    }

    /**
     * faceCountHint and needSaveRecognizeResult may be null and reach the module as given; all
     * four arguments are ignored while a component is cached.
     */
    public FaceCaptureComponent createFaceCaptureComponent(@Nullable Integer faceCountHint,
                                                           File renderingImage, INextIntent nextIntent, @Nullable Boolean needSaveRecognizeResult) {
        if (null == faceCaptureComponent) {
            faceCaptureComponent = applicationComponent.plus(
                new FaceCapturePresenterModule(faceCountHint, renderingImage, nextIntent, needSaveRecognizeResult));
        }

        return faceCaptureComponent;
    }

    /**
     * recognizedImage matters only for the first build after a clear.
     */
    public LocalFaceTemplateComponent createLocalFaceTemplateComponent(File recognizedImage) {
        if (null == localFaceTemplateComponent) {
            localFaceTemplateComponent = applicationComponent.plus(
                new LocalFaceTemplatePresenterModule(recognizedImage));
        }

        return localFaceTemplateComponent;
    }

    /**
     * Takes no arguments, so only clearLocalFaceHistoryComponent leads to a new instance.
     */
    public LocalFaceHistoryComponent createLocalFaceHistoryComponent() {
        if (null == localFaceHistoryComponent) {
            localFaceHistoryComponent = applicationComponent.plus(new LocalFaceHistoryPresenterModule());
        }

        return localFaceHistoryComponent;
    }

    /**
     * A later call with another file or template still returns the component built for the first
     * pair.
     */
    public AddTextComponent createAddTextComponent(JalvitiaFile baseFile, Template baseTemplate) {
        if (null == addTextComponent) {
            addTextComponent = applicationComponent.plus(new AddTextPresenterModule(baseFile, baseTemplate));
        }

        return addTextComponent;
    }

    /**
     * The listener is captured at the first build; a later listener is not used until
     * clearHotTextComponent.
     */
    public HotTextComponent createHotTextComponent(HotTextViewModel.ITextClickListener textClickListener) {
        if (null == hotTextComponent) {
            hotTextComponent = applicationComponent.plus(
                new HotTextModule(),
                new HotTextViewModule(textClickListener));
        }

        return hotTextComponent;
    }

    /**
     * Builds with a new TemplateCenterDataSourceModule each time the slot is empty;
     * recognizeResultId and shareModule apply only to that build.
     */
    public TemplateEditPageComponent createTemplateEditPageComponent(Long recognizeResultId, ShareModule shareModule) {
        if (null == templateEditPageComponent) {
            templateEditPageComponent = applicationComponent.plus(
                new TemplateEditPageModule(recognizeResultId),
                new TemplateCenterDataSourceModule(),
                shareModule);
        }

        return templateEditPageComponent;
    }
}
