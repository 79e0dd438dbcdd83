/*
 * Shows the target image to be smeared, with back, reset and save controls, and opens a result
 * screen once saving succeeds. onCreate builds a SmearPhotoPresenter, restores the image path, and
 * calls loadTarget, which injects the target observable and file manager from the shared smear
 * target component, creating that component from the image path when none exists. The emitted
 * target goes to the presenter, which resets the zoom through onTargetSet and loads the bitmap
 * cache for showCache. releaseResources clears the shared component so later screens start fresh.
 */
package com.torbelor.psmaster.smearphoto;

import activitystarter.ActivityStarter;
import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmearPhotoActivity extends BaseNoFragmentActivity implements SmearPhotoContract.View<BitmapCacheFileTarget.BitmapCache> {
    private SmearPhotoContract.Presenter presenter;
    @Inject
    Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable;
    /**
     * Set in onCreate before loadTarget; true means the shared component must be built from
     * targetImagePath instead of reused.
     */
    boolean componentMissing;
    @Arg
    String targetImagePath;
    @Bind(R.id.target)
    ImageView targetView;
    @Bind(R.id.zoomableFrameLayout)
    ZoomableFrameLayout zoomableFrameLayout;
    @Inject
    FileManager fileManager;

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_smear_photo, container, true);
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initFeatures() {

    }

    private void restoreImagePath(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Uses the same key that onSaveInstanceState writes.
            targetImagePath = savedInstanceState.getString("initImagePath");
        }
    }
    private void loadTarget() {
        presenter.dismissLoading();
        // defer runs the injection only when subscribed, so with subscribeOn below, component
        // creation and injection happen on the io scheduler.
        addSubscription(Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                if (componentMissing) {
                    ComponentManager componentManager = ComponentManager.getInstance();
                    // Any leftover component is cleared before a new one is created from the image
                    // path.
                    componentManager.clearSmearTargetComponent();
                    componentManager.createSmearTargetComponent(targetImagePath).inject(SmearPhotoActivity.this);
                } else {
                    ComponentManager.getInstance().getSmearTargetComponent().inject(SmearPhotoActivity.this);
                }
                return Observable.just((Void) null);
            }
        }).flatMap(new Func1<Void, Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>>() {
            @Override
            public Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> call(Void aVoid) {
                // targetObservable is assigned only by the injection in the defer step, so it must
                // be read here, after that step, not when the chain is built.
                return targetObservable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ITarget<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public void call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        // Runs on the main thread; setTarget resets the zoom and starts loading
                        // the cache.
                        presenter.setTarget(target);
                        presenter.setFileManager(fileManager);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(SmearPhotoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onTargetSet() {
        zoomableFrameLayout.reset();
    }

    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    @Override
    public void showCache(BitmapCacheFileTarget.BitmapCache bitmapCache) {
        bitmapCache.display(targetView);
    }

    @Override
    public void showResult(JalvitiaFile file) {
        openResult(file);
    }

    public void openResult(JalvitiaFile smearFile) {
        // Request code 2 is the one onActivityResult checks.
        startActivityForResult(new ResultActivityIntentBuilder(smearFile).createIntent(this), 2);
    }

    @Override
    protected void releaseResources() {
        ComponentManager componentManager = ComponentManager.getInstance();
        componentManager.clearSmearTargetComponent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            // Only a successful result is passed up and closes this screen; any other result
            // leaves the user here.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Arguments are filled before super.onCreate, and restoreImagePath then replaces
        // targetImagePath from saved state when there is one.
        ActivityStarter.fill(this);
        super.onCreate(savedInstanceState);
        presenter = new SmearPhotoPresenter(this);
        restoreImagePath(savedInstanceState);
        // Must be read before loadTarget, which decides from it whether to create or reuse the
        // component.
        componentMissing = ComponentManager.getInstance().getSmearTargetComponent() == null;
        loadTarget();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the target is usually not set yet, so this does nothing; later
        // resumes reload the cache.
        presenter.loadTarget();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("initImagePath", targetImagePath);
    }

    @Override
    public void setPresenter(SmearPhotoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.reset)
    public void resetClick() {
        presenter.reset();
    }

    @OnClick(R.id.save)
    public void saveClick() {
        presenter.save();
    }
}
