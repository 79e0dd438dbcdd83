/*
 * Wires the app's object graph. It builds providers for app-wide services, such as the ApiService,
 * LoginManager, download manager, FileManager and SqlBrite, and hands them to member injectors
 * that fill the fields of activities, fragments, the Application and WebFileService. A provider
 * wrapped in DoubleCheck hands out one instance for the life of the component that owns it. A bare
 * factory builds a new object on every get(). Each plus(...) returns an inner-class subcomponent
 * whose providers read the outer fields through DaggerApplicationComponent.this, so app-level
 * cached objects are shared while objects cached inside a subcomponent last only as long as that
 * instance. SmearTargetComponentImpl nests one level deeper, and its seven child components all
 * read its target observable.
 */
package com.torbelor.psmaster.dagger.component;

import android.app.Application;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory_Factory;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFileDBHelper;
import com.torbelor.buguabase.webfile.WebFileModule;
import com.torbelor.buguabase.webfile.WebFileModule_ProvideDownloadManagerFactory;
import com.torbelor.buguabase.webfile.WebFileModule_ProvideWebFileDbHelperFactory;
import com.torbelor.model.AppConfig_Factory;
import com.torbelor.model.AppInfo;
import com.torbelor.model.AppInfo_Factory;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.ad.MoneyPackageManager_Factory;
import com.torbelor.model.ad.MoneyPackageManager_MembersInjector;
import com.torbelor.model.dagger.module.ApplicationModule;
import com.torbelor.model.dagger.module.ApplicationModule_ProvideApiServiceFactory;
import com.torbelor.model.dagger.module.ApplicationModule_ProvideContextFactory;
import com.torbelor.model.dagger.module.ApplicationModule_ProvideIWAPIFactory;
import com.torbelor.model.dagger.module.ApplicationModule_ProvideKeyboardHeightCacheFactory;
import com.torbelor.model.dagger.module.ApplicationModule_ProvideLoginManagerFactory;
import com.torbelor.model.dagger.module.ApplicationModule_ProvideTencentFactory;
import com.torbelor.model.dagger.module.MainActivityModule;
import com.torbelor.model.dagger.module.PastePicBoardModule;
import com.torbelor.model.dagger.module.PastePicBoardModule_ProvidePastePicFactoryFactory;
import com.torbelor.model.dagger.module.PastePicBoardModule_ProvideTextBoardFactory;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.dagger.module.ShareModule_ProvideShareFactory;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.dagger.module.SmearTargetModule_ProvideSmearPhotoFileFilterFactory;
import com.torbelor.model.dagger.module.SmearTargetModule_ProvideTargetFactory;
import com.torbelor.model.db.SqlBriteModule;
import com.torbelor.model.db.SqlBriteModule_ProvideSqlBriteFactory;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileManager_Factory;
import com.torbelor.model.hottext.HotTextContract;
import com.torbelor.model.hottext.HotTextModule;
import com.torbelor.model.hottext.HotTextModule_ProvidePresenterFactory;
import com.torbelor.model.hottext.HotTextPresenter;
import com.torbelor.model.hottext.HotTextPresenter_Factory;
import com.torbelor.model.image.BitmapBlurRs;
import com.torbelor.model.image.BitmapBlurRs_Factory;
import com.torbelor.model.image.BitmapMosaicJava_Factory;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.image.IBitmapMosaic;
import com.torbelor.model.image.ImageCropModule;
import com.torbelor.model.image.ImageCropModule_ProvidePresenterFactory;
import com.torbelor.model.image.ImageCropModule_ProvideTargetFactory;
import com.torbelor.model.image.ImageCropPresenter;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.payment.RewardContract;
import com.torbelor.model.payment.RewardModule;
import com.torbelor.model.payment.RewardModule_ProvidePresenterFactory;
import com.torbelor.model.payment.RewardModule_ProvideTemplateIdFactory;
import com.torbelor.model.payment.RewardPresenter;
import com.torbelor.model.payment.RewardPresenter_Factory;
import com.torbelor.model.payment.RewardPresenter_MembersInjector;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicBoard_Factory;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.PastePicFactory_Factory;
import com.torbelor.model.ps.TextPasteCounterBoard;
import com.torbelor.model.ps.TextPasteCounterBoard_Factory;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.torbelor.model.ps.facepaste.FacePasteModule;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvideBitmapBlueFactory;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvideFacePasteServiceFactory;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvidePastePicBoardFactory;
import com.torbelor.model.ps.facepaste.FacePasteModule_ProvideRecentFacePasteFactory;
import com.torbelor.model.ps.facepaste.FacePastePresenter;
import com.torbelor.model.ps.facepaste.FacePastePresenter_Factory;
import com.torbelor.model.ps.facepaste.IFacePasteService;
import com.torbelor.model.ps.facepaste.IRecentFacePaste;
import com.torbelor.model.ps.facepaste.RecentFacePasteSPImpl;
import com.torbelor.model.ps.facepaste.RecentFacePasteSPImpl_Factory;
import com.torbelor.model.ps.imageedit.ImageEditContract;
import com.torbelor.model.ps.imageedit.ImageEditModule;
import com.torbelor.model.ps.imageedit.ImageEditModule_ProvidePresenterFactory;
import com.torbelor.model.ps.imageedit.ImageEditPresenter;
import com.torbelor.model.ps.imageedit.ImageEditPresenter_Factory;
import com.torbelor.model.ps.imagefilter.BitmapFilter_Factory;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl_Factory;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule_ProvidePasteDataSourceFactory;
import com.torbelor.model.ps.imagepaste.LocalPasteImageDBHelper;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager_Factory;
import com.torbelor.model.ps.imagepaste.impl.ImagePasteRandomInitLocation_Factory;
import com.torbelor.model.ps.imagepaste.module.ImagePasteInitLocationModule;
import com.torbelor.model.ps.imagepaste.module.ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory;
import com.torbelor.model.ps.mosaic.MosaicContract;
import com.torbelor.model.ps.mosaic.MosaicModule;
import com.torbelor.model.ps.mosaic.MosaicModule_ProvideBitmapMosaicFactory;
import com.torbelor.model.ps.mosaic.MosaicModule_ProvidePresenterFactory;
import com.torbelor.model.ps.mosaic.MosaicPresenter;
import com.torbelor.model.ps.mosaic.MosaicPresenter_Factory;
import com.torbelor.model.ps.pen.PenContract;
import com.torbelor.model.ps.pen.PenModule;
import com.torbelor.model.ps.pen.PenModule_ProvidePresenterFactory;
import com.torbelor.model.ps.pen.PenPresenter;
import com.torbelor.model.ps.pen.PenPresenter_Factory;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl_Factory;
import com.torbelor.model.setting.AboutUsModule;
import com.torbelor.model.setting.SettingContract;
import com.torbelor.model.setting.SettingModule;
import com.torbelor.model.setting.SettingModule_ProvideSettingPresenterFactory;
import com.torbelor.model.setting.SettingPresenter;
import com.torbelor.model.setting.SettingPresenter_Factory;
import com.torbelor.model.share.IShare;
import com.torbelor.model.template.AddTextContract;
import com.torbelor.model.template.AddTextPresenter;
import com.torbelor.model.template.AddTextPresenterModule;
import com.torbelor.model.template.AddTextPresenterModule_ProvideJalvitiaFileFactory;
import com.torbelor.model.template.AddTextPresenterModule_ProvideItemProcessFilterFactory;
import com.torbelor.model.template.AddTextPresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.AddTextPresenterModule_ProvideTemplateFactory;
import com.torbelor.model.template.AddTextPresenter_Factory;
import com.torbelor.model.template.ContourClipOpenCV_Factory;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.DiscoverTemplateModule;
import com.torbelor.model.template.DiscoverTemplateModule_ProvideNewPresenterFactory;
import com.torbelor.model.template.FaceCapturePresenter;
import com.torbelor.model.template.FaceCapturePresenterModule;
import com.torbelor.model.template.FaceCapturePresenterModule_ProvideNextIntentFactory;
import com.torbelor.model.template.FaceCapturePresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.ITemplateCenterDataSource;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.ItemPositionParser_Factory;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel_Factory;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel_Factory;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel_Factory;
import com.torbelor.model.template.LocalFaceHistoryContract;
import com.torbelor.model.template.LocalFaceHistoryPresenter;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory;
import com.torbelor.model.template.LocalFaceHistoryPresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.LocalFaceHistoryPresenter_Factory;
import com.torbelor.model.template.LocalFaceTemplateContract;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory;
import com.torbelor.model.template.LocalFaceTemplatePresenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.PasteTemplateContract;
import com.torbelor.model.template.PasteTemplateModule;
import com.torbelor.model.template.PasteTemplateModule_ProvidePastePicFactoryFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvidePresenterFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvideTemplateIdFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvideTemplateServiceFactory;
import com.torbelor.model.template.PasteTemplateModule_ProvideTextBoardFactory;
import com.torbelor.model.template.PasteTemplatePresenter;
import com.torbelor.model.template.PasteTemplatePresenter_Factory;
import com.torbelor.model.template.SearchHistoryManager;
import com.torbelor.model.template.SearchHistoryManager_Factory;
import com.torbelor.model.template.SearchTemplateContract;
import com.torbelor.model.template.SearchTemplateModule;
import com.torbelor.model.template.SearchTemplateModule_ProvidePresenterFactory;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.TemplateCenterItemModule_ProvidePresenterFactory;
import com.torbelor.model.template.TemplateCenterItemModule_ProvideTemplateCenterItemFactory;
import com.torbelor.model.template.TemplateCenterItemPresenter;
import com.torbelor.model.template.TemplateCenterItemPresenter_Factory;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.TemplateCenterModule_ProvidePresenterFactory;
import com.torbelor.model.template.TemplateCenterModule_ProvideTemplateTagAdapterFactory;
import com.torbelor.model.template.TemplateCenterPresenter;
import com.torbelor.model.template.TemplateCenterPresenter_Factory;
import com.torbelor.model.template.TemplateEditPageContract;
import com.torbelor.model.template.TemplateEditPageModule;
import com.torbelor.model.template.TemplateEditPageModule_ProvidePresenterFactory;
import com.torbelor.model.template.TemplateEditPageModule_ProvideProcessFilterFactory;
import com.torbelor.model.template.TemplateEditPageModule_ProvideTemplateIdFactory;
import com.torbelor.model.template.TemplateEditPagePresenter;
import com.torbelor.model.template.TemplateEditPagePresenter_Factory;
import com.torbelor.model.template.TemplateFrameProcessor;
import com.torbelor.model.template.TemplateFrameProcessor_Factory;
import com.torbelor.model.template.TemplateLocalGeneratorModule;
import com.torbelor.model.template.TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory;
import com.torbelor.model.template.db.TemplateDBHelper;
import com.torbelor.model.template.db.TemplateDBHelper_Factory;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.db.TemplateDBManager_Factory;
import com.torbelor.model.template.impl.GifTemplateLocalGenerator;
import com.torbelor.model.template.impl.GifTemplateLocalGenerator_Factory;
import com.torbelor.model.template.impl.JpegTemplateLocalGenerator;
import com.torbelor.model.template.impl.JpegTemplateLocalGenerator_Factory;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl_Factory;
import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl;
import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl_Factory;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.PSMasterApplication_MembersInjector;
import com.torbelor.psmaster.ad.InterstitialAdManager_Factory;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.ad.NativeAdManager_Factory;
import com.torbelor.psmaster.ad.NativeAdManager_MembersInjector;
import com.torbelor.psmaster.ad.SplashAdManager_Factory;
import com.torbelor.psmaster.ads.AdsModule;
import com.torbelor.psmaster.ads.AdsModule_ProvideLoadNativeAdFactory;
import com.torbelor.psmaster.ads.ChatAdManager;
import com.torbelor.psmaster.ads.ChatAdManager_Factory;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory;
import com.torbelor.psmaster.dagger.module.PastePicRenderModule;
import com.torbelor.psmaster.dagger.module.PastePicRenderModule_ProvideTextRenderFactory;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule_ProvideTextItemClickFactory;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory;
import com.torbelor.psmaster.doutu.AnimateTextActivity;
import com.torbelor.psmaster.doutu.AnimateTextActivity_MembersInjector;
import com.torbelor.psmaster.doutu.CombCustomActivity;
import com.torbelor.psmaster.doutu.CombCustomActivity_MembersInjector;
import com.torbelor.psmaster.doutu.CombCustomFragment;
import com.torbelor.psmaster.doutu.CombCustomFragment_MembersInjector;
import com.torbelor.psmaster.doutu.CombGifCustomFragment;
import com.torbelor.psmaster.doutu.CombGifCustomFragment_MembersInjector;
import com.torbelor.psmaster.doutu.CombResultFragment;
import com.torbelor.psmaster.doutu.CombResultFragment_MembersInjector;
import com.torbelor.psmaster.doutu.EmotionPickAnimateTextActivity;
import com.torbelor.psmaster.doutu.EmotionPickAnimateTextActivity_MembersInjector;
import com.torbelor.psmaster.doutu.FightFragment;
import com.torbelor.psmaster.doutu.FightFragment_MembersInjector;
import com.torbelor.psmaster.doutu.SearchTopicFragment;
import com.torbelor.psmaster.doutu.SearchTopicFragment_MembersInjector;
import com.torbelor.psmaster.face.AddTextComponent;
import com.torbelor.psmaster.face.AddTextFragment;
import com.torbelor.psmaster.face.AddTextFragment_MembersInjector;
import com.torbelor.psmaster.face.EditTextActivity;
import com.torbelor.psmaster.face.EditTextActivity_MembersInjector;
import com.torbelor.psmaster.face.FaceCaptureComponent;
import com.torbelor.psmaster.face.FaceCaptureFragment;
import com.torbelor.psmaster.face.FaceCaptureFragment_MembersInjector;
import com.torbelor.psmaster.face.LocalFaceHistoryComponent;
import com.torbelor.psmaster.face.LocalFaceHistoryFragment;
import com.torbelor.psmaster.face.LocalFaceHistoryFragment_MembersInjector;
import com.torbelor.psmaster.face.LocalFaceTemplateComponent;
import com.torbelor.psmaster.face.LocalFaceTemplateFragment;
import com.torbelor.psmaster.face.LocalFaceTemplateFragment_MembersInjector;
import com.torbelor.psmaster.face.TemplateCenterComponent;
import com.torbelor.psmaster.face.TemplateCenterFragment;
import com.torbelor.psmaster.face.TemplateCenterFragment_MembersInjector;
import com.torbelor.psmaster.face.TemplateCenterItemComponent;
import com.torbelor.psmaster.face.TemplateCenterItemFragment;
import com.torbelor.psmaster.face.TemplateCenterItemFragment_MembersInjector;
import com.torbelor.psmaster.face.TemplateEditPageActivity;
import com.torbelor.psmaster.face.TemplateEditPageActivity_MembersInjector;
import com.torbelor.psmaster.face.TemplateEditPageComponent;
import com.torbelor.psmaster.facemorph.FaceMorphComponent;
import com.torbelor.psmaster.facemorph.FaceMorphModule;
import com.torbelor.psmaster.facemorph.FaceMorphModule_ProvideHamProcessingFactory;
import com.torbelor.psmaster.facemorph.FaceMorphModule_ProvidePresenterFactory;
import com.torbelor.psmaster.facemorph.FaceMorphPresenter;
import com.torbelor.psmaster.facemorph.FaceMorphPresenter_Factory;
import com.torbelor.psmaster.facemorph.FaceMorphSecondActivity;
import com.torbelor.psmaster.facemorph.FaceMorphSecondActivity_MembersInjector;
import com.torbelor.psmaster.facemorph.FaceMorphTextActivity;
import com.torbelor.psmaster.facemorph.FaceMorphTextActivity_MembersInjector;
import com.torbelor.psmaster.hottext.HotTextJalvitiaItemAdapter;
import com.torbelor.psmaster.hottext.HotTextJalvitiaItemAdapter_Factory;
import com.torbelor.psmaster.hottext.HotTextComponent;
import com.torbelor.psmaster.hottext.HotTextFragment;
import com.torbelor.psmaster.hottext.HotTextFragment_MembersInjector;
import com.torbelor.psmaster.hottext.HotTextViewModel;
import com.torbelor.psmaster.hottext.HotTextViewModule;
import com.torbelor.psmaster.hottext.HotTextViewModule_ProvideHotTextClickListenerFactory;
import com.torbelor.psmaster.hottext.HotTextViewModule_ProvideItemAdapterFactory;
import com.torbelor.psmaster.image.ImageCropActivity;
import com.torbelor.psmaster.image.ImageCropActivity_MembersInjector;
import com.torbelor.psmaster.image.ImageCropComponent;
import com.torbelor.psmaster.main.DiscoverListComponent;
import com.torbelor.psmaster.main.DiscoverListFragment;
import com.torbelor.psmaster.main.DiscoverListFragment_MembersInjector;
import com.torbelor.psmaster.main.DiscoverTemplateActivity;
import com.torbelor.psmaster.main.DiscoverTemplateActivity_MembersInjector;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.main.MainActivity_MembersInjector;
import com.torbelor.psmaster.main.PBbsFragment;
import com.torbelor.psmaster.main.PBbsFragment_MembersInjector;
import com.torbelor.psmaster.message.CommentMessageFragment;
import com.torbelor.psmaster.message.CommentMessageFragment_MembersInjector;
import com.torbelor.psmaster.message.LikeMessageFragment;
import com.torbelor.psmaster.message.LikeMessageFragment_MembersInjector;
import com.torbelor.psmaster.payment.RewardActivity;
import com.torbelor.psmaster.payment.RewardActivity_MembersInjector;
import com.torbelor.psmaster.payment.RewardComponent;
import com.torbelor.psmaster.pbbs.UploadActivity;
import com.torbelor.psmaster.pbbs.UploadActivity_MembersInjector;
import com.torbelor.psmaster.personal.CropAvatarActivity;
import com.torbelor.psmaster.personal.CropAvatarActivity_MembersInjector;
import com.torbelor.psmaster.personal.EditProfileActivity;
import com.torbelor.psmaster.personal.EditProfileActivity_MembersInjector;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.personal.LoginActivity_MembersInjector;
import com.torbelor.psmaster.result.ResultActivity;
import com.torbelor.psmaster.result.ResultActivity_MembersInjector;
import com.torbelor.psmaster.search.SearchFragment;
import com.torbelor.psmaster.search.SearchFragment_MembersInjector;
import com.torbelor.psmaster.setting.AboutUsActivity;
import com.torbelor.psmaster.setting.AboutUsActivity_MembersInjector;
import com.torbelor.psmaster.setting.AboutUsComponent;
import com.torbelor.psmaster.setting.SettingActivity;
import com.torbelor.psmaster.setting.SettingActivity_MembersInjector;
import com.torbelor.psmaster.setting.SettingComponent;
import com.torbelor.psmaster.share.ShareActivity;
import com.torbelor.psmaster.share.ShareActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.FacePasteActivity;
import com.torbelor.psmaster.smearphoto.FacePasteActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.FacePasteComponent;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule_ProvideItemClickFactory;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule_ProvidePastePicRenderFactory;
import com.torbelor.psmaster.smearphoto.ImageEditActivity;
import com.torbelor.psmaster.smearphoto.ImageEditActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.ImageEditComponent;
import com.torbelor.psmaster.smearphoto.ImageFilterContract;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.ImagePasteContract;
import com.torbelor.psmaster.smearphoto.ImagePasteFragment;
import com.torbelor.psmaster.smearphoto.ImagePasteFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.MosaicActivity;
import com.torbelor.psmaster.smearphoto.MosaicActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.MosaicComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivity;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.PasteTemplateComponent;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule_ProvideItemClickFactory;
import com.torbelor.psmaster.smearphoto.PasteTemplateViewModule_ProvidePastePicRenderFactory;
import com.torbelor.psmaster.smearphoto.PenActivity;
import com.torbelor.psmaster.smearphoto.PenActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.PenComponent;
import com.torbelor.psmaster.smearphoto.SmearPhotoActivity;
import com.torbelor.psmaster.smearphoto.SmearPhotoActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.TextEditFragment;
import com.torbelor.psmaster.smearphoto.TextEditFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.TextPasteContract;
import com.torbelor.psmaster.smearphoto.TextPasteFragment;
import com.torbelor.psmaster.smearphoto.TextPasteFragment_MembersInjector;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity_MembersInjector;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender_Factory;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.LoginSp_Factory;
import com.torbelor.psmaster.splash.SplashActivity;
import com.torbelor.psmaster.splash.SplashActivity_MembersInjector;
import com.torbelor.psmaster.template.BookmarkTemplateActivity;
import com.torbelor.psmaster.template.BookmarkTemplateActivity_MembersInjector;
import com.torbelor.psmaster.template.CommentActivity;
import com.torbelor.psmaster.template.CommentActivity_MembersInjector;
import com.torbelor.psmaster.template.CommentImagePreviewActivity;
import com.torbelor.psmaster.template.CommentImagePreviewActivity_MembersInjector;
import com.torbelor.psmaster.template.SearchTemplateComponent;
import com.torbelor.psmaster.template.SingleTemplateActivity;
import com.torbelor.psmaster.template.SingleTemplateActivity_MembersInjector;
import com.torbelor.psmaster.template.TemplateActivity;
import com.torbelor.psmaster.template.TemplateActivity_MembersInjector;
import com.torbelor.psmaster.template.TemplateFragment;
import com.torbelor.psmaster.template.TemplateFragment_MembersInjector;
import com.torbelor.psmaster.webfile.WebFileService;
import com.torbelor.psmaster.webfile.WebFileService_MembersInjector;
import com.squareup.sqlbrite.SqlBrite;
import com.ster.animal.morph.HamProcessing;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import rx.Observable;

/**
 * Implements ApplicationComponent by holding one provider or injector per binding. Every field is
 * assigned once, in initialize(), which the private constructor calls, and nothing reassigns them
 * afterwards. So by the time a caller holds the component, every inject and plus method reads a
 * fully wired graph.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root of the graph. Almost every provider in this class and in the subcomponents takes it,
   * directly or through another provider. It is cached, so ApplicationModule's context method runs
   * at most once per component.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached, so one ApiService serves this component and every subcomponent, which reach it through
   * DaggerApplicationComponent.this. For example, the TemplateActivity, LoginActivity, HotText and
   * Reward paths all end at this same object.
   */
  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<TemplateActivity> templateActivityInjector;

  /**
   * Not cached. Each get() runs the AppInfo factory again, so LoginManager, ChatAdManager,
   * LoginActivity, the discover presenter and the search presenter do not share one AppInfo
   * object.
   */
  private Provider<AppInfo> appInfoProvider;

  /**
   * Not cached. KeyboardHeightCache, LoginManager, image paste, face paste and face capture each
   * pull a separate SharedPrefsWrapperFactory from it.
   */
  private Provider<SharedPrefsWrapperFactory> prefsFactoryProvider;

  /**
   * Cached LoginManager shared by four injectors: the Application, LoginActivity, SplashActivity
   * and SettingActivity.
   */
  private Provider<LoginManager> loginManagerProvider;

  /**
   * Cached. It is read only by the cached download manager, so one WebFileDBHelper exists per
   * component.
   */
  private Provider<WebFileDBHelper> dbHelperProvider;

  /**
   * Cached IJalvitiaDownloadManager. The Application, WebFileService, the doutu screens and
   * several subcomponent presenters all receive this single instance.
   */
  private Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  /**
   * Fills the Application's login manager, ApiService and download manager fields when
   * injectPSMasterApplication is called.
   */
  private MembersInjector<PSMasterApplication> applicationInjector;

  private MembersInjector<WebFileService> webFileServiceInjector;

  /**
   * Not cached. Every get() builds a KeyboardHeightCache from the Application and a new prefs
   * factory. Its users are EditTextActivity, FaceMorphTextActivity, TemplateFragment, the three
   * TextEditFragment injectors and TemplateEditPageActivity, and they do not share one object.
   */
  private Provider<KeyboardHeightCache> keyboardHeightCacheProvider;

  private MembersInjector<EditTextActivity> editTextActivityInjector;

  private MembersInjector<DiscoverTemplateActivity> discoverTemplateActivityInjector;

  /**
   * Tencent and IWXAPI are not cached, and LoginActivity's injector is their only user. So every
   * LoginActivity injection receives new objects from ApplicationModule.
   */
  private Provider<Tencent> tencentProvider;

  private Provider<IWXAPI> wxApiProvider;

  /**
   * Not cached, although it is the widest dependency after the Application and ApiService. Every
   * get() from any provider or injector here builds a separate FileManager instead of returning a
   * shared one.
   */
  private Provider<FileManager> fileManagerProvider;

  /**
   * Cached LoginSp. LoginActivity is its only consumer, so repeated LoginActivity injections share
   * one LoginSp.
   */
  private Provider<LoginSp> loginSpProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private MembersInjector<EditProfileActivity> editProfileActivityInjector;

  private MembersInjector<FaceMorphTextActivity> faceMorphTextActivityInjector;

  private MembersInjector<CropAvatarActivity> cropAvatarActivityInjector;

  /**
   * Passed into NativeAdManager_Factory, so each NativeAdManager it builds gets its Application
   * field set right after construction.
   */
  private MembersInjector<NativeAdManager> nativeAdManagerInjector;

  /**
   * Not cached. MainActivity's ad loader, TemplateFragment, the template center item page, the
   * discover list and search each get a distinct NativeAdManager from each get().
   */
  private Provider<NativeAdManager> nativeAdManagerProvider;

  private MembersInjector<TemplateFragment> templateFragmentInjector;

  private MembersInjector<BookmarkTemplateActivity> bookmarkTemplateActivityInjector;

  private MembersInjector<CommentImagePreviewActivity> commentImagePreviewActivityInjector;

  private MembersInjector<LikeMessageFragment> likeMessageFragmentInjector;

  private MembersInjector<CommentMessageFragment> commentMessageFragmentInjector;

  private MembersInjector<SingleTemplateActivity> singleTemplateActivityInjector;

  private MembersInjector<CommentActivity> commentActivityInjector;

  private MembersInjector<UploadActivity> uploadActivityInjector;

  /**
   * Fills MoneyPackageManager's ApiService field. It runs only when the cached provider below
   * first builds the manager.
   */
  private MembersInjector<MoneyPackageManager> moneyPackageManagerInjector;

  /**
   * Cached, so PBbsFragment, FightFragment, MainActivity, TemplateCenterItemFragment and
   * DiscoverListFragment all share one MoneyPackageManager.
   */
  private Provider<MoneyPackageManager> moneyPackageManagerProvider;

  private MembersInjector<PBbsFragment> pbbsFragmentInjector;

  private MembersInjector<CombCustomActivity> combCustomActivityInjector;

  private MembersInjector<FightFragment> fightFragmentInjector;

  private MembersInjector<SearchTopicFragment> searchTopicFragmentInjector;

  private MembersInjector<CombCustomFragment> combCustomFragmentInjector;

  private MembersInjector<AnimateTextActivity> animateTextActivityInjector;

  private MembersInjector<EmotionPickAnimateTextActivity>
      emotionPickAnimateTextActivityInjector;

  private MembersInjector<CombGifCustomFragment> combGifCustomFragmentInjector;

  /**
   * Cached SqlBrite. TemplateDBManager in four subcomponents and LocalPasteImageManager all use
   * it, even though those managers are themselves cached only per subcomponent.
   */
  private Provider<SqlBrite> sqlBriteProvider;

  /**
   * Cached ChatAdManager shared by MainActivity, DiscoverListFragment and SearchFragment.
   */
  private Provider<ChatAdManager> chatAdManagerProvider;

  /**
   * Private, so a component comes only from Builder.build(), which checks and fills the modules
   * before initialize() reads them from the builder.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. applicationModule(...) must be called on the returned Builder before build(), or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each create(...) stores the provider reference it is
   * given at that moment. So a provider must be assigned above every line that passes it on. For
   * example, moving the apiServiceProvider assignment below templateActivityInjector would leave
   * that injector holding null. No bound object is built here: factories and DoubleCheck wrappers
   * call their factory only when get() is first used.
   */
  private void initialize(final Builder builder) {

    // Example: two calls to applicationProvider.get() return the same object, while two calls to
    // appInfoProvider.get() return two separate AppInfo objects. That difference is exactly what
    // the DoubleCheck wrapper adds.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // Depends on applicationProvider, so the two assignments cannot be swapped.
    // AppConfig_Factory.create() is passed bare: this component caches no AppConfig, and the one
    // read here is built when the ApiService is first built.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiServiceFactory.create(
                builder.applicationModule, applicationProvider, AppConfig_Factory.create()));
    // TemplateActivity needs only the shared ApiService, so its injector can be built as soon as
    // that provider exists.
    this.templateActivityInjector = TemplateActivity_MembersInjector.create(apiServiceProvider);
    this.appInfoProvider = AppInfo_Factory.create(applicationProvider);
    this.prefsFactoryProvider = SharedPrefsWrapperFactory_Factory.create(applicationProvider);
    // Takes four providers, two of them uncached (AppInfo and the prefs factory). Because the
    // LoginManager itself is cached, those two are read once, when the first consumer calls get().
    this.loginManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLoginManagerFactory.create(
                builder.applicationModule,
                applicationProvider,
                apiServiceProvider,
                appInfoProvider,
                prefsFactoryProvider));
    // builder.webFileModule is never null here, because build() creates a default WebFileModule
    // when none was set.
    this.dbHelperProvider =
        DoubleCheck.provider(
            WebFileModule_ProvideWebFileDbHelperFactory.create(
                builder.webFileModule, applicationProvider));
    // Built from the cached DB helper, so the download manager and its helper share the
    // component's lifetime and are created together on first use.
    this.downloadManagerProvider =
        DoubleCheck.provider(
            WebFileModule_ProvideDownloadManagerFactory.create(
                builder.webFileModule, dbHelperProvider));
    // The Application's login manager, ApiService and download manager fields are filled by this
    // injector. So injectPSMasterApplication must run before code that reads those fields.
    this.applicationInjector =
        PSMasterApplication_MembersInjector.create(
            loginManagerProvider, apiServiceProvider, downloadManagerProvider);
    // WebFileService receives the same cached ApiService and download manager as the Application.
    this.webFileServiceInjector =
        WebFileService_MembersInjector.create(apiServiceProvider, downloadManagerProvider);
    // Not cached. Each get() asks ApplicationModule for a KeyboardHeightCache built from the
    // Application and a fresh prefs factory.
    this.keyboardHeightCacheProvider =
        ApplicationModule_ProvideKeyboardHeightCacheFactory.create(
            builder.applicationModule, applicationProvider, prefsFactoryProvider);
    // EditTextActivity and FaceMorphTextActivity depend only on the keyboard height cache.
    this.editTextActivityInjector =
        EditTextActivity_MembersInjector.create(keyboardHeightCacheProvider);
    this.discoverTemplateActivityInjector =
        DiscoverTemplateActivity_MembersInjector.create(apiServiceProvider);
    // Used only by LoginActivity's injector. Because it is not cached, each get() calls
    // ApplicationModule again.
    this.tencentProvider =
        ApplicationModule_ProvideTencentFactory.create(builder.applicationModule, applicationProvider);
    this.wxApiProvider =
        ApplicationModule_ProvideIWAPIFactory.create(builder.applicationModule, applicationProvider);
    // Not cached. Every consumer that calls get() receives a new FileManager built from the
    // Application.
    this.fileManagerProvider = FileManager_Factory.create(applicationProvider);
    // Cached even though only LoginActivity takes it, so a second LoginActivity instance sees the
    // same LoginSp as the first.
    this.loginSpProvider =
        DoubleCheck.provider(LoginSp_Factory.create(applicationProvider));
    // LoginActivity takes seven dependencies. The cached ones (ApiService, LoginManager, LoginSp)
    // are shared with the rest of the app. Tencent, IWXAPI, FileManager and AppInfo are resolved
    // fresh on each get().
    this.loginActivityInjector =
        LoginActivity_MembersInjector.create(
            tencentProvider,
            wxApiProvider,
            apiServiceProvider,
            fileManagerProvider,
            loginManagerProvider,
            loginSpProvider,
            appInfoProvider);
    // EditProfileActivity needs only the ApiService.
    this.editProfileActivityInjector = EditProfileActivity_MembersInjector.create(apiServiceProvider);
    this.faceMorphTextActivityInjector =
        FaceMorphTextActivity_MembersInjector.create(keyboardHeightCacheProvider);
    // CropAvatarActivity needs only a FileManager, which is not cached, so each injection gets its
    // own.
    this.cropAvatarActivityInjector = CropAvatarActivity_MembersInjector.create(fileManagerProvider);
    // Must be assigned before nativeAdManagerProvider, because NativeAdManager_Factory takes this
    // injector to fill each new manager's fields.
    this.nativeAdManagerInjector = NativeAdManager_MembersInjector.create(applicationProvider);
    // Left uncached, so every consumer here and in the subcomponents gets its own NativeAdManager
    // with its Application field already set.
    this.nativeAdManagerProvider = NativeAdManager_Factory.create(nativeAdManagerInjector);
    // Mixes shared and per-get objects. The ApiService is cached. A bare AppConfig factory,
    // KeyboardHeightCache, FileManager and NativeAdManager are all uncached.
    this.templateFragmentInjector =
        TemplateFragment_MembersInjector.create(
            apiServiceProvider,
            AppConfig_Factory.create(),
            keyboardHeightCacheProvider,
            fileManagerProvider,
            nativeAdManagerProvider);
    // BookmarkTemplateActivity, the message fragments, SingleTemplateActivity, CommentActivity and
    // UploadActivity each need only the ApiService.
    this.bookmarkTemplateActivityInjector =
        BookmarkTemplateActivity_MembersInjector.create(apiServiceProvider);
    // Pairs the shared download manager with a FileManager that is new on each get().
    this.commentImagePreviewActivityInjector =
        CommentImagePreviewActivity_MembersInjector.create(
            fileManagerProvider, downloadManagerProvider);
    this.likeMessageFragmentInjector = LikeMessageFragment_MembersInjector.create(apiServiceProvider);
    this.commentMessageFragmentInjector =
        CommentMessageFragment_MembersInjector.create(apiServiceProvider);
    this.singleTemplateActivityInjector =
        SingleTemplateActivity_MembersInjector.create(apiServiceProvider);
    this.commentActivityInjector = CommentActivity_MembersInjector.create(apiServiceProvider);
    this.uploadActivityInjector = UploadActivity_MembersInjector.create(apiServiceProvider);
    // Built before the MoneyPackageManager provider because MoneyPackageManager_Factory takes it
    // on the next assignment.
    this.moneyPackageManagerInjector =
        MoneyPackageManager_MembersInjector.create(apiServiceProvider);
    // Cached, so the ApiService injection above runs once, and every fragment given a
    // MoneyPackageManager sees that one instance.
    this.moneyPackageManagerProvider =
        DoubleCheck.provider(
            MoneyPackageManager_Factory.create(moneyPackageManagerInjector));
    // PBbsFragment and FightFragment both take the shared ApiService and the shared
    // MoneyPackageManager.
    this.pbbsFragmentInjector =
        PBbsFragment_MembersInjector.create(apiServiceProvider, moneyPackageManagerProvider);
    // CombCustomActivity and SearchTopicFragment need only the ApiService.
    this.combCustomActivityInjector = CombCustomActivity_MembersInjector.create(apiServiceProvider);
    this.fightFragmentInjector =
        FightFragment_MembersInjector.create(apiServiceProvider, moneyPackageManagerProvider);
    this.searchTopicFragmentInjector =
        SearchTopicFragment_MembersInjector.create(apiServiceProvider);
    // These four doutu screens depend only on the shared download manager.
    this.combCustomFragmentInjector = CombCustomFragment_MembersInjector.create(downloadManagerProvider);
    this.animateTextActivityInjector =
        AnimateTextActivity_MembersInjector.create(downloadManagerProvider);
    this.emotionPickAnimateTextActivityInjector =
        EmotionPickAnimateTextActivity_MembersInjector.create(downloadManagerProvider);
    this.combGifCustomFragmentInjector =
        CombGifCustomFragment_MembersInjector.create(downloadManagerProvider);
    // builder.sqlBriteModule is filled with a default in build() when unset. The SqlBrite is
    // cached here and reused by each subcomponent that opens a template or paste-image database
    // manager.
    this.sqlBriteProvider =
        DoubleCheck.provider(
            SqlBriteModule_ProvideSqlBriteFactory.create(builder.sqlBriteModule));
    // Cached. It is built from the Application, ApiService and an uncached AppInfo, and reads each
    // of them once, when the ChatAdManager is first built.
    this.chatAdManagerProvider =
        DoubleCheck.provider(
            ChatAdManager_Factory.create(
                applicationProvider, apiServiceProvider, appInfoProvider));
  }

  /**
   * Each inject method here forwards to the injector prepared in initialize(). A provider is
   * resolved only when injectMembers runs, so cached services are created lazily by the first
   * screen that needs them.
   */
  @Override
  public void injectTemplateActivity(TemplateActivity targetActivity) {
    templateActivityInjector.injectMembers(targetActivity);
  }

  /**
   * The only method in this component that fills the Application's own fields.
   */
  @Override
  public void injectPSMasterApplication(PSMasterApplication targetApplication) {
    applicationInjector.injectMembers(targetApplication);
  }

  @Override
  public void injectWebFileService(WebFileService targetService) {
    webFileServiceInjector.injectMembers(targetService);
  }

  @Override
  public void injectEditTextActivity(EditTextActivity targetActivity) {
    editTextActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectDiscoverTemplateActivity(DiscoverTemplateActivity targetActivity) {
    discoverTemplateActivityInjector.injectMembers(targetActivity);
  }

  /**
   * Each call resolves the uncached Tencent, IWXAPI, FileManager and AppInfo providers again. So
   * two LoginActivity instances share only the ApiService, LoginManager and LoginSp.
   */
  @Override
  public void injectLoginActivity(LoginActivity targetActivity) {
    loginActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectEditProfileActivity(EditProfileActivity targetActivity) {
    editProfileActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectFaceMorphTextActivity(FaceMorphTextActivity targetActivity) {
    faceMorphTextActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectCropAvatarActivity(CropAvatarActivity targetActivity) {
    cropAvatarActivityInjector.injectMembers(targetActivity);
  }

  /**
   * Forwards to the TemplateFragment injector. Each call gets a new AppConfig,
   * KeyboardHeightCache, FileManager and NativeAdManager.
   */
  @Override
  public void injectTemplateFragment(TemplateFragment targetActivity) {
    templateFragmentInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectBookmarkTemplateActivity(BookmarkTemplateActivity targetActivity) {
    bookmarkTemplateActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectCommentImagePreviewActivity(CommentImagePreviewActivity targetActivity) {
    commentImagePreviewActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectLikeMessageFragment(LikeMessageFragment targetFragment) {
    likeMessageFragmentInjector.injectMembers(targetFragment);
  }

  @Override
  public void injectCommentMessageFragment(CommentMessageFragment targetFragment) {
    commentMessageFragmentInjector.injectMembers(targetFragment);
  }

  @Override
  public void injectSingleTemplateActivity(SingleTemplateActivity targetActivity) {
    singleTemplateActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectCommentActivity(CommentActivity targetActivity) {
    commentActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectUploadActivity(UploadActivity targetActivity) {
    uploadActivityInjector.injectMembers(targetActivity);
  }

  /**
   * PBbsFragment shares the cached MoneyPackageManager with FightFragment, MainActivity and the
   * other fragments that take it.
   */
  @Override
  public void injectPBbsFragment(PBbsFragment targetFragment) {
    pbbsFragmentInjector.injectMembers(targetFragment);
  }

  @Override
  public void injectCombCustomActivity(CombCustomActivity targetActivity) {
    combCustomActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectFightFragment(FightFragment targetFragment) {
    fightFragmentInjector.injectMembers(targetFragment);
  }

  @Override
  public void injectSearchTopicFragment(SearchTopicFragment targetFragment) {
    searchTopicFragmentInjector.injectMembers(targetFragment);
  }

  @Override
  public void injectCombCustomFragment(CombCustomFragment targetFragment) {
    combCustomFragmentInjector.injectMembers(targetFragment);
  }

  @Override
  public void injectAnimateTextActivity(AnimateTextActivity targetActivity) {
    animateTextActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectEmotionPickAnimateTextActivity(EmotionPickAnimateTextActivity targetActivity) {
    emotionPickAnimateTextActivityInjector.injectMembers(targetActivity);
  }

  @Override
  public void injectCombGifCustomFragment(CombGifCustomFragment targetFragment) {
    combGifCustomFragmentInjector.injectMembers(targetFragment);
  }

  /**
   * Each call returns a new subcomponent. Its cached TemplateDBManager is shared only by
   * injections made through that returned instance. Calling plus again gives a fresh manager over
   * the same SqlBrite.
   */
  @Override
  public MainActivityComponent plus(MainActivityModule mainActivityModule) {
    return new MainActivityComponentImpl(mainActivityModule);
  }

  /**
   * The returned SmearTargetComponent owns the cached target observable that its seven child
   * components read. Children created from one returned instance see the same target. Children of
   * a second plus call see a different one.
   */
  @Override
  public SmearTargetComponent plus(SmearTargetModule smearTargetModule) {
    return new SmearTargetComponentImpl(smearTargetModule);
  }

  /**
   * The returned component's IShare is cached per instance, and ResultActivity, ShareActivity and
   * CombResultFragment injected through it share that one IShare.
   */
  @Override
  public ResultComponent plus(ShareModule shareModule) {
    return new ResultComponentImpl(shareModule);
  }

  /**
   * Takes no module: SplashActivity's dependencies come from this component's LoginManager and a
   * bare SplashAdManager factory.
   */
  @Override
  public SplashComponent plus() {
    return new SplashComponentImpl();
  }

  /**
   * Each call creates a new FaceCaptureComponentImpl. Its presenter observable and template DB
   * manager are cached only within that instance.
   */
  @Override
  public FaceCaptureComponent plus(FaceCapturePresenterModule faceCapturePresenterModule) {
    return new FaceCaptureComponentImpl(faceCapturePresenterModule);
  }

  /**
   * The returned component builds its own template local generator chain, separate from those of
   * the add text and template edit components.
   */
  @Override
  public LocalFaceTemplateComponent plus(
      LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule) {
    return new LocalFaceTemplateComponentImpl(localFaceTemplatePresenterModule);
  }

  /**
   * The returned component has one cached LocalFaceHistoryPresenter that backs both the presenter
   * and the no-data click listener.
   */
  @Override
  public LocalFaceHistoryComponent plus(
      LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule) {
    return new LocalFaceHistoryComponentImpl(localFaceHistoryPresenterModule);
  }

  @Override
  public AddTextComponent plus(AddTextPresenterModule addTextPresenterModule) {
    return new AddTextComponentImpl(addTextPresenterModule);
  }

  /**
   * Both modules are required. HotTextModule supplies the presenter binding and HotTextViewModule
   * the click listener and adapter.
   */
  @Override
  public HotTextComponent plus(HotTextModule hotTextModule, HotTextViewModule hotTextViewModule) {
    return new HotTextComponentImpl(hotTextModule, hotTextViewModule);
  }

  /**
   * Each of these three plus methods takes its own TemplateCenterDataSourceModule, and each
   * returned component caches its own TemplateCenterDataSourceImpl. So the template center, an
   * item page and the edit page do not share a data source object.
   */
  @Override
  public TemplateCenterComponent plus(
      TemplateCenterModule templateCenterModule,
      TemplateCenterDataSourceModule templateCenterDataSourceModule) {
    return new TemplateCenterComponentImpl(templateCenterModule, templateCenterDataSourceModule);
  }

  @Override
  public TemplateCenterItemComponent plus(
      TemplateCenterItemModule templateCenterItemModule,
      TemplateCenterDataSourceModule templateCenterDataSourceModule) {
    return new TemplateCenterItemComponentImpl(
        templateCenterItemModule, templateCenterDataSourceModule);
  }

  /**
   * Needs three modules: the edit page, a data source and a ShareModule. The returned component
   * also creates a TemplateLocalGeneratorModule itself.
   */
  @Override
  public TemplateEditPageComponent plus(
      TemplateEditPageModule templateEditPageModule,
      TemplateCenterDataSourceModule templateCenterDataSourceModule,
      ShareModule shareModule) {
    return new TemplateEditPageComponentImpl(
        templateEditPageModule, templateCenterDataSourceModule, shareModule);
  }

  @Override
  public ImageCropComponent plus(ImageCropModule imageCropModule) {
    return new ImageCropComponentImpl(imageCropModule);
  }

  /**
   * PasteTemplateComponent is a sibling of SmearTargetComponent, not a child. It receives its own
   * SmearTargetModule and builds a separate target observable instead of reusing one from a
   * SmearTargetComponent.
   */
  @Override
  public PasteTemplateComponent plus(
      PasteTemplateModule pasteTemplateModule,
      SmearTargetModule smearTargetModule,
      PasteTemplateViewModule pasteTemplateViewModule) {
    return new PasteTemplateComponentImpl(
        pasteTemplateModule, smearTargetModule, pasteTemplateViewModule);
  }

  /**
   * AboutUsModule is checked for null but none of its methods are called in the returned
   * component; AboutUsActivity's AppInfo comes from a factory.
   */
  @Override
  public AboutUsComponent plus(AboutUsModule aboutUsModule) {
    return new AboutUsComponentImpl(aboutUsModule);
  }

  @Override
  public DiscoverListComponent plus(DiscoverTemplateModule discoverTemplateModule) {
    return new DiscoverListComponentImpl(discoverTemplateModule);
  }

  @Override
  public SettingComponent plus(SettingModule settingModule) {
    return new SettingComponentImpl(settingModule);
  }

  @Override
  public FaceMorphComponent plus(FaceMorphModule faceMorphModule) {
    return new FaceMorphComponentImpl(faceMorphModule);
  }

  /**
   * The returned component is the only one here whose presenter factory gets a real members
   * injector. Each RewardPresenter has fields filled after construction.
   */
  @Override
  public RewardComponent plus(RewardModule rewardModule) {
    return new RewardComponentImpl(rewardModule);
  }

  @Override
  public SearchTemplateComponent plus(SearchTemplateModule searchTemplateModule) {
    return new SearchTemplateComponentImpl(searchTemplateModule);
  }

  /**
   * Collects modules for the component. Only ApplicationModule has a setter. WebFileModule and
   * SqlBriteModule cannot be supplied from outside, so build() creates them.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private WebFileModule webFileModule;

    private SqlBriteModule sqlBriteModule;

    private Builder() {}

    /**
     * Example: builder().build() without applicationModule(...) throws IllegalStateException with
     * the message "com.torbelor.model.dagger.module.ApplicationModule must be set". With it set,
     * the two default modules are created and the constructor runs initialize().
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Once created, the module stays on the builder, so a second build() on the same builder
      // reuses this WebFileModule and SqlBriteModule for the new component.
      if (webFileModule == null) {
        this.webFileModule = new WebFileModule();
      }
      if (sqlBriteModule == null) {
        this.sqlBriteModule = new SqlBriteModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null. So the check in build()
     * fires only when this setter was never called. Returns the builder for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      this.applicationModule = applicationModule;
      return this;
    }
  }

  /**
   * Inner, non-static class. Its providers combine the outer component's cached
   * MoneyPackageManager, ChatAdManager and NativeAdManager provider with a TemplateDBManager
   * cached only within this subcomponent instance.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private final MainActivityModule mainActivityModule;

    private final AdsModule adsModule;

    private Provider<TemplateDBHelper> templateDBHelperProvider;

    private Provider<TemplateDBManager> templateDBManagerProvider;

    private Provider<DiscoverTemplateContract.ILoadNativeAd> iLoadNativeAdProvider;

    private MembersInjector<MainActivity> mainActivityInjector;

    /**
     * AdsModule is created here, not passed in, so callers supply only MainActivityModule. The
     * module is null-checked and stored but unused by initialize().
     */
    private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
      Preconditions.checkNotNull(mainActivityModule);
      this.mainActivityModule = mainActivityModule;
      this.adsModule = new AdsModule();
      initialize(mainActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModule) {

      // The no-op members injector means the TemplateDBHelper is built through its constructor
      // with the Application and gets no field injection afterwards. It is uncached, but only the
      // cached manager below reads it, so one helper is built per subcomponent.
      this.templateDBHelperProvider =
          TemplateDBHelper_Factory.create(
              MembersInjectors.<TemplateDBHelper>noOp(),
              DaggerApplicationComponent.this.applicationProvider);
      // Cached per MainActivityComponentImpl. FaceCapture, LocalFaceHistory and TemplateEditPage
      // build their own helper and manager pair. Their managers are separate objects that share
      // only the outer SqlBrite.
      this.templateDBManagerProvider =
          DoubleCheck.provider(
              TemplateDBManager_Factory.create(
                  templateDBHelperProvider, DaggerApplicationComponent.this.sqlBriteProvider));
      // Not cached. Each get() runs AdsModule's loader method against nativeAdManagerProvider,
      // which itself yields a new NativeAdManager each time.
      this.iLoadNativeAdProvider =
          AdsModule_ProvideLoadNativeAdFactory.create(
              adsModule, DaggerApplicationComponent.this.nativeAdManagerProvider);
      // MainActivity receives this subcomponent's TemplateDBManager, the shared
      // MoneyPackageManager and ChatAdManager, and the uncached native ad loader.
      this.mainActivityInjector =
          MainActivity_MembersInjector.create(
              templateDBManagerProvider,
              DaggerApplicationComponent.this.moneyPackageManagerProvider,
              iLoadNativeAdProvider,
              DaggerApplicationComponent.this.chatAdManagerProvider);
    }

    @Override
    public void inject(MainActivity target) {
      mainActivityInjector.injectMembers(target);
    }
  }

  /**
   * Holds the image being edited as a cached Observable of ITarget. Every nested component below
   * reads targetProvider from this enclosing instance. So text paste, image paste, filter, mosaic,
   * image edit, face paste and pen opened from one SmearTargetComponent all work on one target.
   */
  private final class SmearTargetComponentImpl implements SmearTargetComponent {
    private final SmearTargetModule smearTargetModule;

    private Provider<ISmearPhotoFileFilter> iSmearPhotoFileFilterProvider;

    private Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetProvider;

    private MembersInjector<SmearPhotoActivity> smearPhotoActivityInjector;

    private MembersInjector<InpaintActivity> inpaintActivityInjector;

    /**
     * The SmearTargetModule must be non-null; it drives both the photo file filter and the target
     * observable.
     */
    private SmearTargetComponentImpl(SmearTargetModule smearTargetModule) {
      Preconditions.checkNotNull(smearTargetModule);
      this.smearTargetModule = smearTargetModule;
      initialize(smearTargetModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SmearTargetModule smearTargetModule) {

      // Cached filter, obtained by passing SmearPhotoFileFilterImpl_Factory through the module. It
      // must be assigned before targetProvider, which takes it.
      this.iSmearPhotoFileFilterProvider =
          DoubleCheck.provider(
              SmearTargetModule_ProvideSmearPhotoFileFilterFactory.create(
                  smearTargetModule, SmearPhotoFileFilterImpl_Factory.create()));
      // DoubleCheck caches the Observable object, not a value emitted by subscribing to it.
      // Whether later subscribers share work depends on how SmearTargetModule builds the
      // Observable.
      this.targetProvider =
          DoubleCheck.provider(
              SmearTargetModule_ProvideTargetFactory.create(
                  smearTargetModule,
                  DaggerApplicationComponent.this.fileManagerProvider,
                  iSmearPhotoFileFilterProvider));
      // SmearPhotoActivity gets the shared target and a new FileManager. InpaintActivity gets only
      // the shared target.
      this.smearPhotoActivityInjector =
          SmearPhotoActivity_MembersInjector.create(
              targetProvider, DaggerApplicationComponent.this.fileManagerProvider);
      this.inpaintActivityInjector = InpaintActivity_MembersInjector.create(targetProvider);
    }

    @Override
    public void inject(SmearPhotoActivity smearPhotoActivity) {
      smearPhotoActivityInjector.injectMembers(smearPhotoActivity);
    }

    @Override
    public void inject(InpaintActivity inpaintActivity) {
      inpaintActivityInjector.injectMembers(inpaintActivity);
    }

    /**
     * Each call builds a fresh child. The child's board, presenter and render are cached per
     * child, while targetProvider is inherited from this SmearTargetComponentImpl.
     */
    @Override
    public TextPastePicBoardComponent plus(
        PastePicBoardModule pastePicBoardModule,
        TextPastePicBoardPresenterModule textPastePicBoardPresenterModule) {
      return new TextPastePicBoardComponentImpl(
          pastePicBoardModule, textPastePicBoardPresenterModule);
    }

    /**
     * Image paste needs three modules. Two more, for the initial location and the render, are
     * created inside the child.
     */
    @Override
    public ImagePastePicBoardComponent plus(
        PastePicBoardModule pastePicBoardModule,
        ImagePastePicBoardPresenterModule imagePastePicBoardPresenterModule,
        ImagePasteDataSourceModule imagePasteDataSourceModule) {
      return new ImagePastePicBoardComponentImpl(
          pastePicBoardModule, imagePastePicBoardPresenterModule, imagePasteDataSourceModule);
    }

    /**
     * The image filter child gets the inherited target and builds its filter implementation from
     * app-level providers.
     */
    @Override
    public ImageFilterPicBoardComponent plus(
        ImageFilterPicBoardPresenterModule imageFilterPicBoardPresenterModule) {
      return new ImageFilterPicBoardComponentImpl(imageFilterPicBoardPresenterModule);
    }

    @Override
    public MosaicComponent plus(MosaicModule mosaicModule) {
      return new MosaicComponentImpl(mosaicModule);
    }

    @Override
    public ImageEditComponent plus(ImageEditModule imageEditModule) {
      return new ImageEditComponentImpl(imageEditModule);
    }

    @Override
    public FacePasteComponent plus(
        FacePasteModule facePasteModule, FacePasteViewModule facePasteViewModule) {
      return new FacePasteComponentImpl(facePasteModule, facePasteViewModule);
    }

    @Override
    public PenComponent plus(PenModule penModule) {
      return new PenComponentImpl(penModule);
    }

    /**
     * Wires text pasting. The presenter and the render share one cached IPastePicBoard, and
     * TextEditComponent children created here reuse that same board provider.
     */
    private final class TextPastePicBoardComponentImpl implements TextPastePicBoardComponent {
      private final PastePicBoardModule pastePicBoardModule;

      private final TextPastePicBoardPresenterModule textPastePicBoardPresenterModule;

      private final PastePicRenderModule pastePicRenderModule;

      private Provider<IPastePicBoard> iPastePicBoardProvider;

      private Provider<PastePicFactory> pastePicFactoryProvider;

      private Provider<TextPasteContract.Presenter> presenterProvider;

      private Provider<PastePicBaseRender.IItemClick> iItemClickProvider;

      private Provider<IPastePicRender> iPastePicRenderProvider;

      private MembersInjector<TextPasteFragment> textPasteFragmentInjector;

      private TextPastePicBoardComponentImpl(
          PastePicBoardModule pastePicBoardModule,
          TextPastePicBoardPresenterModule textPastePicBoardPresenterModule) {
        Preconditions.checkNotNull(pastePicBoardModule);
        this.pastePicBoardModule = pastePicBoardModule;
        Preconditions.checkNotNull(textPastePicBoardPresenterModule);
        this.textPastePicBoardPresenterModule = textPastePicBoardPresenterModule;
        // PastePicRenderModule is created here and is not a constructor argument.
        this.pastePicRenderModule = new PastePicRenderModule();
        initialize(pastePicBoardModule, textPastePicBoardPresenterModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final PastePicBoardModule pastePicBoardModule,
          final TextPastePicBoardPresenterModule textPastePicBoardPresenterModule) {

        // Cached per component, so the presenter, the render and TextEditFragment all receive one
        // IPastePicBoard. Without DoubleCheck, each get() would call the module's text-board
        // method again.
        this.iPastePicBoardProvider =
            DoubleCheck.provider(
                PastePicBoardModule_ProvideTextBoardFactory.create(pastePicBoardModule));
        // Cached PastePicFactory, which PastePicBoardModule builds from the Application.
        this.pastePicFactoryProvider =
            DoubleCheck.provider(
                PastePicBoardModule_ProvidePastePicFactoryFactory.create(
                    pastePicBoardModule, DaggerApplicationComponent.this.applicationProvider));
        // Takes the Application, the enclosing SmearTargetComponentImpl's targetProvider, the
        // cached board and the cached factory. All four must be assigned before this line; the
        // first two are assigned outside this class.
        this.presenterProvider =
            DoubleCheck.provider(
                TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory.create(
                    textPastePicBoardPresenterModule,
                    DaggerApplicationComponent.this.applicationProvider,
                    targetProvider,
                    iPastePicBoardProvider,
                    pastePicFactoryProvider));
        // The item-click handler comes from the presenter module alone. It is cached and passed to
        // the render below.
        this.iItemClickProvider =
            DoubleCheck.provider(
                TextPastePicBoardPresenterModule_ProvideTextItemClickFactory.create(
                    textPastePicBoardPresenterModule));
        // Built from the same cached board as the presenter, so rendering and presenter logic act
        // on one board object.
        this.iPastePicRenderProvider =
            DoubleCheck.provider(
                PastePicRenderModule_ProvideTextRenderFactory.create(
                    pastePicRenderModule,
                    DaggerApplicationComponent.this.applicationProvider,
                    iPastePicBoardProvider,
                    iItemClickProvider));
        // TextPasteFragment receives the cached presenter and the cached render.
        this.textPasteFragmentInjector =
            TextPasteFragment_MembersInjector.create(presenterProvider, iPastePicRenderProvider);
      }

      @Override
      public void inject(TextPasteFragment textPasteFragment) {
        textPasteFragmentInjector.injectMembers(textPasteFragment);
      }

      /**
       * Returns a new TextEditComponent on every call. That component caches nothing itself, so
       * every result shares this component's board.
       */
      @Override
      public TextEditComponent textEditComponent() {
        return new TextEditComponentImpl();
      }

      /**
       * Nested two levels deep. DaggerApplicationComponent.this reaches the app graph, while
       * iPastePicBoardProvider resolves to the enclosing TextPastePicBoardComponentImpl's field.
       */
      private final class TextEditComponentImpl implements TextEditComponent {
        private MembersInjector<TextEditFragment> textEditFragmentInjector;

        private TextEditComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // TextEditFragment receives the shared board, the app's ApiService and an uncached
          // KeyboardHeightCache.
          this.textEditFragmentInjector =
              TextEditFragment_MembersInjector.create(
                  iPastePicBoardProvider,
                  DaggerApplicationComponent.this.apiServiceProvider,
                  DaggerApplicationComponent.this.keyboardHeightCacheProvider);
        }

        @Override
        public void inject(TextEditFragment textEditFragment) {
          textEditFragmentInjector.injectMembers(textEditFragment);
        }
      }
    }

    /**
     * Wires image pasting. The local paste-image store runs on its own DB helper and the shared
     * SqlBrite, and the data source and the presenter are all cached per component.
     */
    private final class ImagePastePicBoardComponentImpl implements ImagePastePicBoardComponent {
      private final PastePicBoardModule pastePicBoardModule;

      private final ImagePastePicBoardPresenterModule imagePastePicBoardPresenterModule;

      private final ImagePasteDataSourceModule imagePasteDataSourceModule;

      private final ImagePasteInitLocationModule imagePasteInitLocationModule;

      private final PastePicRenderModule pastePicRenderModule;

      private Provider<IPastePicBoard> iPastePicBoardProvider;

      private Provider<TextPasteCounterBoard> textPasteCounterBoardProvider;

      private Provider<PastePicFactory> pastePicFactoryProvider;

      private Provider<LocalPasteImageDBHelper> localPasteImageDBHelperProvider;

      private Provider<LocalPasteImageManager> localPasteImageManagerProvider;

      private Provider<IImagePasteDataSource> iImagePasteDataSourceProvider;

      private Provider<IImagePasteInitLocation> iImagePasteInitLocationProvider;

      private Provider<ImagePasteContract.Presenter> presenterProvider;

      private Provider<PastePicBaseRender.IItemClick> iItemClickProvider;

      private Provider<IPastePicRender> iPastePicRenderProvider;

      private MembersInjector<ImagePasteFragment> imagePasteFragmentInjector;

      private ImagePastePicBoardComponentImpl(
          PastePicBoardModule pastePicBoardModule,
          ImagePastePicBoardPresenterModule imagePastePicBoardPresenterModule,
          ImagePasteDataSourceModule imagePasteDataSourceModule) {
        Preconditions.checkNotNull(pastePicBoardModule);
        this.pastePicBoardModule = pastePicBoardModule;
        Preconditions.checkNotNull(imagePastePicBoardPresenterModule);
        this.imagePastePicBoardPresenterModule = imagePastePicBoardPresenterModule;
        Preconditions.checkNotNull(imagePasteDataSourceModule);
        this.imagePasteDataSourceModule = imagePasteDataSourceModule;
        // Both of these modules are created here. The caller supplies only the board, presenter
        // and data source modules.
        this.imagePasteInitLocationModule = new ImagePasteInitLocationModule();
        this.pastePicRenderModule = new PastePicRenderModule();
        initialize(
            pastePicBoardModule,
            imagePastePicBoardPresenterModule,
            imagePasteDataSourceModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final PastePicBoardModule pastePicBoardModule,
          final ImagePastePicBoardPresenterModule imagePastePicBoardPresenterModule,
          final ImagePasteDataSourceModule imagePasteDataSourceModule) {

        // Uses PastePicBoardModule's text-board method, the same one the text paste component
        // uses, but each component caches its own board.
        this.iPastePicBoardProvider =
            DoubleCheck.provider(
                PastePicBoardModule_ProvideTextBoardFactory.create(pastePicBoardModule));
        // Not cached. Each get() wraps the cached board in a new TextPasteCounterBoard. Only the
        // cached presenter reads it, so one counter board is built per component.
        this.textPasteCounterBoardProvider =
            TextPasteCounterBoard_Factory.create(iPastePicBoardProvider);
        // Cached PastePicFactory from the board module, built from the Application.
        this.pastePicFactoryProvider =
            DoubleCheck.provider(
                PastePicBoardModule_ProvidePastePicFactoryFactory.create(
                    pastePicBoardModule, DaggerApplicationComponent.this.applicationProvider));
        // Cached per component. It feeds LocalPasteImageManager below, so it must be assigned
        // first.
        this.localPasteImageDBHelperProvider =
            DoubleCheck.provider(
                ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory.create(
                    imagePasteDataSourceModule, DaggerApplicationComponent.this.applicationProvider));
        // Combines the helper, a new FileManager and the app-wide SqlBrite. It is cached, so the
        // data source and the presenter share one LocalPasteImageManager.
        this.localPasteImageManagerProvider =
            DoubleCheck.provider(
                LocalPasteImageManager_Factory.create(
                    localPasteImageDBHelperProvider,
                    DaggerApplicationComponent.this.fileManagerProvider,
                    DaggerApplicationComponent.this.sqlBriteProvider));
        // Takes the Application, ApiService, the cached local manager and a new prefs factory.
        // Because the data source is cached, these are read once per component.
        this.iImagePasteDataSourceProvider =
            DoubleCheck.provider(
                ImagePasteDataSourceModule_ProvidePasteDataSourceFactory.create(
                    imagePasteDataSourceModule,
                    DaggerApplicationComponent.this.applicationProvider,
                    DaggerApplicationComponent.this.apiServiceProvider,
                    localPasteImageManagerProvider,
                    DaggerApplicationComponent.this.prefsFactoryProvider));
        // Not cached. Built from ImagePasteRandomInitLocation_Factory.getInstance(), and the
        // module decides what it returns.
        this.iImagePasteInitLocationProvider =
            ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory.create(
                imagePasteInitLocationModule,
                ImagePasteRandomInitLocation_Factory.getInstance());
        // Takes nine providers: the Application, the inherited target, the counter board, the
        // factory, the data source, the download manager, a FileManager, the local manager and the
        // init location. It gets the counter-board wrapper, not iPastePicBoardProvider directly.
        this.presenterProvider =
            DoubleCheck.provider(
                ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory.create(
                    imagePastePicBoardPresenterModule,
                    DaggerApplicationComponent.this.applicationProvider,
                    targetProvider,
                    textPasteCounterBoardProvider,
                    pastePicFactoryProvider,
                    iImagePasteDataSourceProvider,
                    DaggerApplicationComponent.this.downloadManagerProvider,
                    DaggerApplicationComponent.this.fileManagerProvider,
                    localPasteImageManagerProvider,
                    iImagePasteInitLocationProvider));
        // Click handler from the presenter module, cached for the render.
        this.iItemClickProvider =
            DoubleCheck.provider(
                ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory.create(
                    imagePastePicBoardPresenterModule));
        // The render reads the cached board directly, the same board the counter board wraps.
        this.iPastePicRenderProvider =
            DoubleCheck.provider(
                PastePicRenderModule_ProvideTextRenderFactory.create(
                    pastePicRenderModule,
                    DaggerApplicationComponent.this.applicationProvider,
                    iPastePicBoardProvider,
                    iItemClickProvider));
        // ImagePasteFragment receives the cached presenter and render.
        this.imagePasteFragmentInjector =
            ImagePasteFragment_MembersInjector.create(presenterProvider, iPastePicRenderProvider);
      }

      @Override
      public void inject(ImagePasteFragment textPasteFragment) {
        imagePasteFragmentInjector.injectMembers(textPasteFragment);
      }

      /**
       * Hands out a new TextEditComponent per call, bound to this component's board.
       */
      @Override
      public TextEditComponent getTextEditComponent() {
        return new TextEditComponentImpl();
      }

      /**
       * Same wiring as the text paste version, but iPastePicBoardProvider here is the image paste
       * component's board.
       */
      private final class TextEditComponentImpl implements TextEditComponent {
        private MembersInjector<TextEditFragment> textEditFragmentInjector;

        private TextEditComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          this.textEditFragmentInjector =
              TextEditFragment_MembersInjector.create(
                  iPastePicBoardProvider,
                  DaggerApplicationComponent.this.apiServiceProvider,
                  DaggerApplicationComponent.this.keyboardHeightCacheProvider);
        }

        @Override
        public void inject(TextEditFragment textEditFragment) {
          textEditFragmentInjector.injectMembers(textEditFragment);
        }
      }
    }

    /**
     * Image filter tool: a cached presenter built from the inherited target and an uncached
     * ImageFilterImpl.
     */
    private final class ImageFilterPicBoardComponentImpl implements ImageFilterPicBoardComponent {
      private final ImageFilterPicBoardPresenterModule imageFilterPicBoardPresenterModule;

      private Provider<ImageFilterImpl> imageFilterImplProvider;

      private Provider<ImageFilterContract.Presenter> presenterProvider;

      private MembersInjector<ImageFilterFragment> imageFilterFragmentInjector;

      private ImageFilterPicBoardComponentImpl(
          ImageFilterPicBoardPresenterModule imageFilterPicBoardPresenterModule) {
        Preconditions.checkNotNull(imageFilterPicBoardPresenterModule);
        this.imageFilterPicBoardPresenterModule = imageFilterPicBoardPresenterModule;
        initialize(imageFilterPicBoardPresenterModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final ImageFilterPicBoardPresenterModule imageFilterPicBoardPresenterModule) {

        // Not cached. It gets a bare BitmapFilter factory and a new FileManager. The cached
        // presenter reads it once, so one ImageFilterImpl is built per component.
        this.imageFilterImplProvider =
            ImageFilterImpl_Factory.create(
                DaggerApplicationComponent.this.applicationProvider,
                BitmapFilter_Factory.create(),
                DaggerApplicationComponent.this.fileManagerProvider);
        // The presenter is cached, so ImageFilterFragment injections made through this component
        // share it.
        this.presenterProvider =
            DoubleCheck.provider(
                ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory.create(
                    imageFilterPicBoardPresenterModule, targetProvider, imageFilterImplProvider));
        this.imageFilterFragmentInjector =
            ImageFilterFragment_MembersInjector.create(presenterProvider);
      }

      @Override
      public void inject(ImageFilterFragment imageFilterFragment) {
        imageFilterFragmentInjector.injectMembers(imageFilterFragment);
      }
    }

    /**
     * Mosaic tool, wired in two steps: a concrete MosaicPresenter factory, then a cached contract
     * presenter obtained through MosaicModule.
     */
    private final class MosaicComponentImpl implements MosaicComponent {
      private final MosaicModule mosaicModule;

      private Provider<IBitmapMosaic> iBitmapMosaicProvider;

      private Provider<MosaicPresenter> mosaicPresenterProvider;

      private Provider<MosaicContract.Presenter> presenterProvider;

      private MembersInjector<MosaicActivity> mosaicActivityInjector;

      private MosaicComponentImpl(MosaicModule mosaicModule) {
        Preconditions.checkNotNull(mosaicModule);
        this.mosaicModule = mosaicModule;
        initialize(mosaicModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MosaicModule mosaicModule) {

        // Cached IBitmapMosaic. MosaicModule receives the object from BitmapMosaicJava_Factory.
        this.iBitmapMosaicProvider =
            DoubleCheck.provider(
                MosaicModule_ProvideBitmapMosaicFactory.create(
                    mosaicModule, BitmapMosaicJava_Factory.create()));
        // The no-op injector means the presenter gets its dependencies only through its
        // constructor. This provider is uncached, but only the cached contract provider reads it,
        // which calls get() once. So one MosaicPresenter is built per component.
        this.mosaicPresenterProvider =
            MosaicPresenter_Factory.create(
                MembersInjectors.<MosaicPresenter>noOp(), targetProvider, iBitmapMosaicProvider);
        this.presenterProvider =
            DoubleCheck.provider(
                MosaicModule_ProvidePresenterFactory.create(mosaicModule, mosaicPresenterProvider));
        // MosaicActivity receives the cached contract presenter.
        this.mosaicActivityInjector = MosaicActivity_MembersInjector.create(presenterProvider);
      }

      @Override
      public void inject(MosaicActivity mosaicActivity) {
        mosaicActivityInjector.injectMembers(mosaicActivity);
      }
    }

    /**
     * Same two-step pattern as mosaic: an uncached ImageEditPresenter built from the inherited
     * target and a new FileManager, exposed through a cached contract presenter.
     */
    private final class ImageEditComponentImpl implements ImageEditComponent {
      private final ImageEditModule imageEditModule;

      private Provider<ImageEditPresenter> imageEditPresenterProvider;

      private Provider<ImageEditContract.Presenter> presenterProvider;

      private MembersInjector<ImageEditActivity> imageEditActivityInjector;

      private ImageEditComponentImpl(ImageEditModule imageEditModule) {
        Preconditions.checkNotNull(imageEditModule);
        this.imageEditModule = imageEditModule;
        initialize(imageEditModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ImageEditModule imageEditModule) {

        this.imageEditPresenterProvider =
            ImageEditPresenter_Factory.create(
                MembersInjectors.<ImageEditPresenter>noOp(),
                targetProvider,
                DaggerApplicationComponent.this.fileManagerProvider);
        // Caching sits here, so ImageEditActivity injections through one component share one
        // presenter.
        this.presenterProvider =
            DoubleCheck.provider(
                ImageEditModule_ProvidePresenterFactory.create(
                    imageEditModule, imageEditPresenterProvider));
        this.imageEditActivityInjector =
            ImageEditActivity_MembersInjector.create(presenterProvider);
      }

      @Override
      public void inject(ImageEditActivity imageEditActivity) {
        imageEditActivityInjector.injectMembers(imageEditActivity);
      }
    }

    /**
     * Face paste tool. Its board comes through FacePasteModule and its render through
     * FacePasteViewModule. Both the concrete presenter and the PastePicFactory are uncached.
     */
    private final class FacePasteComponentImpl implements FacePasteComponent {
      private final FacePasteModule facePasteModule;

      private final FacePasteViewModule facePasteViewModule;

      private final ImagePasteInitLocationModule imagePasteInitLocationModule;

      private Provider<IPastePicBoard> iPastePicBoardProvider;

      private Provider<IFacePasteService> iFacePasteServiceProvider;

      private Provider<BitmapBlurRs> bitmapBlurRsProvider;

      private Provider<IBitmapBlur> iBitmapBlurProvider;

      private Provider<PastePicFactory> pastePicFactoryProvider;

      private Provider<IImagePasteInitLocation> iImagePasteInitLocationProvider;

      private Provider<RecentFacePasteSPImpl> recentFacePasteSPImplProvider;

      private Provider<IRecentFacePaste> iRecentFacePasteProvider;

      private Provider<FacePastePresenter> facePastePresenterProvider;

      private Provider<PastePicBaseRender.IItemClick> iItemClickProvider;

      private Provider<PasteViewRender> pasteViewRenderProvider;

      private Provider<IPastePicRender> iPastePicRenderProvider;

      private MembersInjector<FacePasteActivity> facePasteActivityInjector;

      private FacePasteComponentImpl(
          FacePasteModule facePasteModule, FacePasteViewModule facePasteViewModule) {
        Preconditions.checkNotNull(facePasteModule);
        this.facePasteModule = facePasteModule;
        Preconditions.checkNotNull(facePasteViewModule);
        this.facePasteViewModule = facePasteViewModule;
        // Only the init-location module is created here. Both face paste modules must come from
        // the caller and are null-checked.
        this.imagePasteInitLocationModule = new ImagePasteInitLocationModule();
        initialize(facePasteModule, facePasteViewModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final FacePasteModule facePasteModule, final FacePasteViewModule facePasteViewModule) {

        // Cached board, built by passing PastePicBoard_Factory through FacePasteModule. The
        // presenter and the PasteViewRender share it.
        this.iPastePicBoardProvider =
            DoubleCheck.provider(
                FacePasteModule_ProvidePastePicBoardFactory.create(
                    facePasteModule, PastePicBoard_Factory.create()));
        // Cached face paste service, which the module builds from the app-wide ApiService.
        this.iFacePasteServiceProvider =
            DoubleCheck.provider(
                FacePasteModule_ProvideFacePasteServiceFactory.create(
                    facePasteModule, DaggerApplicationComponent.this.apiServiceProvider));
        // Not cached, but read only through the cached IBitmapBlur below, so one BitmapBlurRs is
        // built per component.
        this.bitmapBlurRsProvider =
            BitmapBlurRs_Factory.create(DaggerApplicationComponent.this.applicationProvider);
        this.iBitmapBlurProvider =
            DoubleCheck.provider(
                FacePasteModule_ProvideBitmapBlueFactory.create(facePasteModule, bitmapBlurRsProvider));
        // Not cached. The presenter and FacePasteActivity each receive a separate PastePicFactory,
        // unlike the text and image paste components, which cache theirs.
        this.pastePicFactoryProvider =
            PastePicFactory_Factory.create(DaggerApplicationComponent.this.applicationProvider);
        this.iImagePasteInitLocationProvider =
            ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory.create(
                imagePasteInitLocationModule,
                ImagePasteRandomInitLocation_Factory.getInstance());
        // RecentFacePasteSPImpl is built from the ApiService and a new prefs factory, then cached
        // behind IRecentFacePaste on the next assignment.
        this.recentFacePasteSPImplProvider =
            RecentFacePasteSPImpl_Factory.create(
                DaggerApplicationComponent.this.apiServiceProvider,
                DaggerApplicationComponent.this.prefsFactoryProvider);
        this.iRecentFacePasteProvider =
            DoubleCheck.provider(
                FacePasteModule_ProvideRecentFacePasteFactory.create(
                    facePasteModule, recentFacePasteSPImplProvider));
        // Uncached, and not wrapped by a module method. So every get(), including each
        // FacePasteActivity injection, builds a new FacePastePresenter. The cached board, service,
        // blur and recent list are shared across those presenters.
        this.facePastePresenterProvider =
            FacePastePresenter_Factory.create(
                MembersInjectors.<FacePastePresenter>noOp(),
                DaggerApplicationComponent.this.applicationProvider,
                targetProvider,
                iPastePicBoardProvider,
                DaggerApplicationComponent.this.apiServiceProvider,
                iFacePasteServiceProvider,
                DaggerApplicationComponent.this.downloadManagerProvider,
                DaggerApplicationComponent.this.prefsFactoryProvider,
                DaggerApplicationComponent.this.fileManagerProvider,
                iBitmapBlurProvider,
                pastePicFactoryProvider,
                iImagePasteInitLocationProvider,
                iRecentFacePasteProvider);
        // Cached click handler from the view module, passed to PasteViewRender.
        this.iItemClickProvider =
            DoubleCheck.provider(
                FacePasteViewModule_ProvideItemClickFactory.create(facePasteViewModule));
        // Built with a no-op injector from the Application, the shared board and the click
        // handler. It is cached behind IPastePicRender below.
        this.pasteViewRenderProvider =
            PasteViewRender_Factory.create(
                MembersInjectors.<PasteViewRender>noOp(),
                DaggerApplicationComponent.this.applicationProvider,
                iPastePicBoardProvider,
                iItemClickProvider);
        this.iPastePicRenderProvider =
            DoubleCheck.provider(
                FacePasteViewModule_ProvidePastePicRenderFactory.create(
                    facePasteViewModule, pasteViewRenderProvider));
        // The third dependency is the uncached PastePicFactory, so the activity holds a different
        // factory object from the presenter's.
        this.facePasteActivityInjector =
            FacePasteActivity_MembersInjector.create(
                facePastePresenterProvider, iPastePicRenderProvider, pastePicFactoryProvider);
      }

      @Override
      public void inject(FacePasteActivity facePasteActivity) {
        facePasteActivityInjector.injectMembers(facePasteActivity);
      }
    }

    /**
     * Pen tool: a PenPresenter built from the inherited target only, exposed through a cached
     * PenContract.Presenter.
     */
    private final class PenComponentImpl implements PenComponent {
      private final PenModule penModule;

      private Provider<PenPresenter> penPresenterProvider;

      private Provider<PenContract.Presenter> presenterProvider;

      private MembersInjector<PenActivity> penActivityInjector;

      private PenComponentImpl(PenModule penModule) {
        Preconditions.checkNotNull(penModule);
        this.penModule = penModule;
        initialize(penModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PenModule penModule) {

        // The no-op injector and the single target dependency mean PenPresenter is built from its
        // constructor alone.
        this.penPresenterProvider =
            PenPresenter_Factory.create(
                MembersInjectors.<PenPresenter>noOp(), targetProvider);
        this.presenterProvider =
            DoubleCheck.provider(
                PenModule_ProvidePresenterFactory.create(penModule, penPresenterProvider));
        this.penActivityInjector = PenActivity_MembersInjector.create(presenterProvider);
      }

      @Override
      public void inject(PenActivity penActivity) {
        penActivityInjector.injectMembers(penActivity);
      }
    }
  }

  /**
   * Result and share screens. One cached IShare per component is built by ShareModule from a new
   * FileManager, and each screen also gets its own FileManager.
   */
  private final class ResultComponentImpl implements ResultComponent {
    private final ShareModule shareModule;

    private Provider<IShare> iShareProvider;

    private MembersInjector<ResultActivity> resultActivityInjector;

    private MembersInjector<ShareActivity> shareActivityInjector;

    private MembersInjector<CombResultFragment> combResultFragmentInjector;

    private ResultComponentImpl(ShareModule shareModule) {
      Preconditions.checkNotNull(shareModule);
      this.shareModule = shareModule;
      initialize(shareModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShareModule shareModule) {

      // Cached, so all three injectors below receive the same IShare.
      this.iShareProvider =
          DoubleCheck.provider(
              ShareModule_ProvideShareFactory.create(
                  shareModule, DaggerApplicationComponent.this.fileManagerProvider));
      this.resultActivityInjector =
          ResultActivity_MembersInjector.create(
              iShareProvider,
              DaggerApplicationComponent.this.fileManagerProvider);
      this.shareActivityInjector =
          ShareActivity_MembersInjector.create(
              iShareProvider,
              DaggerApplicationComponent.this.fileManagerProvider);
      this.combResultFragmentInjector =
          CombResultFragment_MembersInjector.create(
              iShareProvider,
              DaggerApplicationComponent.this.fileManagerProvider);
    }

    @Override
    public void inject(ResultActivity resultActivity) {
      resultActivityInjector.injectMembers(resultActivity);
    }

    @Override
    public void inject(ShareActivity shareActivity) {
      shareActivityInjector.injectMembers(shareActivity);
    }

    @Override
    public void inject(CombResultFragment combResultFragment) {
      combResultFragmentInjector.injectMembers(combResultFragment);
    }
  }

  /**
   * SplashActivity gets the shared LoginManager and a SplashAdManager from a bare factory, which
   * is not cached.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private MembersInjector<SplashActivity> splashActivityInjector;

    private SplashComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.splashActivityInjector =
          SplashActivity_MembersInjector.create(
              DaggerApplicationComponent.this.loginManagerProvider,
              SplashAdManager_Factory.create());
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      splashActivityInjector.injectMembers(splashActivity);
    }
  }

  /**
   * Face capture is wired around a cached Observable of FaceCapturePresenter, built by the module
   * from files, a local template DB manager, the Application, a contour clipper, prefs and a photo
   * file filter.
   */
  private final class FaceCaptureComponentImpl implements FaceCaptureComponent {
    private final FaceCapturePresenterModule faceCapturePresenterModule;

    private Provider<TemplateDBHelper> templateDBHelperProvider;

    private Provider<TemplateDBManager> templateDBManagerProvider;

    private Provider<Observable<FaceCapturePresenter>> presenterProvider;

    private Provider<INextIntent> iNextIntentProvider;

    private MembersInjector<FaceCaptureFragment> faceCaptureFragmentInjector;

    private FaceCaptureComponentImpl(FaceCapturePresenterModule faceCapturePresenterModule) {
      Preconditions.checkNotNull(faceCapturePresenterModule);
      this.faceCapturePresenterModule = faceCapturePresenterModule;
      initialize(faceCapturePresenterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FaceCapturePresenterModule faceCapturePresenterModule) {

      // The same helper and manager pair as in MainActivityComponentImpl, rebuilt here so this
      // subcomponent caches its own TemplateDBManager.
      this.templateDBHelperProvider =
          TemplateDBHelper_Factory.create(
              MembersInjectors.<TemplateDBHelper>noOp(),
              DaggerApplicationComponent.this.applicationProvider);
      this.templateDBManagerProvider =
          DoubleCheck.provider(
              TemplateDBManager_Factory.create(
                  templateDBHelperProvider, DaggerApplicationComponent.this.sqlBriteProvider));
      // DoubleCheck caches the Observable, not a presenter it emits. ContourClipOpenCV_Factory and
      // SmearPhotoFileFilterImpl_Factory are passed bare, so this component caches neither of
      // those objects.
      this.presenterProvider =
          DoubleCheck.provider(
              FaceCapturePresenterModule_ProvidePresenterFactory.create(
                  faceCapturePresenterModule,
                  DaggerApplicationComponent.this.fileManagerProvider,
                  templateDBManagerProvider,
                  DaggerApplicationComponent.this.applicationProvider,
                  ContourClipOpenCV_Factory.create(),
                  DaggerApplicationComponent.this.prefsFactoryProvider,
                  SmearPhotoFileFilterImpl_Factory.create()));
      // The next-intent object comes from the module alone and is cached.
      this.iNextIntentProvider =
          DoubleCheck.provider(
              FaceCapturePresenterModule_ProvideNextIntentFactory.create(
                  faceCapturePresenterModule));
      // FaceCaptureFragment receives the cached observable and the cached next-intent object.
      this.faceCaptureFragmentInjector =
          FaceCaptureFragment_MembersInjector.create(presenterProvider, iNextIntentProvider);
    }

    @Override
    public void inject(FaceCaptureFragment faceCaptureFragment) {
      faceCaptureFragmentInjector.injectMembers(faceCaptureFragment);
    }
  }

  /**
   * Builds the template local generator chain. An item filter feeds TemplateFrameProcessor, which
   * the GIF and JPEG generators both use. TemplateLocalGeneratorImpl combines the two generators,
   * and TemplateLocalGeneratorModule exposes the result as ITemplateLocalGenerator.
   */
  private final class LocalFaceTemplateComponentImpl implements LocalFaceTemplateComponent {
    private final LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule;

    private final TemplateLocalGeneratorModule templateLocalGeneratorModule;

    private Provider<TemplateFrameProcessor.ItemProcessFilter> itemProcessFilterProvider;

    private Provider<TemplateFrameProcessor> templateFrameProcessorProvider;

    private Provider<GifTemplateLocalGenerator> gifTemplateLocalGeneratorProvider;

    private Provider<JpegTemplateLocalGenerator> jpegTemplateLocalGeneratorProvider;

    private Provider<TemplateLocalGeneratorImpl> templateLocalGeneratorImplProvider;

    private Provider<ITemplateLocalGenerator> iTemplateLocalGeneratorProvider;

    private Provider<LocalFaceTemplateContract.Presenter> presenterProvider;

    private MembersInjector<LocalFaceTemplateFragment> localFaceTemplateFragmentInjector;

    private LocalFaceTemplateComponentImpl(
        LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule) {
      Preconditions.checkNotNull(localFaceTemplatePresenterModule);
      this.localFaceTemplatePresenterModule = localFaceTemplatePresenterModule;
      // TemplateLocalGeneratorModule is created here. The caller supplies only the presenter
      // module.
      this.templateLocalGeneratorModule = new TemplateLocalGeneratorModule();
      initialize(localFaceTemplatePresenterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final LocalFaceTemplatePresenterModule localFaceTemplatePresenterModule) {

      // Cached, so the frame processors made for the GIF and JPEG generators share one filter.
      this.itemProcessFilterProvider =
          DoubleCheck.provider(
              LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory.create(
                  localFaceTemplatePresenterModule));
      // Not cached. Each generator that asks gets its own TemplateFrameProcessor, built over a
      // parser from ItemPositionParser_Factory and the shared filter.
      this.templateFrameProcessorProvider =
          TemplateFrameProcessor_Factory.create(
              ItemPositionParser_Factory.create(), itemProcessFilterProvider);
      // The GIF generator needs the download manager, a frame processor, a FileManager, the
      // Application and the ApiService. The JPEG generator below needs only a frame processor and
      // a FileManager.
      this.gifTemplateLocalGeneratorProvider =
          GifTemplateLocalGenerator_Factory.create(
              DaggerApplicationComponent.this.downloadManagerProvider,
              templateFrameProcessorProvider,
              DaggerApplicationComponent.this.fileManagerProvider,
              DaggerApplicationComponent.this.applicationProvider,
              DaggerApplicationComponent.this.apiServiceProvider);
      this.jpegTemplateLocalGeneratorProvider =
          JpegTemplateLocalGenerator_Factory.create(
              templateFrameProcessorProvider, DaggerApplicationComponent.this.fileManagerProvider);
      // Both generator providers are uncached. TemplateLocalGeneratorImpl receives one of each
      // when it is built.
      this.templateLocalGeneratorImplProvider =
          TemplateLocalGeneratorImpl_Factory.create(
              gifTemplateLocalGeneratorProvider, jpegTemplateLocalGeneratorProvider);
      // Also uncached, so the whole chain is rebuilt on each get(). The cached presenter below
      // pulls it once.
      this.iTemplateLocalGeneratorProvider =
          TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory.create(
              templateLocalGeneratorModule, templateLocalGeneratorImplProvider);
      // The cached presenter also receives the Application, ApiService, download manager and a
      // FileManager.
      this.presenterProvider =
          DoubleCheck.provider(
              LocalFaceTemplatePresenterModule_ProvidePresenterFactory.create(
                  localFaceTemplatePresenterModule,
                  DaggerApplicationComponent.this.applicationProvider,
                  iTemplateLocalGeneratorProvider,
                  DaggerApplicationComponent.this.apiServiceProvider,
                  DaggerApplicationComponent.this.downloadManagerProvider,
                  DaggerApplicationComponent.this.fileManagerProvider));
      this.localFaceTemplateFragmentInjector =
          LocalFaceTemplateFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(LocalFaceTemplateFragment localFaceTemplateFragment) {
      localFaceTemplateFragmentInjector.injectMembers(localFaceTemplateFragment);
    }
  }

  /**
   * Local face history screen. One cached LocalFaceHistoryPresenter backs both the contract
   * presenter and the no-data click listener, and three button view models are built around that
   * listener.
   */
  private final class LocalFaceHistoryComponentImpl implements LocalFaceHistoryComponent {
    private final LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule;

    private Provider<TemplateDBHelper> templateDBHelperProvider;

    private Provider<TemplateDBManager> templateDBManagerProvider;

    private Provider<LocalFaceHistoryPresenter> localFaceHistoryPresenterProvider;

    private Provider<LocalFaceHistoryContract.Presenter> presenterProvider;

    private Provider<INoDataViewOnClickListener> iNoDataViewOnClickListenerProvider;

    private Provider<LocalFaceHistoryBtnEditViewModel> localFaceHistoryBtnEditViewModelProvider;

    private Provider<LocalFaceHistoryBtnCancelViewModel> localFaceHistoryBtnCancelViewModelProvider;

    private Provider<LocalFaceHistoryBtnDeleteViewModel> localFaceHistoryBtnDeleteViewModelProvider;

    private MembersInjector<LocalFaceHistoryFragment> localFaceHistoryFragmentInjector;

    private LocalFaceHistoryComponentImpl(
        LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule) {
      Preconditions.checkNotNull(localFaceHistoryPresenterModule);
      this.localFaceHistoryPresenterModule = localFaceHistoryPresenterModule;
      initialize(localFaceHistoryPresenterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final LocalFaceHistoryPresenterModule localFaceHistoryPresenterModule) {

      // This subcomponent's own helper and manager pair over the app-wide SqlBrite.
      this.templateDBHelperProvider =
          TemplateDBHelper_Factory.create(
              MembersInjectors.<TemplateDBHelper>noOp(),
              DaggerApplicationComponent.this.applicationProvider);
      this.templateDBManagerProvider =
          DoubleCheck.provider(
              TemplateDBManager_Factory.create(
                  templateDBHelperProvider, DaggerApplicationComponent.this.sqlBriteProvider));
      // Cached here as well as on the contract provider. So the two module methods below each
      // receive the same LocalFaceHistoryPresenter instead of two separate ones.
      this.localFaceHistoryPresenterProvider =
          DoubleCheck.provider(
              LocalFaceHistoryPresenter_Factory.create(
                  MembersInjectors.<LocalFaceHistoryPresenter>noOp(),
                  templateDBManagerProvider,
                  DaggerApplicationComponent.this.applicationProvider));
      this.presenterProvider =
          DoubleCheck.provider(
              LocalFaceHistoryPresenterModule_ProvidePresenterFactory.create(
                  localFaceHistoryPresenterModule, localFaceHistoryPresenterProvider));
      // Also cached, so the edit, cancel and delete view models all hold this one listener.
      this.iNoDataViewOnClickListenerProvider =
          DoubleCheck.provider(
              LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory.create(
                  localFaceHistoryPresenterModule, localFaceHistoryPresenterProvider));
      // The three view models are uncached, so every LocalFaceHistoryFragment injection builds a
      // new set around the shared listener.
      this.localFaceHistoryBtnEditViewModelProvider =
          LocalFaceHistoryBtnEditViewModel_Factory.create(
              MembersInjectors.<LocalFaceHistoryBtnEditViewModel>noOp(),
              iNoDataViewOnClickListenerProvider);
      this.localFaceHistoryBtnCancelViewModelProvider =
          LocalFaceHistoryBtnCancelViewModel_Factory.create(
              MembersInjectors.<LocalFaceHistoryBtnCancelViewModel>noOp(),
              iNoDataViewOnClickListenerProvider);
      this.localFaceHistoryBtnDeleteViewModelProvider =
          LocalFaceHistoryBtnDeleteViewModel_Factory.create(
              MembersInjectors.<LocalFaceHistoryBtnDeleteViewModel>noOp(),
              iNoDataViewOnClickListenerProvider);
      // The fragment receives the cached presenter and the three uncached view model providers.
      this.localFaceHistoryFragmentInjector =
          LocalFaceHistoryFragment_MembersInjector.create(
              presenterProvider,
              localFaceHistoryBtnEditViewModelProvider,
              localFaceHistoryBtnCancelViewModelProvider,
              localFaceHistoryBtnDeleteViewModelProvider);
    }

    @Override
    public void inject(LocalFaceHistoryFragment localFaceHistoryFragment) {
      localFaceHistoryFragmentInjector.injectMembers(localFaceHistoryFragment);
    }
  }

  /**
   * Add text screen. A cached Template and JalvitiaFile from the module feed an AddTextPresenter,
   * together with the same generator chain as the local template and edit page components.
   */
  private final class AddTextComponentImpl implements AddTextComponent {
    private final AddTextPresenterModule addTextPresenterModule;

    private final TemplateLocalGeneratorModule templateLocalGeneratorModule;

    private Provider<JalvitiaFile> jalvitiaFileProvider;

    private Provider<Template> templateProvider;

    private Provider<TemplateFrameProcessor.ItemProcessFilter> itemProcessFilterProvider;

    private Provider<TemplateFrameProcessor> templateFrameProcessorProvider;

    private Provider<GifTemplateLocalGenerator> gifTemplateLocalGeneratorProvider;

    private Provider<JpegTemplateLocalGenerator> jpegTemplateLocalGeneratorProvider;

    private Provider<TemplateLocalGeneratorImpl> templateLocalGeneratorImplProvider;

    private Provider<ITemplateLocalGenerator> iTemplateLocalGeneratorProvider;

    private Provider<AddTextPresenter> addTextPresenterProvider;

    private Provider<AddTextContract.Presenter> presenterProvider;

    private MembersInjector<AddTextFragment> addTextFragmentInjector;

    private AddTextComponentImpl(AddTextPresenterModule addTextPresenterModule) {
      Preconditions.checkNotNull(addTextPresenterModule);
      this.addTextPresenterModule = addTextPresenterModule;
      // TemplateLocalGeneratorModule is created here, as in LocalFaceTemplate and
      // TemplateEditPage.
      this.templateLocalGeneratorModule = new TemplateLocalGeneratorModule();
      initialize(addTextPresenterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddTextPresenterModule addTextPresenterModule) {

      // Cached, so the presenter reads one JalvitiaFile per component.
      this.jalvitiaFileProvider =
          DoubleCheck.provider(
              AddTextPresenterModule_ProvideJalvitiaFileFactory.create(addTextPresenterModule));
      // The Template is cached too, so every get() within this component returns the same Template
      // object.
      this.templateProvider =
          DoubleCheck.provider(
              AddTextPresenterModule_ProvideTemplateFactory.create(addTextPresenterModule));
      // Filter from the add text module. Both generators share it through their frame processors.
      this.itemProcessFilterProvider =
          DoubleCheck.provider(
              AddTextPresenterModule_ProvideItemProcessFilterFactory.create(addTextPresenterModule));
      this.templateFrameProcessorProvider =
          TemplateFrameProcessor_Factory.create(
              ItemPositionParser_Factory.create(), itemProcessFilterProvider);
      this.gifTemplateLocalGeneratorProvider =
          GifTemplateLocalGenerator_Factory.create(
              DaggerApplicationComponent.this.downloadManagerProvider,
              templateFrameProcessorProvider,
              DaggerApplicationComponent.this.fileManagerProvider,
              DaggerApplicationComponent.this.applicationProvider,
              DaggerApplicationComponent.this.apiServiceProvider);
      this.jpegTemplateLocalGeneratorProvider =
          JpegTemplateLocalGenerator_Factory.create(
              templateFrameProcessorProvider, DaggerApplicationComponent.this.fileManagerProvider);
      this.templateLocalGeneratorImplProvider =
          TemplateLocalGeneratorImpl_Factory.create(
              gifTemplateLocalGeneratorProvider, jpegTemplateLocalGeneratorProvider);
      this.iTemplateLocalGeneratorProvider =
          TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory.create(
              templateLocalGeneratorModule, templateLocalGeneratorImplProvider);
      // The concrete presenter is uncached, but only the cached contract provider reads it, so one
      // AddTextPresenter is built per component.
      this.addTextPresenterProvider =
          AddTextPresenter_Factory.create(
              MembersInjectors.<AddTextPresenter>noOp(),
              jalvitiaFileProvider,
              templateProvider,
              iTemplateLocalGeneratorProvider);
      this.presenterProvider =
          DoubleCheck.provider(
              AddTextPresenterModule_ProvidePresenterFactory.create(
                  addTextPresenterModule, addTextPresenterProvider));
      // AddTextFragment receives the cached contract presenter.
      this.addTextFragmentInjector = AddTextFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(AddTextFragment addTextFragment) {
      addTextFragmentInjector.injectMembers(addTextFragment);
    }
  }

  /**
   * Hot text list. A cached click listener goes into a cached item adapter, which the cached
   * presenter receives along with the ApiService. The fragment gets the presenter through
   * HotTextModule.
   */
  private final class HotTextComponentImpl implements HotTextComponent {
    private final HotTextModule hotTextModule;

    private final HotTextViewModule hotTextViewModule;

    private Provider<HotTextViewModel.ITextClickListener> iTextClickListenerProvider;

    private Provider<HotTextJalvitiaItemAdapter> hotTextJalvitiaItemAdapterProvider;

    private Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> itemAdapterProvider;

    private Provider<HotTextPresenter> hotTextPresenterProvider;

    private Provider<HotTextContract.Presenter> presenterProvider;

    private MembersInjector<HotTextFragment> hotTextFragmentInjector;

    private HotTextComponentImpl(
        HotTextModule hotTextModule, HotTextViewModule hotTextViewModule) {
      Preconditions.checkNotNull(hotTextModule);
      this.hotTextModule = hotTextModule;
      Preconditions.checkNotNull(hotTextViewModule);
      this.hotTextViewModule = hotTextViewModule;
      initialize(hotTextModule, hotTextViewModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HotTextModule hotTextModule, final HotTextViewModule hotTextViewModule) {

      // Cached listener from the view module; the adapter below takes it.
      this.iTextClickListenerProvider =
          DoubleCheck.provider(
              HotTextViewModule_ProvideHotTextClickListenerFactory.create(hotTextViewModule));
      this.hotTextJalvitiaItemAdapterProvider =
          DoubleCheck.provider(
              HotTextJalvitiaItemAdapter_Factory.create(iTextClickListenerProvider));
      // The adapter is cached twice: the concrete HotTextJalvitiaItemAdapter and the
      // IJalvitiaListItemAdapter the view module returns from it. So the presenter sees one
      // adapter per component.
      this.itemAdapterProvider =
          DoubleCheck.provider(
              HotTextViewModule_ProvideItemAdapterFactory.create(
                  hotTextViewModule, hotTextJalvitiaItemAdapterProvider));
      // Cached concrete presenter, built through its constructor with a no-op injector.
      this.hotTextPresenterProvider =
          DoubleCheck.provider(
              HotTextPresenter_Factory.create(
                  MembersInjectors.<HotTextPresenter>noOp(),
                  DaggerApplicationComponent.this.apiServiceProvider,
                  itemAdapterProvider));
      this.presenterProvider =
          DoubleCheck.provider(
              HotTextModule_ProvidePresenterFactory.create(hotTextModule, hotTextPresenterProvider));
      this.hotTextFragmentInjector = HotTextFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HotTextFragment hotTextFragment) {
      hotTextFragmentInjector.injectMembers(hotTextFragment);
    }
  }

  /**
   * Template center. A cached data source on the ApiService and a cached tag adapter from the
   * module feed a cached TemplateCenterPresenter.
   */
  private final class TemplateCenterComponentImpl implements TemplateCenterComponent {
    private final TemplateCenterModule templateCenterModule;

    private final TemplateCenterDataSourceModule templateCenterDataSourceModule;

    private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;

    private Provider<ITemplateCenterDataSource> iTemplateCenterDataSourceProvider;

    private Provider<IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>>
        tagAdapterProvider;

    private Provider<TemplateCenterPresenter> centerPresenterProvider;

    private Provider<TemplateCenterContract.Presenter> presenterProvider;

    private MembersInjector<TemplateCenterFragment> templateCenterFragmentInjector;

    private TemplateCenterComponentImpl(
        TemplateCenterModule templateCenterModule,
        TemplateCenterDataSourceModule templateCenterDataSourceModule) {
      Preconditions.checkNotNull(templateCenterModule);
      this.templateCenterModule = templateCenterModule;
      Preconditions.checkNotNull(templateCenterDataSourceModule);
      this.templateCenterDataSourceModule = templateCenterDataSourceModule;
      initialize(templateCenterModule, templateCenterDataSourceModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TemplateCenterModule templateCenterModule,
        final TemplateCenterDataSourceModule templateCenterDataSourceModule) {

      // Cached per TemplateCenterComponentImpl. The item, edit page and paste template components
      // each build their own.
      this.templateCenterDataSourceImplProvider =
          DoubleCheck.provider(
              TemplateCenterDataSourceImpl_Factory.create(
                  DaggerApplicationComponent.this.apiServiceProvider));
      this.iTemplateCenterDataSourceProvider =
          DoubleCheck.provider(
              TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory.create(
                  templateCenterDataSourceModule, templateCenterDataSourceImplProvider));
      // The tag adapter comes from the module alone and is cached for the presenter.
      this.tagAdapterProvider =
          DoubleCheck.provider(
              TemplateCenterModule_ProvideTemplateTagAdapterFactory.create(templateCenterModule));
      this.centerPresenterProvider =
          DoubleCheck.provider(
              TemplateCenterPresenter_Factory.create(
                  MembersInjectors.<TemplateCenterPresenter>noOp(),
                  iTemplateCenterDataSourceProvider,
                  tagAdapterProvider));
      this.presenterProvider =
          DoubleCheck.provider(
              TemplateCenterModule_ProvidePresenterFactory.create(
                  templateCenterModule, centerPresenterProvider));
      this.templateCenterFragmentInjector =
          TemplateCenterFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(TemplateCenterFragment centerFragment) {
      templateCenterFragmentInjector.injectMembers(centerFragment);
    }
  }

  /**
   * One page of the template center. A cached data source and item adapter, plus a native ad
   * loader, go into a cached TemplateCenterItemPresenter.
   */
  private final class TemplateCenterItemComponentImpl implements TemplateCenterItemComponent {
    private final TemplateCenterItemModule templateCenterItemModule;

    private final TemplateCenterDataSourceModule templateCenterDataSourceModule;

    private final AdsModule adsModule;

    private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;

    private Provider<ITemplateCenterDataSource> iTemplateCenterDataSourceProvider;

    private Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>>
        itemAdapterProvider;

    private Provider<DiscoverTemplateContract.ILoadNativeAd> iLoadNativeAdProvider;

    private Provider<TemplateCenterItemPresenter> itemPresenterProvider;

    private Provider<TemplateCenterItemContract.Presenter> presenterProvider;

    private MembersInjector<TemplateCenterItemFragment> templateCenterItemFragmentInjector;

    private TemplateCenterItemComponentImpl(
        TemplateCenterItemModule templateCenterItemModule,
        TemplateCenterDataSourceModule templateCenterDataSourceModule) {
      Preconditions.checkNotNull(templateCenterItemModule);
      this.templateCenterItemModule = templateCenterItemModule;
      Preconditions.checkNotNull(templateCenterDataSourceModule);
      this.templateCenterDataSourceModule = templateCenterDataSourceModule;
      // AdsModule is created locally here, as in the MainActivity, discover list and search
      // components.
      this.adsModule = new AdsModule();
      initialize(templateCenterItemModule, templateCenterDataSourceModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TemplateCenterItemModule templateCenterItemModule,
        final TemplateCenterDataSourceModule templateCenterDataSourceModule) {

      this.templateCenterDataSourceImplProvider =
          DoubleCheck.provider(
              TemplateCenterDataSourceImpl_Factory.create(
                  DaggerApplicationComponent.this.apiServiceProvider));
      this.iTemplateCenterDataSourceProvider =
          DoubleCheck.provider(
              TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory.create(
                  templateCenterDataSourceModule, templateCenterDataSourceImplProvider));
      this.itemAdapterProvider =
          DoubleCheck.provider(
              TemplateCenterItemModule_ProvideTemplateCenterItemFactory.create(
                  templateCenterItemModule));
      // Uncached ad loader. The presenter is cached, so this is read once per component.
      this.iLoadNativeAdProvider =
          AdsModule_ProvideLoadNativeAdFactory.create(
              adsModule, DaggerApplicationComponent.this.nativeAdManagerProvider);
      this.itemPresenterProvider =
          DoubleCheck.provider(
              TemplateCenterItemPresenter_Factory.create(
                  MembersInjectors.<TemplateCenterItemPresenter>noOp(),
                  iTemplateCenterDataSourceProvider,
                  itemAdapterProvider,
                  iLoadNativeAdProvider));
      this.presenterProvider =
          DoubleCheck.provider(
              TemplateCenterItemModule_ProvidePresenterFactory.create(
                  templateCenterItemModule, itemPresenterProvider));
      // The fragment also receives the shared MoneyPackageManager and a NativeAdManager from an
      // uncached provider, separate from the one the ad loader wraps.
      this.templateCenterItemFragmentInjector =
          TemplateCenterItemFragment_MembersInjector.create(
              presenterProvider,
              DaggerApplicationComponent.this.moneyPackageManagerProvider,
              DaggerApplicationComponent.this.nativeAdManagerProvider);
    }

    @Override
    public void inject(TemplateCenterItemFragment templateCenterItemFragment) {
      templateCenterItemFragmentInjector.injectMembers(templateCenterItemFragment);
    }
  }

  /**
   * Template edit page. It combines a template id, a template center data source, the generator
   * chain, a template DB manager and a share helper, and its activity injector receives seven
   * providers.
   */
  private final class TemplateEditPageComponentImpl implements TemplateEditPageComponent {
    private final TemplateEditPageModule templateEditPageModule;

    private final TemplateCenterDataSourceModule templateCenterDataSourceModule;

    private final ShareModule shareModule;

    private final TemplateLocalGeneratorModule templateLocalGeneratorModule;

    private Provider<Long> provideTemplateIdProvider;

    private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;

    private Provider<ITemplateCenterDataSource> iTemplateCenterDataSourceProvider;

    private Provider<TemplateFrameProcessor.ItemProcessFilter> itemProcessFilterProvider;

    private Provider<TemplateFrameProcessor> templateFrameProcessorProvider;

    private Provider<GifTemplateLocalGenerator> gifTemplateLocalGeneratorProvider;

    private Provider<JpegTemplateLocalGenerator> jpegTemplateLocalGeneratorProvider;

    private Provider<TemplateLocalGeneratorImpl> templateLocalGeneratorImplProvider;

    private Provider<ITemplateLocalGenerator> iTemplateLocalGeneratorProvider;

    private Provider<TemplateEditPagePresenter> templateEditPagePresenterProvider;

    private Provider<TemplateEditPageContract.Presenter> presenterProvider;

    private Provider<TemplateDBHelper> templateDBHelperProvider;

    private Provider<TemplateDBManager> templateDBManagerProvider;

    private Provider<IShare> iShareProvider;

    private MembersInjector<TemplateEditPageActivity> templateEditPageActivityInjector;

    private TemplateEditPageComponentImpl(
        TemplateEditPageModule templateEditPageModule,
        TemplateCenterDataSourceModule templateCenterDataSourceModule,
        ShareModule shareModule) {
      Preconditions.checkNotNull(templateEditPageModule);
      this.templateEditPageModule = templateEditPageModule;
      Preconditions.checkNotNull(templateCenterDataSourceModule);
      this.templateCenterDataSourceModule = templateCenterDataSourceModule;
      Preconditions.checkNotNull(shareModule);
      this.shareModule = shareModule;
      // TemplateLocalGeneratorModule is created here. The other three modules are caller-supplied
      // and null-checked.
      this.templateLocalGeneratorModule = new TemplateLocalGeneratorModule();
      initialize(templateEditPageModule, templateCenterDataSourceModule, shareModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TemplateEditPageModule templateEditPageModule,
        final TemplateCenterDataSourceModule templateCenterDataSourceModule,
        final ShareModule shareModule) {

      // The template id is a Long from the module. It is cached, so the presenter reads one value
      // per component.
      this.provideTemplateIdProvider =
          DoubleCheck.provider(
              TemplateEditPageModule_ProvideTemplateIdFactory.create(templateEditPageModule));
      // Cached data source; the edit page and the template center list do not share it.
      this.templateCenterDataSourceImplProvider =
          DoubleCheck.provider(
              TemplateCenterDataSourceImpl_Factory.create(
                  DaggerApplicationComponent.this.apiServiceProvider));
      this.iTemplateCenterDataSourceProvider =
          DoubleCheck.provider(
              TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory.create(
                  templateCenterDataSourceModule, templateCenterDataSourceImplProvider));
      // The filter here comes from TemplateEditPageModule's process-filter method, not from a
      // presenter module as in the other generator chains.
      this.itemProcessFilterProvider =
          DoubleCheck.provider(
              TemplateEditPageModule_ProvideProcessFilterFactory.create(templateEditPageModule));
      this.templateFrameProcessorProvider =
          TemplateFrameProcessor_Factory.create(
              ItemPositionParser_Factory.create(), itemProcessFilterProvider);
      this.gifTemplateLocalGeneratorProvider =
          GifTemplateLocalGenerator_Factory.create(
              DaggerApplicationComponent.this.downloadManagerProvider,
              templateFrameProcessorProvider,
              DaggerApplicationComponent.this.fileManagerProvider,
              DaggerApplicationComponent.this.applicationProvider,
              DaggerApplicationComponent.this.apiServiceProvider);
      this.jpegTemplateLocalGeneratorProvider =
          JpegTemplateLocalGenerator_Factory.create(
              templateFrameProcessorProvider, DaggerApplicationComponent.this.fileManagerProvider);
      this.templateLocalGeneratorImplProvider =
          TemplateLocalGeneratorImpl_Factory.create(
              gifTemplateLocalGeneratorProvider, jpegTemplateLocalGeneratorProvider);
      this.iTemplateLocalGeneratorProvider =
          TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory.create(
              templateLocalGeneratorModule, templateLocalGeneratorImplProvider);
      // Uncached concrete presenter, read once by the cached contract provider below.
      this.templateEditPagePresenterProvider =
          TemplateEditPagePresenter_Factory.create(
              MembersInjectors.<TemplateEditPagePresenter>noOp(),
              provideTemplateIdProvider,
              iTemplateCenterDataSourceProvider,
              iTemplateLocalGeneratorProvider,
              DaggerApplicationComponent.this.downloadManagerProvider,
              DaggerApplicationComponent.this.fileManagerProvider);
      this.presenterProvider =
          DoubleCheck.provider(
              TemplateEditPageModule_ProvidePresenterFactory.create(
                  templateEditPageModule, templateEditPagePresenterProvider));
      // The DB pair and the IShare are wired after the presenter because only the activity
      // injector uses them. They depend only on outer providers, so this order is not forced.
      this.templateDBHelperProvider =
          TemplateDBHelper_Factory.create(
              MembersInjectors.<TemplateDBHelper>noOp(),
              DaggerApplicationComponent.this.applicationProvider);
      this.templateDBManagerProvider =
          DoubleCheck.provider(
              TemplateDBManager_Factory.create(
                  templateDBHelperProvider, DaggerApplicationComponent.this.sqlBriteProvider));
      this.iShareProvider =
          DoubleCheck.provider(
              ShareModule_ProvideShareFactory.create(
                  shareModule, DaggerApplicationComponent.this.fileManagerProvider));
      // InterstitialAdManager_Factory.create() is passed bare, so each injection gets a new
      // InterstitialAdManager. The FileManager and KeyboardHeightCache are new each time as well.
      this.templateEditPageActivityInjector =
          TemplateEditPageActivity_MembersInjector.create(
              presenterProvider,
              templateDBManagerProvider,
              DaggerApplicationComponent.this.keyboardHeightCacheProvider,
              DaggerApplicationComponent.this.apiServiceProvider,
              InterstitialAdManager_Factory.create(),
              DaggerApplicationComponent.this.fileManagerProvider,
              iShareProvider);
    }

    @Override
    public void inject(TemplateEditPageActivity templateEditPageActivity) {
      templateEditPageActivityInjector.injectMembers(templateEditPageActivity);
    }
  }

  /**
   * Image crop. A cached File from the module and a cached Observable of ImageCropPresenter built
   * from it, a new FileManager and a photo file filter.
   */
  private final class ImageCropComponentImpl implements ImageCropComponent {
    private final ImageCropModule imageCropModule;

    private Provider<File> fileProvider;

    private Provider<Observable<ImageCropPresenter>> presenterProvider;

    private MembersInjector<ImageCropActivity> imageCropActivityInjector;

    private ImageCropComponentImpl(ImageCropModule imageCropModule) {
      Preconditions.checkNotNull(imageCropModule);
      this.imageCropModule = imageCropModule;
      initialize(imageCropModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageCropModule imageCropModule) {

      // The File is cached, so the presenter observable is built around one target file per
      // component.
      this.fileProvider = DoubleCheck.provider(ImageCropModule_ProvideTargetFactory.create(imageCropModule));
      this.presenterProvider =
          DoubleCheck.provider(
              ImageCropModule_ProvidePresenterFactory.create(
                  imageCropModule,
                  fileProvider,
                  DaggerApplicationComponent.this.fileManagerProvider,
                  SmearPhotoFileFilterImpl_Factory.create()));
      this.imageCropActivityInjector = ImageCropActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ImageCropActivity imageCropActivity) {
      imageCropActivityInjector.injectMembers(imageCropActivity);
    }
  }

  /**
   * Paste template screen. It repeats the smear-target wiring (filter, then target observable)
   * inside itself, then adds a cached board, template service, PastePicFactory and template id for
   * PasteTemplatePresenter, plus a PasteViewRender for drawing.
   */
  private final class PasteTemplateComponentImpl implements PasteTemplateComponent {
    private final PasteTemplateModule pasteTemplateModule;

    private final SmearTargetModule smearTargetModule;

    private final PasteTemplateViewModule pasteTemplateViewModule;

    private final ImagePasteInitLocationModule imagePasteInitLocationModule;

    private Provider<ISmearPhotoFileFilter> iSmearPhotoFileFilterProvider;

    private Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetProvider;

    private Provider<IPastePicBoard> iPastePicBoardProvider;

    private Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceImplProvider;

    private Provider<ITemplateCenterDataSource> iTemplateCenterDataSourceProvider;

    private Provider<PastePicFactory> pastePicFactoryProvider;

    private Provider<Long> provideTemplateIdProvider;

    private Provider<IImagePasteInitLocation> iImagePasteInitLocationProvider;

    private Provider<PasteTemplatePresenter> pasteTemplatePresenterProvider;

    private Provider<PasteTemplateContract.Presenter> presenterProvider;

    private Provider<PastePicBaseRender.IItemClick> iItemClickProvider;

    private Provider<PasteViewRender> pasteViewRenderProvider;

    private Provider<IPastePicRender> iPastePicRenderProvider;

    private MembersInjector<PasteTemplateActivity> pasteTemplateActivityInjector;

    private PasteTemplateComponentImpl(
        PasteTemplateModule pasteTemplateModule,
        SmearTargetModule smearTargetModule,
        PasteTemplateViewModule pasteTemplateViewModule) {
      Preconditions.checkNotNull(pasteTemplateModule);
      this.pasteTemplateModule = pasteTemplateModule;
      Preconditions.checkNotNull(smearTargetModule);
      this.smearTargetModule = smearTargetModule;
      Preconditions.checkNotNull(pasteTemplateViewModule);
      this.pasteTemplateViewModule = pasteTemplateViewModule;
      // Only the init-location module is created here. All three caller-supplied modules are
      // null-checked.
      this.imagePasteInitLocationModule = new ImagePasteInitLocationModule();
      initialize(pasteTemplateModule, smearTargetModule, pasteTemplateViewModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PasteTemplateModule pasteTemplateModule,
        final SmearTargetModule smearTargetModule,
        final PasteTemplateViewModule pasteTemplateViewModule) {

      // These two providers mirror SmearTargetComponentImpl's, built from the SmearTargetModule
      // given to this component. This target is not shared with any SmearTargetComponent.
      this.iSmearPhotoFileFilterProvider =
          DoubleCheck.provider(
              SmearTargetModule_ProvideSmearPhotoFileFilterFactory.create(
                  smearTargetModule, SmearPhotoFileFilterImpl_Factory.create()));
      this.targetProvider =
          DoubleCheck.provider(
              SmearTargetModule_ProvideTargetFactory.create(
                  smearTargetModule,
                  DaggerApplicationComponent.this.fileManagerProvider,
                  iSmearPhotoFileFilterProvider));
      // Cached board from PasteTemplateModule. The presenter, the render and TextEditFragment
      // share it.
      this.iPastePicBoardProvider =
          DoubleCheck.provider(
              PasteTemplateModule_ProvideTextBoardFactory.create(pasteTemplateModule));
      this.templateCenterDataSourceImplProvider =
          DoubleCheck.provider(
              TemplateCenterDataSourceImpl_Factory.create(
                  DaggerApplicationComponent.this.apiServiceProvider));
      // PasteTemplateModule's template-service method wraps the TemplateCenterDataSourceImpl
      // cached just above.
      this.iTemplateCenterDataSourceProvider =
          DoubleCheck.provider(
              PasteTemplateModule_ProvideTemplateServiceFactory.create(
                  pasteTemplateModule, templateCenterDataSourceImplProvider));
      this.pastePicFactoryProvider =
          DoubleCheck.provider(
              PasteTemplateModule_ProvidePastePicFactoryFactory.create(
                  pasteTemplateModule, DaggerApplicationComponent.this.applicationProvider));
      // The template id is a cached Long, as in the template edit page.
      this.provideTemplateIdProvider =
          DoubleCheck.provider(
              PasteTemplateModule_ProvideTemplateIdFactory.create(pasteTemplateModule));
      this.iImagePasteInitLocationProvider =
          ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory.create(
              imagePasteInitLocationModule,
              ImagePasteRandomInitLocation_Factory.getInstance());
      // Uncached. The cached contract provider reads it once, so one PasteTemplatePresenter is
      // built per component.
      this.pasteTemplatePresenterProvider =
          PasteTemplatePresenter_Factory.create(
              MembersInjectors.<PasteTemplatePresenter>noOp(),
              DaggerApplicationComponent.this.applicationProvider,
              targetProvider,
              iPastePicBoardProvider,
              iTemplateCenterDataSourceProvider,
              DaggerApplicationComponent.this.downloadManagerProvider,
              DaggerApplicationComponent.this.fileManagerProvider,
              pastePicFactoryProvider,
              provideTemplateIdProvider,
              iImagePasteInitLocationProvider);
      this.presenterProvider =
          DoubleCheck.provider(
              PasteTemplateModule_ProvidePresenterFactory.create(
                  pasteTemplateModule, pasteTemplatePresenterProvider));
      this.iItemClickProvider =
          DoubleCheck.provider(
              PasteTemplateViewModule_ProvideItemClickFactory.create(pasteTemplateViewModule));
      this.pasteViewRenderProvider =
          PasteViewRender_Factory.create(
              MembersInjectors.<PasteViewRender>noOp(),
              DaggerApplicationComponent.this.applicationProvider,
              iPastePicBoardProvider,
              iItemClickProvider);
      this.iPastePicRenderProvider =
          DoubleCheck.provider(
              PasteTemplateViewModule_ProvidePastePicRenderFactory.create(
                  pasteTemplateViewModule, pasteViewRenderProvider));
      // The activity receives the cached presenter, the cached render and the cached
      // PastePicFactory. Unlike FacePasteActivity, it shares the factory object with its
      // presenter.
      this.pasteTemplateActivityInjector =
          PasteTemplateActivity_MembersInjector.create(
              presenterProvider, iPastePicRenderProvider, pastePicFactoryProvider);
    }

    @Override
    public void inject(PasteTemplateActivity pasteTemplateActivity) {
      pasteTemplateActivityInjector.injectMembers(pasteTemplateActivity);
    }

    /**
     * New TextEditComponent per call, bound to this component's board.
     */
    @Override
    public TextEditComponent getTextEditComponent() {
      return new TextEditComponentImpl();
    }

    private final class TextEditComponentImpl implements TextEditComponent {
      private MembersInjector<TextEditFragment> textEditFragmentInjector;

      private TextEditComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.textEditFragmentInjector =
            TextEditFragment_MembersInjector.create(
                iPastePicBoardProvider,
                DaggerApplicationComponent.this.apiServiceProvider,
                DaggerApplicationComponent.this.keyboardHeightCacheProvider);
      }

      @Override
      public void inject(TextEditFragment textEditFragment) {
        textEditFragmentInjector.injectMembers(textEditFragment);
      }
    }
  }

  /**
   * About page. AboutUsActivity gets an uncached setting AppInfo built from the Application, plus
   * the app-wide ApiService.
   */
  private final class AboutUsComponentImpl implements AboutUsComponent {
    private final AboutUsModule aboutUsModule;

    /**
     * Fully qualified because com.torbelor.model.AppInfo is already imported under the short
     * name. The two are separate types, not the same binding.
     */
    private Provider<com.torbelor.model.setting.AppInfo> appInfoProvider;

    private MembersInjector<AboutUsActivity> aboutUsActivityInjector;

    private AboutUsComponentImpl(AboutUsModule aboutUsModule) {
      Preconditions.checkNotNull(aboutUsModule);
      this.aboutUsModule = aboutUsModule;
      initialize(aboutUsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutUsModule aboutUsModule) {

      this.appInfoProvider =
          com.torbelor.model.setting.AppInfo_Factory.create(
              DaggerApplicationComponent.this.applicationProvider);
      this.aboutUsActivityInjector =
          AboutUsActivity_MembersInjector.create(
              appInfoProvider, DaggerApplicationComponent.this.apiServiceProvider);
    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
      aboutUsActivityInjector.injectMembers(aboutUsActivity);
    }
  }

  /**
   * Discover list. A cached presenter is built from the ApiService, AppInfo and an uncached ad
   * loader. The fragment also receives the ApiService, MoneyPackageManager and ChatAdManager
   * directly.
   */
  private final class DiscoverListComponentImpl implements DiscoverListComponent {
    private final DiscoverTemplateModule discoverTemplateModule;

    private final AdsModule adsModule;

    private Provider<DiscoverTemplateContract.ILoadNativeAd> iLoadNativeAdProvider;

    private Provider<DiscoverTemplateContract.Presenter> presenterProvider;

    private MembersInjector<DiscoverListFragment> discoverListFragmentInjector;

    private DiscoverListComponentImpl(DiscoverTemplateModule discoverTemplateModule) {
      Preconditions.checkNotNull(discoverTemplateModule);
      this.discoverTemplateModule = discoverTemplateModule;
      this.adsModule = new AdsModule();
      initialize(discoverTemplateModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DiscoverTemplateModule discoverTemplateModule) {

      this.iLoadNativeAdProvider =
          AdsModule_ProvideLoadNativeAdFactory.create(
              adsModule, DaggerApplicationComponent.this.nativeAdManagerProvider);
      // Uses the app component's com.torbelor.model.AppInfo provider, which is unscoped.
      this.presenterProvider =
          DoubleCheck.provider(
              DiscoverTemplateModule_ProvideNewPresenterFactory.create(
                  discoverTemplateModule,
                  DaggerApplicationComponent.this.apiServiceProvider,
                  DaggerApplicationComponent.this.appInfoProvider,
                  iLoadNativeAdProvider));
      this.discoverListFragmentInjector =
          DiscoverListFragment_MembersInjector.create(
              presenterProvider,
              DaggerApplicationComponent.this.apiServiceProvider,
              DaggerApplicationComponent.this.moneyPackageManagerProvider,
              DaggerApplicationComponent.this.chatAdManagerProvider);
    }

    @Override
    public void inject(DiscoverListFragment discoverListFragment) {
      discoverListFragmentInjector.injectMembers(discoverListFragment);
    }
  }

  /**
   * Settings. An uncached SettingPresenter from the Application and ApiService, exposed through a
   * cached contract provider, plus the shared LoginManager.
   */
  private final class SettingComponentImpl implements SettingComponent {
    private final SettingModule settingModule;

    private Provider<SettingPresenter> settingPresenterProvider;

    private Provider<SettingContract.Presenter> presenterProvider;

    private MembersInjector<SettingActivity> settingActivityInjector;

    private SettingComponentImpl(SettingModule settingModule) {
      Preconditions.checkNotNull(settingModule);
      this.settingModule = settingModule;
      initialize(settingModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingModule settingModule) {

      // No members injector is passed to SettingPresenter_Factory, so the presenter is built from
      // its constructor arguments.
      this.settingPresenterProvider =
          SettingPresenter_Factory.create(
              DaggerApplicationComponent.this.applicationProvider,
              DaggerApplicationComponent.this.apiServiceProvider);
      this.presenterProvider =
          DoubleCheck.provider(
              SettingModule_ProvideSettingPresenterFactory.create(
                  settingModule, settingPresenterProvider));
      this.settingActivityInjector =
          SettingActivity_MembersInjector.create(
              presenterProvider, DaggerApplicationComponent.this.loginManagerProvider);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      settingActivityInjector.injectMembers(settingActivity);
    }
  }

  /**
   * Face morph. A cached HamProcessing, built by the module from the Application, feeds a
   * FaceMorphPresenter that the module exposes as a cached contract presenter.
   */
  private final class FaceMorphComponentImpl implements FaceMorphComponent {
    private final FaceMorphModule faceMorphModule;

    private Provider<HamProcessing> hamProcessingProvider;

    private Provider<FaceMorphPresenter> facePresenterProvider;

    private Provider<FaceMorphContract.Presenter> presenterProvider;

    private MembersInjector<FaceMorphSecondActivity> faceMorphSecondActivityInjector;

    private FaceMorphComponentImpl(FaceMorphModule faceMorphModule) {
      Preconditions.checkNotNull(faceMorphModule);
      this.faceMorphModule = faceMorphModule;
      initialize(faceMorphModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FaceMorphModule faceMorphModule) {

      this.hamProcessingProvider =
          DoubleCheck.provider(
              FaceMorphModule_ProvideHamProcessingFactory.create(
                  faceMorphModule, DaggerApplicationComponent.this.applicationProvider));
      // Uncached concrete presenter with a new FileManager, read once by the cached contract
      // provider.
      this.facePresenterProvider =
          FaceMorphPresenter_Factory.create(
              hamProcessingProvider, DaggerApplicationComponent.this.fileManagerProvider);
      this.presenterProvider =
          DoubleCheck.provider(
              FaceMorphModule_ProvidePresenterFactory.create(faceMorphModule, facePresenterProvider));
      this.faceMorphSecondActivityInjector =
          FaceMorphSecondActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(FaceMorphSecondActivity faceMorphSecondActivity) {
      faceMorphSecondActivityInjector.injectMembers(faceMorphSecondActivity);
    }
  }

  /**
   * Reward screen. This is the only presenter factory in this class given a real members injector.
   * Each RewardPresenter gets the ApiService and Application through field injection after
   * construction.
   */
  private final class RewardComponentImpl implements RewardComponent {
    private final RewardModule rewardModule;

    private MembersInjector<RewardPresenter> rewardPresenterMembersInjector;

    private Provider<Integer> provideTemplateIdProvider;

    private Provider<RewardPresenter> rewardPresenterProvider;

    private Provider<RewardContract.Presenter> presenterProvider;

    private MembersInjector<RewardActivity> rewardActivityInjector;

    private RewardComponentImpl(RewardModule rewardModule) {
      Preconditions.checkNotNull(rewardModule);
      this.rewardModule = rewardModule;
      initialize(rewardModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RewardModule rewardModule) {

      // Must be assigned before rewardPresenterProvider, which passes it to
      // RewardPresenter_Factory.
      this.rewardPresenterMembersInjector =
          RewardPresenter_MembersInjector.create(
              DaggerApplicationComponent.this.apiServiceProvider,
              DaggerApplicationComponent.this.applicationProvider);
      // The template id here is an uncached Integer, unlike the cached Long ids of the template
      // edit and paste template components. It is read when the presenter is built.
      this.provideTemplateIdProvider =
          RewardModule_ProvideTemplateIdFactory.create(rewardModule);
      this.rewardPresenterProvider =
          RewardPresenter_Factory.create(rewardPresenterMembersInjector, provideTemplateIdProvider);
      // Caching sits on the contract provider. So one RewardPresenter, with one ApiService and
      // Application injected into it, is built per component.
      this.presenterProvider =
          DoubleCheck.provider(
              RewardModule_ProvidePresenterFactory.create(rewardModule, rewardPresenterProvider));
      this.rewardActivityInjector = RewardActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RewardActivity rewardActivity) {
      rewardActivityInjector.injectMembers(rewardActivity);
    }
  }

  /**
   * Template search. A cached presenter is built from the ApiService, AppInfo, an ad loader and a
   * SearchHistoryManager. The fragment also gets the shared ChatAdManager.
   */
  private final class SearchTemplateComponentImpl implements SearchTemplateComponent {
    private final SearchTemplateModule searchTemplateModule;

    private final AdsModule adsModule;

    private Provider<DiscoverTemplateContract.ILoadNativeAd> iLoadNativeAdProvider;

    private Provider<SearchHistoryManager> searchHistoryManagerProvider;

    private Provider<SearchTemplateContract.Presenter> presenterProvider;

    private MembersInjector<SearchFragment> searchFragmentInjector;

    private SearchTemplateComponentImpl(SearchTemplateModule searchTemplateModule) {
      Preconditions.checkNotNull(searchTemplateModule);
      this.searchTemplateModule = searchTemplateModule;
      this.adsModule = new AdsModule();
      initialize(searchTemplateModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchTemplateModule searchTemplateModule) {

      this.iLoadNativeAdProvider =
          AdsModule_ProvideLoadNativeAdFactory.create(
              adsModule, DaggerApplicationComponent.this.nativeAdManagerProvider);
      // Uncached, but only the cached presenter reads it, so one SearchHistoryManager is built per
      // component.
      this.searchHistoryManagerProvider =
          SearchHistoryManager_Factory.create(DaggerApplicationComponent.this.applicationProvider);
      this.presenterProvider =
          DoubleCheck.provider(
              SearchTemplateModule_ProvidePresenterFactory.create(
                  searchTemplateModule,
                  DaggerApplicationComponent.this.apiServiceProvider,
                  DaggerApplicationComponent.this.appInfoProvider,
                  iLoadNativeAdProvider,
                  searchHistoryManagerProvider));
      // SearchFragment receives the cached presenter and the app-wide ChatAdManager.
      this.searchFragmentInjector =
          SearchFragment_MembersInjector.create(
              presenterProvider, DaggerApplicationComponent.this.chatAdManagerProvider);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      searchFragmentInjector.injectMembers(searchFragment);
    }
  }
}
