/*
 * Drives the local face template screen: it pages template lists from the server, builds two
 * parallel sets of list items for each page, and turns a chosen template into a generated file.
 * Pages come from ITemplateService with a cursor taken from each response. They arrive on the main
 * thread, where both item lists and their id maps grow together. Selecting a template either
 * reuses a cached result or downloads the template, waits for the download to end, and passes it
 * to the local generator. attachView must be called before start, because start and every later
 * callback use the attached view.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.R;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.template.network.TemplateResponse;
import com.torbelor.model.template.network.TemplateWithThumb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class LocalFaceTemplatePresenter extends BasePresenter<LocalFaceTemplateContract.View> implements
		LocalFaceTemplateContract.Presenter, LocalFaceTemplateItemViewModel.ITemplateCallback {
	/**
	 * Cache file results.
	 */
	private Map<Long, JalvitiaFile> fileCache = new HashMap<>();
	/**
	 * These items are sized by setSize and are paired with itemsById. Both maps are keyed by the
	 * template's duration() value, so two templates with equal values share one entry and the
	 * later put wins.
	 */
	private List<LocalFaceTemplateItemViewModel> items = new ArrayList<>();
	private Map<Long, LocalFaceTemplateItemViewModel> itemsById = new HashMap<>();
	private final Application application;
	private final File cacheDir;
	private final ITemplateLocalGenerator localGenerator;
	private final ApiService apiService;
	private final IJalvitiaDownloadManager downloadManager;
	private final FileManager fileManager;
	/**
	 * currentFile and currentTemplate are set together when a result is shown, and confirm passes
	 * them to the view.
	 */
	private JalvitiaFile currentFile;
	private LocalFaceTemplateContract.View templateView;
	/**
	 * The cursor is null on the first request. It is replaced with getLastId() from each
	 * successful response and left unchanged on failure.
	 */
	private Long nextCursor = null;
	private boolean firstLoad = true;
	/**
	 * hasMore starts false, so loadMore does nothing until a non-empty page has arrived. loading
	 * blocks overlapping requests.
	 */
	private boolean hasMore = false;
	private boolean loading = false;
	private Template currentTemplate;

	public LocalFaceTemplatePresenter(Application application, File cacheDir,
	                                  ITemplateLocalGenerator localGenerator,
	                                  ApiService apiService, IJalvitiaDownloadManager downloadManager,
	                                  FileManager fileManager) {
		this.application = application;
		this.cacheDir = cacheDir;
		this.localGenerator = localGenerator;
		this.apiService = apiService;
		this.downloadManager = downloadManager;
		this.fileManager = fileManager;
	}

	/**
	 * 获取模板列表 <br/>
	 * Fetch templates
	 */
	private Observable<List<TemplateWithThumb>> fetchTemplates() {
		ITemplateService templateService = apiService.createService(ITemplateService.class);
		return templateService.getTemplates(nextCursor)
				.flatMap(new Func1<TemplateResponse, Observable<List<TemplateWithThumb>>>() {
					@Override
					public Observable<List<TemplateWithThumb>> call(TemplateResponse templateResponse) {
						// A failed response becomes a JalvitiaServerError and ends up in the error
						// handler of loadTemplates, which leaves the cursor unchanged.
						if (templateResponse.getRt()) {
							nextCursor = templateResponse.getLastId();
							return Observable.just(templateResponse.getTemplates());
						} else {
							return Observable.error(new JalvitiaServerError(templateResponse.message()));
						}
					}
				});
	}

	/**
	 * A second item set is built from the same templates and uses itemCallback, whose size comes
	 * from a dimension resource rather than from setSize.
	 */
	private List<LocalFaceTemplateItemViewModel> altItems = new ArrayList<>();
	private Map<Long, LocalFaceTemplateItemViewModel> altItemsById = new HashMap<>();

	@Override
	public JalvitiaSize getSize(){
		// Returns null until setSize has been called. The main items read it for their thumbnail
		// width and height.
		return this.size;
	}

	@Override
	public void confirm() {
		// Does nothing until a result exists. While a new download is in flight, this still shows
		// the previous template's result, because currentFile changes only when generation
		// finishes.
		if(this.currentFile != null) {
			this.templateView.showTemplate(this.currentFile, this.currentTemplate);
		}
	}

	private JalvitiaSize size;

	@Override
	public void setSize(JalvitiaSize size) {
		this.size = size;
	}

	/**
	 * loading stays true until either handler runs. An error leaves hasMore and the cursor as they
	 * were, so if hasMore was true, a later loadMore asks for the same cursor again.
	 */
	private void loadTemplates() {
		loading = true;
		this.addSubscription(
				fetchTemplates()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action1<List<TemplateWithThumb>>() {
							@Override
							public void call(List<TemplateWithThumb> templateWithThumbs) {
								templateView.hideLoading();

								// A null or empty page sets hasMore to false and stops paging,
								// while any non-empty page sets it true. For example, pages of 10,
								// 10 and then 0 items take three requests.
								if (templateWithThumbs != null
										&& templateWithThumbs.size() > 0) {
									for (TemplateWithThumb tt : templateWithThumbs) {
										LocalFaceTemplateItemViewModel model = new LocalFaceTemplateItemViewModel(
												tt.getTemplate(), tt.getThumb(), LocalFaceTemplatePresenter.this);
										items.add(model);
										itemsById.put(tt.getTemplate().duration(), model);
										LocalFaceTemplateItemViewModel model1 = new LocalFaceTemplateItemViewModel(
												tt.getTemplate(), tt.getThumb(), itemCallback);
										altItems.add(model1);
										altItemsById.put(tt.getTemplate().duration(), model1);
									}

									// Passes the whole accumulated lists, not just this page.
									// After two pages of 10, the view gets 20 items in each list.
									templateView.showTemplateList(items, altItems);

									// Runs only for the first non-empty page and selects its first
									// template as if it had been clicked.
									if (firstLoad) {
										firstLoad = false;
										// Select the first item by default.
										onTemplateSelected(templateWithThumbs.get(0).getTemplate());
									}
									hasMore = true;
								} else {
									hasMore = false;
								}

								loading = false;
							}
						}, new Action1<Throwable>() {
							@Override
							public void call(Throwable e) {
								Logger.t("LocalFaceTemplatePresenter").e(e, "");
								templateView.hideLoading();
								templateView.showError(e);

								loading = false;
							}
						})
		);
	}

	@Override
	public void loadMore() {
		if (hasMore && !loading) {
			loadTemplates();
		}
	}

	@Override
	public void attachView(LocalFaceTemplateContract.View gifTemplateView) {
		this.templateView = gifTemplateView;
	}

	@Override
	public void start() {
		templateView.showLoading(false);
		loadTemplates();
	}

	/**
	 * Callback for altItems. It forwards selection to the presenter, so both item sets share one
	 * selection path.
	 */
	private final LocalFaceTemplateItemViewModel.ITemplateCallback itemCallback = new LocalFaceTemplateItemViewModel.ITemplateCallback(){

		@Override
		public void onTemplateSelected(Template template) {
			LocalFaceTemplatePresenter.this.onTemplateSelected(template);
		}

		@Override
		public JalvitiaSize getSize(){
			// Square size from the more_template_item_size dimension; for example, 80 px gives 80
			// x 80. A new JalvitiaSize is built on each call.
			int size = LocalFaceTemplatePresenter.this.application.getResources().getDimensionPixelSize(
					R.dimen.more_template_item_size);
			return new JalvitiaSize(size, size);
		}
	};

	@Override
	public void onTemplateSelected(final Template template) {
		itemsById.get(template.duration()).setSelected(true);
		altItemsById.get(template.duration()).setSelected(true);
		// Results are cached by duration(). A hit shows the file at once, with no loading
		// indicator and no new download.
		if(fileCache.containsKey(template.duration())) {
			LocalFaceTemplatePresenter.this.currentFile = fileCache.get(template.duration());
			this.currentTemplate = template;
			templateView.showFile(LocalFaceTemplatePresenter.this.currentFile);
			return;
		}

		templateView.showLoading(false);
		// The template's title() serves both as the download URL and as the key for the local
		// download file. The same value is used below to observe the task.
		downloadManager.insertTask(template.title(), WebFilePriority.HIGH, fileManager.getDownloadFile(template.title()), null, null, null);
		addSubscription(
				downloadManager.observeTaskByUrl(template.title())
						.onBackpressureBuffer()
						.filter(new Func1<JalvitiaDownloadTask, Boolean>() {
							@Override
							public Boolean call(JalvitiaDownloadTask task) {
								// Only finished or failed downloads go on; a failed one ends in
								// the error handler.
								return task.getStatus() == WebFileStatus.DONE
										|| task.getStatus() == WebFileStatus.FAILED;
							}
						})
						.takeUntil(new Func1<JalvitiaDownloadTask, Boolean>() {
							@Override
							public Boolean call(JalvitiaDownloadTask jalvitiaDownloadTask) {
								// Always returning true makes the stream complete after the first
								// task that passes the filter, so only one DONE or FAILED update
								// is handled.
								return true;
							}
						})
						.flatMap(new Func1<JalvitiaDownloadTask, Observable<JalvitiaFile>>() {
							@Override
							public Observable<JalvitiaFile> call(JalvitiaDownloadTask task) {
								if (task.getStatus() == WebFileStatus.FAILED) {
									return Observable.error(new RuntimeException(task.message()));
								}
								Bitmap mask = BitmapFactory.decodeFile(cacheDir.getAbsolutePath());
								return localGenerator.generate(template, new File(task.getFilePath()),
										mask);
							}
						})
						.subscribeOn(Schedulers.computation())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								new Action1<JalvitiaFile>() {
									@Override
									public void call(JalvitiaFile file) {
										// The cache is filled only on success. An error leaves the
										// cache, currentFile and currentTemplate untouched, so
										// selecting the template again retries the download.
										fileCache.put(template.duration(), file);

										currentFile = file;
										currentTemplate = template;
										templateView.hideLoading();

										templateView.showFile(file);
									}
								},
								new Action1<Throwable>() {
									@Override
									public void call(Throwable e) {
										Logger.t("LocalFaceTemplatePresenter").e(e, "");
										templateView.hideLoading();

										templateView.showError(e);
									}
								}
						)
		);
	}
}
