/*
 * Lets the user pick one of four image filters and apply it, with the presenter doing the work and
 * pushing results back through showFilter. onCreate builds the ViewModel, injects the presenter
 * through a filter component created from the smear-target component, and attaches the view.
 * onViewCreated starts the presenter, and onDestroy unsubscribes it. The ViewModel exposes the
 * cache and a border per filter, highlighting the selected type.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.imagefilter.ImageFilterType;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.FragmentImageFilterBinding;

import javax.inject.Inject;

public class ImageFilterFragment extends BaseFragment
        implements ImageFilterContract.View<BitmapCacheFileTarget.BitmapCache> {

    @Inject
    ImageFilterContract.Presenter presenter;

    private ViewModel viewModel;

    @Override
    public void closeView() {
        // Closing ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel must exist before initContent binds it, so it is created before injection
        // and attachment.
        viewModel = new ViewModel();

        ComponentManager.getInstance()
                .createImageFilterPicBoardComponent(
                    ComponentManager.getInstance().getSmearTargetComponent()
                )
                .inject(this);

        // The presenter is attached only after injection has filled it.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter starts only once the view exists, so its first showFilter finds the
        // binding in place.
        presenter.start();
    }

    @Override
    protected void initContent(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable
            Bundle savedInstanceState) {
        FragmentImageFilterBinding binding = FragmentImageFilterBinding.inflate(inflater, root,
                true);

        binding.setViewModel(viewModel);

    }

    @Override
    public void showFilter(BitmapCacheFileTarget.BitmapCache cache,
                           ImageFilterType type) {
        // The cache is set before the type, so each notification fires with its own value already
        // stored.
        viewModel.setCache(cache);
        viewModel.setFilterType(type);
    }

    public class ViewModel extends BaseObservable {
        private BitmapCacheFileTarget.BitmapCache cache;
        private ImageFilterType filterType;

        public void setFilterType(ImageFilterType filterType) {
            this.filterType = filterType;
            // All four borders are notified because the previously selected one must revert to the
            // normal drawable.
            notifyPropertyChanged(BR.originBorder);
            notifyPropertyChanged(BR.greenMultiplyBorder);
            notifyPropertyChanged(BR.timeFliesBorder);
            notifyPropertyChanged(BR.threeDBorder);
        }

        public void onCloseClick(View view) {
            // Routes the close button through closeView, which finishes the host activity.
            closeView();
        }

        public void onGreenMultiplyClick(View view) {
            presenter.setFilter(ImageFilterType.GREEN_MULTIPLY);
        }

        public void onOriginClick(View view) {
            presenter.setFilter(ImageFilterType.ORIGIN);
        }

        public void onThreeDClick(View view) {
            presenter.setFilter(ImageFilterType.THREE_D);
        }

        public void onTimeFliesClick(View view) {
            presenter.setFilter(ImageFilterType.TIME_FLIES);
        }

        // Falls back to a transparent 1x1 bitmap until a cache is set.
        @Bindable
        public BitmapCacheFileTarget.BitmapCache getCache() {
            if(cache != null) {
                return cache;
            }

            // While cache is null, every call allocates a fresh transparent bitmap; eraseColor(0)
            // clears all channels, alpha included.
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0);

            return new BitmapCacheFileTarget.BitmapCache(new Bitmap[] {bitmap});
        }

        public void setCache(BitmapCacheFileTarget.BitmapCache cache) {
            this.cache = cache;
            notifyPropertyChanged(BR.cache);
        }

        @Bindable
        public int getOriginBorder() {
            // Each border getter returns the selected drawable only for its own type, so a null
            // filterType leaves all four normal.
            return filterType == ImageFilterType.ORIGIN ? R.drawable.border_selected : R.drawable.border_normal;
        }

        @Bindable
        public int getTimeFliesBorder() {
            return filterType == ImageFilterType.TIME_FLIES ? R.drawable.border_selected : R.drawable.border_normal;
        }

        @Bindable
        public int getGreenMultiplyBorder() {
            return filterType == ImageFilterType.GREEN_MULTIPLY ? R.drawable.border_selected : R.drawable.border_normal;
        }

        @Bindable
        public int getThreeDBorder() {
            return filterType == ImageFilterType.THREE_D
                    ? R.drawable.border_selected
                    : R.drawable.border_normal;
        }

        public void onApplyClick(View view) {
            // Applying is left wholly to the presenter; the fragment closes only if closeView is
            // called.
            presenter.apply();
        }
    }
}
