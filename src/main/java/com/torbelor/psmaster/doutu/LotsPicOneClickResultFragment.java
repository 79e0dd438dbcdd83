/*
 * Shows the generated pictures in a three-column grid and opens a preview or a detail screen for
 * them. The presenter drives it: setItemCount fills the list with blank item view models,
 * showResult hands each rendered picture to the first slot that accepts it, and isPositionLoaded
 * tells the presenter whether a slot has been scrolled into view. Every scroll calls checkJob so
 * loading resumes when new slots appear, and destroying the fragment stops the presenter. The
 * presenter must be set through setPresenter before the view is created, because onViewCreated
 * starts it.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torbelor.psmaster.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LotsPicOneClickResultFragment extends UmengBaseFragment
        implements LotsPicOneClickResultContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private JalvitiaRecyclerViewAdapter adapter;
    /**
     * Backing list handed to the adapter; its order is the grid order, which openPreview relies
     * on.
     */
    private List<LotsPicItemViewModel> items = new ArrayList<>();
    private LotsPicOneClickResultContract.Presenter presenter;
    private PicPreviewFragment previewFragment;
    /**
     * Created in onCreate, so it posts to the thread that created the fragment.
     */
    private Handler handler;
    private int screenWidth;
    private int itemWidth;

    /**
     * Three columns share the screen width minus 54dp, which is two 13dp outer edges plus two 14dp
     * gaps. For a 1080px screen at density 3, 54dp is 162px and each item is (1080 - 162) / 3 =
     * 306px wide.
     */
    private void computeItemWidth() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = DisplayUtil.getScreenWidth(display);
        itemWidth = (screenWidth - DisplayUtil.dpToPx(54, context)) / 3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        // Stops the presenter so its pending loads are cancelled and its temporary render files
        // are deleted.
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the item decoration and setItemCount read itemWidth and screenWidth.
        computeItemWidth();
        previewFragment = new PicPreviewFragmentBuilder(StatisticService.PreviewFrom.lotsPic)
                .setNeedWhiteBg(true)
                .build();
        // The preview sits in the activity's preview_container, so it is added through the
        // activity's fragment manager.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.preview_container, previewFragment)
                .commit();
        previewFragment.setOnSaveClickListener(new PicPreviewFragment.OnSaveClickListener() {
        });
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built in initContent and must already exist here.
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll may reveal unloaded slots, so the presenter checks again whether the
                // next template can be rendered.
                presenter.checkJob();
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the grid hides the preview; returning false lets the grid still
                // scroll and handle clicks.
                previewFragment.hidePreview();

                return false;
            }
        });

        // 添加gridView边距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams params =
                        (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Full-width items spanning all three columns get no offsets.
                if (params.getSpanSize() == 3){
                    return;
                }
                int spanIndex = params.getSpanIndex();
                int edge = DisplayUtil.dpToPx(13, context);
                int horizontalSpeace = DisplayUtil.dpToPx(14, context);
                // Each grid cell is screenWidth / 3 wide, so the left offset shifts items to leave
                // even gaps. With a 1080px screen, 39px edge, 42px gap and 306px items, the factor
                // is 306 + 42 - 360 = -12, giving left offsets of 39, 27 and 15; the items start
                // at 39, 387 and 735 and end 39px from the right edge.
                outRect.left = edge +
                        (itemWidth + horizontalSpeace - screenWidth / 3) * spanIndex;
                // Only the first row, positions 0 to 2, gets top padding; every item gets the same
                // bottom padding, which forms the row gap.
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = DisplayUtil.dpToPx(14, context);
                }
                outRect.bottom = DisplayUtil.dpToPx(14, context);
            }
        });

        // Starts loading only after the grid, adapter and decoration are ready.
        presenter.start();
    }

    @Override
    public void toTop() {
        recyclerView.scrollToPosition(0);
        previewFragment.hidePreview();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_lots_pic_result, parent);
        // Builds the adapter over the shared items list with a single view type bound through
        // item_lots_pic_template.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(items, inflater)
                .addType(R.id.lots_pic_item_vm, R.layout.item_lots_pic_template,
                        166)
                .build();
    }

    @Override
    public void showError(Throwable e) {
        // Posted through the handler so the toast runs on the fragment's creation thread, whatever
        // thread reports the error.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast("出错了");
            }
        });
    }

    @Override
    public void setItemCount(int count) {
        // Replaces every slot with a blank view model sized to itemWidth; each later showResult
        // fills one of them.
        items.clear();
        for (int i = 0; i < count; i++) {
            items.add(new LotsPicItemViewModel(itemWidth, getActivity(), presenter, this));
        }
        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isPositionLoaded(int position) {
        // True when the position is at or before the last visible item, so slots already scrolled
        // past also count as loaded. With positions 0 to 8 visible, 5 gives true and 9 gives
        // false.
        return layoutManager.findLastVisibleItemPosition() >= position;
    }

    @Override
    public void showResult(LotsPicResultPicModel model) {
        // The picture goes to the first item whose assignPic returns true; later items are not
        // offered it.
        for (LotsPicItemViewModel itemViewModel : items) {
            if (itemViewModel.assignPic(model)) {
                break;
            }
        }
    }

    @Override
    public void showEmotion(Emotion emotion) {
        previewFragment.showEmotion(emotion);
        StatisticService.sendTemplateClickRandom(context, emotion.getTemplateId());
    }

    @Override
    public void openPreview(LotsPicItemViewModel viewModel, LotsPicResultPicModel pic) {
        // Collects a detail entry for each rendered picture in grid order, stopping at the first
        // item with no picture, and opens the detail screen at the tapped item's place in that
        // list.
        ArrayList<ImageDetail> imageDetails = new ArrayList<>();
        int index = items.indexOf(viewModel);
        User user = UserRepositoryFactory.getInstance(context).getUser();

        for (LotsPicItemViewModel item : items) {
            LotsPicResultPicModel picModel = item.getPic();
            if (picModel == null) {
                break;
            }

            try {
                Emotion emotion = presenter.toEmotion(picModel);
                ImageDetail imageDetail = ImageDetail.create(User2.create(
                        user.getUserId(), user.getName(), null),
                        emotion.getUrl().toString(),
                        Source.create(SourceType.UNKNOWN, ""));
                imageDetails.add(imageDetail);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed conversion is left out of the list, so the start index moves back by
                // one for each failure before the tapped item. With the tapped item at 4 and item
                // 1 failing, the detail screen opens at 3.
                if (items.indexOf(item) < items.indexOf(viewModel)) {
                    index--;
                }
            }
        }

        // Clamps the index to the last collected entry, for example when the tapped item comes
        // after the first empty slot.
        if (index >= imageDetails.size()) {
            index = imageDetails.size() - 1;
        }
        startActivity(EmotionDetailActivity.createIntent(context, imageDetails, index));
    }

    public void setPresenter(LotsPicOneClickResultContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
