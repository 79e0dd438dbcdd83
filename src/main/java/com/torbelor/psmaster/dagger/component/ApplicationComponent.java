/*
 * The application-wide Dagger component at singleton scope, built by ComponentManager with an
 * ApplicationModule. Its inject methods fill the @Inject members of the listed activities,
 * fragments, the application and WebFileService from singleton bindings. Its plus methods create
 * subcomponents that inherit those bindings and take the modules whose constructors need runtime
 * values. ComponentManager caches several of the results, and the rest are built by whoever calls
 * them.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.module.MainActivityModule;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.hottext.HotTextModule;
import com.torbelor.model.image.ImageCropModule;
import com.torbelor.model.payment.RewardModule;
import com.torbelor.model.setting.AboutUsModule;
import com.torbelor.model.setting.SettingModule;
import com.torbelor.model.template.AddTextPresenterModule;
import com.torbelor.model.template.DiscoverTemplateModule;
import com.torbelor.model.template.FaceCapturePresenterModule;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule;
import com.torbelor.model.template.PasteTemplateModule;
import com.torbelor.model.template.SearchTemplateModule;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.TemplateEditPageModule;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.doutu.AnimateTextActivity;
import com.torbelor.psmaster.doutu.CombCustomActivity;
import com.torbelor.psmaster.doutu.CombCustomFragment;
import com.torbelor.psmaster.doutu.CombGifCustomFragment;
import com.torbelor.psmaster.doutu.EmotionPickAnimateTextActivity;
import com.torbelor.psmaster.doutu.FightFragment;
import com.torbelor.psmaster.doutu.SearchTopicFragment;
import com.torbelor.psmaster.face.AddTextComponent;
import com.torbelor.psmaster.face.EditTextActivity;
import com.torbelor.psmaster.face.FaceCaptureComponent;
import com.torbelor.psmaster.face.LocalFaceHistoryComponent;
import com.torbelor.psmaster.face.LocalFaceTemplateComponent;
import com.torbelor.psmaster.face.TemplateCenterComponent;
import com.torbelor.psmaster.face.TemplateCenterItemComponent;
import com.torbelor.psmaster.face.TemplateEditPageComponent;
import com.torbelor.psmaster.facemorph.FaceMorphComponent;
import com.torbelor.psmaster.facemorph.FaceMorphModule;
import com.torbelor.psmaster.facemorph.FaceMorphTextActivity;
import com.torbelor.psmaster.hottext.HotTextComponent;
import com.torbelor.psmaster.hottext.HotTextViewModule;
import com.torbelor.psmaster.image.ImageCropComponent;
import com.torbelor.psmaster.main.DiscoverListComponent;
import com.torbelor.psmaster.main.DiscoverTemplateActivity;
import com.torbelor.psmaster.main.PBbsFragment;
import com.torbelor.psmaster.message.CommentMessageFragment;
import com.torbelor.psmaster.message.LikeMessageFragment;
import com.torbelor.psmaster.payment.RewardComponent;
import com.torbelor.psmaster.pbbs.UploadActivity;
import com.torbelor.psmaster.personal.CropAvatarActivity;
import com.torbelor.psmaster.personal.EditProfileActivity;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.setting.AboutUsComponent;
import com.torbelor.psmaster.setting.SettingComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule;
import com.torbelor.psmaster.template.BookmarkTemplateActivity;
import com.torbelor.psmaster.template.CommentActivity;
import com.torbelor.psmaster.template.CommentImagePreviewActivity;
import com.torbelor.psmaster.template.SearchTemplateComponent;
import com.torbelor.psmaster.template.SingleTemplateActivity;
import com.torbelor.psmaster.template.TemplateActivity;
import com.torbelor.psmaster.template.TemplateFragment;
import com.torbelor.psmaster.webfile.WebFileService;

import javax.inject.Singleton;

/**
 * Application级别的Component。
 */
@Singleton
public interface ApplicationComponent {

    /**
     * Each inject method must run before the target reads its injected fields, which stay null
     * until then.
     */
    void injectPSMasterApplication(PSMasterApplication application);

    /**
     * Members injection only: the caller creates the activity or fragment, and Dagger sets its
     * fields without constructing it.
     */
    void injectAnimateTextActivity(AnimateTextActivity animateTextActivity);

    void injectCombCustomActivity(CombCustomActivity customActivity);

    void injectCombCustomFragment(CombCustomFragment combCustomFragment);

    void injectCombGifCustomFragment(CombGifCustomFragment combGifCustomFragment);

    void injectEmotionPickAnimateTextActivity(
        EmotionPickAnimateTextActivity activity);

    void injectFightFragment(FightFragment fightFragment);

    void injectSearchTopicFragment(SearchTopicFragment searchTopicFragment);

    void injectEditTextActivity(EditTextActivity editTextActivity);

    void injectFaceMorphTextActivity(FaceMorphTextActivity activity);

    void injectDiscoverTemplateActivity(DiscoverTemplateActivity discoverTemplateActivity);

    void injectPBbsFragment(PBbsFragment pBbsFragment);

    void injectCommentMessageFragment(
        CommentMessageFragment commentMessageFragment);

    void injectLikeMessageFragment(LikeMessageFragment likeMessageFragment);

    void injectUploadActivity(UploadActivity uploadActivity);

    void injectCropAvatarActivity(CropAvatarActivity cropAvatarActivity);

    void injectEditProfileActivity(EditProfileActivity editProfileActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectBookmarkTemplateActivity(
        BookmarkTemplateActivity bookmarkTemplateActivity);

    void injectCommentActivity(CommentActivity pBbsCommentActivity);

    void injectCommentImagePreviewActivity(CommentImagePreviewActivity commentImagePreviewActivity);

    void injectSingleTemplateActivity(SingleTemplateActivity singleTemplateActivity);

    void injectTemplateActivity(TemplateActivity templateActivity);

    void injectTemplateFragment(TemplateFragment templateFragment);

    /**
     * Covers a Service alongside screens, so its fields come from the same singleton graph.
     */
    void injectWebFileService(WebFileService webFileService);

    /**
     * Each plus call returns a new subcomponent object, and scoped bindings are shared only within
     * that object, so ComponentManager keeps one instance per slot.
     */
    MainActivityComponent plus(
        MainActivityModule mainActivityModule);

    /**
     * ShareModule is also taken by the TemplateEditPageComponent plus; each call uses whatever
     * instance the caller passes.
     */
    ResultComponent plus(ShareModule shareModule);

    /**
     * The module carries the file cache path that ComponentManager.createSmearTargetComponent
     * passes in; the result is the parent of the pic-board subcomponents.
     */
    SmearTargetComponent plus(
        SmearTargetModule smearActivityModule);

    /**
     * Needs no runtime arguments; ComponentManager.getSplashComponent calls it once and caches the
     * result until clearSplashComponent.
     */
    SplashComponent plus();

    /**
     * The module carries the base file and template given to
     * ComponentManager.createAddTextComponent.
     */
    AddTextComponent plus(
        AddTextPresenterModule addTextPresenterModule);

    /**
     * The module carries a face-count hint and a save flag that may be null, plus the image and
     * the next-intent callback.
     */
    FaceCaptureComponent plus(
        FaceCapturePresenterModule faceCapturePresenterModule);

    LocalFaceHistoryComponent plus(
        LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule);

    /**
     * The module carries the recognized image file.
     */
    LocalFaceTemplateComponent plus(
        LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule);

    /**
     * A TemplateCenterDataSourceModule is also taken by the item and edit-page factories below;
     * the edit page gets a new one from ComponentManager on each build.
     */
    TemplateCenterComponent plus(
        TemplateCenterModule templateCenterModule, TemplateCenterDataSourceModule templateCenterDataSourceModule);

    TemplateCenterItemComponent plus(
        TemplateCenterItemModule templateCenterItemModule, TemplateCenterDataSourceModule dataSourceModule);

    /**
     * The edit page combines the data source module with a ShareModule, so it can also reach
     * sharing bindings; ComponentManager builds it with a recognize-result id.
     */
    TemplateEditPageComponent plus(
        TemplateEditPageModule templateEditPageModule, TemplateCenterDataSourceModule templateCenterDataSourceModule,
        ShareModule shareModule);

    /**
     * ComponentManager keeps no slot for FaceMorphComponent, so each call builds a separate
     * instance.
     */
    FaceMorphComponent plus(FaceMorphModule faceMorphModule);

    /**
     * Two modules: HotTextModule without arguments and HotTextViewModule with the text click
     * listener from ComponentManager.createHotTextComponent.
     */
    HotTextComponent plus(HotTextModule hotTextModule,
                                            HotTextViewModule hotTextViewModule);

    /**
     * ComponentManager keeps no slot for this or the next four factories; each call builds a
     * separate subcomponent.
     */
    ImageCropComponent plus(ImageCropModule imageCropModule);

    DiscoverListComponent plus(DiscoverTemplateModule discoverTemplateModule);

    RewardComponent plus(RewardModule rewardModule);

    AboutUsComponent plus(AboutUsModule aboutUsModule);

    SettingComponent plus(SettingModule settingModule);

    /**
     * Takes a SmearTargetModule directly rather than being built from SmearTargetComponent;
     * ComponentManager.createTextEditComponent can read a TextEditComponent from the result.
     */
    PasteTemplateComponent plus(
        PasteTemplateModule pasteTemplateModule, SmearTargetModule smearTargetModule,PasteTemplateViewModule viewModule);

    /**
     * Built by ComponentManager.getSearchTemplateComponent with a fresh SearchTemplateModule and
     * cached until clearSearchTemplateComponent.
     */
    SearchTemplateComponent plus(SearchTemplateModule searchTemplateModule);
}
