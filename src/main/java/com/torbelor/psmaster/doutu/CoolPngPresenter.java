/*
 * Drives the template screen between the repository, the view and CoolPngHelper. start fetches the
 * template off the main thread and hands title, inputs and preview to the view; makePng refuses to
 * run until the view has called unsubscribe, which sets previewReady, then composes the PNG on an
 * io thread and reports back on the main thread. The fetch is tracked in a composite and the make
 * in its own field, and stop cancels both.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class CoolPngPresenter implements CoolPngContract.Presenter {
    /**
     * In RxJava 1, once this composite is unsubscribed any later add is unsubscribed at once, so
     * calling start after stop has no visible effect.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CoolPngContract.View view;
    private final CoolPngRepository repository;
    private final long templateId;
    private Subscription makeSubscription;
    /**
     * Set from the fetched template before showPreview, and read by the make job to find the
     * cached template image.
     */
    private String picUrl;
    private boolean previewReady;

    CoolPngPresenter(CoolPngContract.View view,
                     long templateId,
                     CoolPngRepository repository) {
        this.view = view;
        // Registers itself on the view at construction, so the view has a presenter before
        // onViewCreated calls start.
        this.view.setPresenter(this);
        this.templateId = templateId;
        this.repository = repository;
    }

    @Override
    public void loadTemplate() {
        // Only cancels a running make; the view calls this when its loading dialog is dismissed.
        SubscriptionUtil.safeUnsubscribe(makeSubscription);
    }

    @Override
    public void unsubscribe() {
        // Sets the flag checkInputs needs; the view calls this once the preview image has been
        // set.
        previewReady = true;
    }

    @Override
    public void stop() {
        subscriptions.unsubscribe();
        SubscriptionUtil.safeUnsubscribe(makeSubscription);
    }

    @Override
    public long getTemplateId() {
        return templateId;
    }

    @Override
    public void start() {
        Subscription subscription =
                repository.fetchTemplate(templateId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<CoolPngRjo>() {
                            @Override
                            public void call(CoolPngRjo rjo) {
                                view.setTitle(rjo.getTitle());
                                view.showInputs(rjo.getFrames());
                                // picUrl is stored before showPreview, so it is in place by the
                                // time the preview callback allows a make.
                                picUrl = rjo.getPic();
                                view.showPreview(Uri.parse(picUrl));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showError(throwable);
                            }
                        });
        subscriptions.add(subscription);
    }

    private boolean checkInputs(List<InputModel> inputModels) {
        // An empty list and a failed validate both return without any toast from here; only the
        // preview check shows one.
        if (inputModels.isEmpty()) {
            return false;
        }

        for (InputModel model : inputModels) {
            if (!model.validate()) {
                return false;
            }
        }

        if (!previewReady) {
            view.showToast(R.string.input_gif_downloading);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void makePng(final List<InputModel> inputModels) {
        if (!checkInputs(inputModels)) {
            return;
        }

        final File workDir = repository.getWorkDir();
        // Both operands are long, so they are added before the empty string turns the sum into a
        // String: id 7 at 1000 ms gives "1007", which is then hashed for the file name.
        String timeStamp = templateId + System.currentTimeMillis() + "";
        String fileName = StringUtils.md5(timeStamp);
        final String outPath = new File(workDir, fileName + ".png").getAbsolutePath();
        view.setLoadingVisible(true);
        makeSubscription =
                Single.fromCallable(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        int status = CoolPngHelper.composeAndSave(picUrl, inputModels, outPath);
                        return status;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer status) {
                                view.hideLoading();
                                // Order matters: showResult stores the id that openResult reads.
                                // The copy to the output dir is optional, and a failed copy is
                                // only logged, so openResult still runs.
                                if (status == 0) {
                                    File file = new File(outPath);
                                    view.showResult(file);
                                    File dir = repository.getOutputDir();
                                    if (dir != null) {
                                        dir = new File(dir, file.getName());
                                        try {
                                            ArchiveUtils.copyFile(file, dir);
                                            view.scanFile(dir);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    view.openResult(file);
                                } else {
                                    view.showToast(R.string.make_failed);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.hideLoading();
                                view.showToast(R.string.make_failed);
                                throwable.printStackTrace();
                            }
                        });
    }
}
