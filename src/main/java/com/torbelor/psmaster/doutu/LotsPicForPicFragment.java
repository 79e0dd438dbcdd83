/*
 * Runs the grid in which the user picks generated pictures. The activity hands in a presenter
 * through setPresenter. onViewCreated lays out a three-column grid, shows how many pictures were
 * chosen before, and starts the presenter. The presenter calls back setItemCount to create
 * placeholder cells and showResult to fill them in order. Each cell reports clicks through
 * canSelectMore and onSelectionChanged, and the count travels to the activity as EventBus events.
 * The FinishSelectPic event turns the selection into the activity's result and closes it.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torbelor.psmaster.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotsPicForPicFragment extends UmengBaseFragment implements LotsPicOneClickResultContract.View, LotsPicForPickItemViewModel.CheckSelectedNum {

  PickImageManager pickImageManager;
  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;
  private JalvitiaRecyclerViewAdapter adapter;
  private int itemWidth;
  private int screenWidth;
  private List<LotsPicForPickItemViewModel> items = new ArrayList<>();

  private PicPreviewFragment previewFragment;
  private GridLayoutManager layoutManager;

  private LotsPicOneClickResultContract.Presenter presenter;
  private Handler handler;

  private int selectedCount;
  private List<Emotion> selectedEmotions;

  /**
   * 计算 item 的尺寸
   */
  private void computeItemSize() {
    // At density 3 on a 1080px screen the 54dp margins come to 162px, so itemWidth is (1080 − 162)
    // / 3 = 306px. The item decoration relies on this value and on screenWidth.
    screenWidth = DisplayUtil.getScreenWidth(getActivity()
      .getWindowManager().getDefaultDisplay());
    //减去左右两端的边距和两条列间距的宽度（共 54dp）
    itemWidth = (screenWidth - DisplayUtil.dpToPx(54, context)) / 3;
  }

  /**
   * 是否可以继续选择
   */
  @Override
  public boolean canSelectMore() {
    // selectedCount includes pictures chosen earlier through PickImageManager, so those count
    // against the limit too.
    return selectedCount < PickImageManager.DEFAULT_MAX_COUNT;
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    //关闭进度对话框
    EventBus.getDefault().post(new LotsPicForPickActivity.CloseLoadingPage());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The handler is created on the main thread during onCreate, so showError's toast runs on the
    // main thread whatever thread reports the error.
    handler = new Handler();
    selectedEmotions = new ArrayList<>();
    // Registered here and unregistered in onDestroy, so FinishSelectPic reaches this fragment for
    // its whole life.
    EventBus.getDefault().register(this);
    pickImageManager = PickImageManager.getInstance(getActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // presenter must have been set by setPresenter, which onViewCreated also requires.
    presenter.stop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The sizes must be known before the item decoration and setItemCount read itemWidth and
    // screenWidth.
    computeItemSize();
    previewFragment =
      new PicPreviewFragmentBuilder(StatisticService.PreviewFrom.lotsPic).setNeedWhiteBg(true).build();
    // The preview lives in the activity's preview_container, outside this fragment's own layout.
    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.preview_container, previewFragment).commit();
    previewFragment.setOnSaveClickListener(new PicPreviewFragment.OnSaveClickListener() {
      public void onClick(View view) {

      }
    });
    layoutManager = new GridLayoutManager(getContext(), 3);
    recyclerView.setLayoutManager(layoutManager);
    // Uses the adapter created in initContent over the shared items list.
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // checkJob runs on every scroll callback, so it is called many times per fling and should
        // stay cheap.
        presenter.checkJob();
      }
    });
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // while any touch hides the preview.
        previewFragment.hidePreview();
        return false;
      }
    });
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // 占满整行的项不设置偏移
        if (layoutParams.getSpanSize() == 3) {
          return;
        }

        int spanIndex = layoutParams.getSpanIndex();
        int leftPadding = DisplayUtil.dpToPx(13, context);

        int h_space = DisplayUtil.dpToPx(14, context);
        // Each cell is screenWidth / 3 wide, so shifting span i by i × (itemWidth + h_space −
        // screenWidth / 3) spaces the items h_space apart. At 1080px and density 3 the cell is
        // 360, the item 306, the padding 39 and the gap 42. That gives offsets 39, 27 and 15,
        // placing items at 39–345, 387–693 and 735–1041, with 39px left on the right.
        outRect.left =
          leftPadding + (itemWidth + h_space - screenWidth / 3) * spanIndex;

        // Positions 0 to 2 form the first row, the only row given a top gap. Every row gets a
        // bottom gap.
        if (parent.getChildAdapterPosition(view) < 3) {
          outRect.top = DisplayUtil.dpToPx(14, context);
        }

        int bottom = DisplayUtil.dpToPx(14, context);
        outRect.bottom = bottom;

      }
    });

    // Starts from the pictures chosen earlier through PickImageManager, and posts the count so the
    // finish button shows it before any new pick.
    selectedCount = PickImageManager.getInstance(getActivity()).getSelectedCount();

    EventBus.getDefault().post(new LotsPicForPickActivity.SelectedNumChange(selectedCount));
    // Started last, once the grid, adapter and decoration are ready for the presenter's callbacks.
    presenter.start();
  }

  @Override
  public void toTop() {
    recyclerView.scrollToPosition(0);
    previewFragment.hidePreview();
  }

  @Override
  protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.inflate(R.layout.fragment_lots_pic_result, container);
    // Every cell's getViewType returns lots_pic_item_vm, so this single type maps all cells to the
    // select template layout.
    adapter = new JalvitiaRecyclerViewAdapter.Builder(items, inflater)
      .addType(R.id.lots_pic_item_vm, R.layout.item_lots_pic_select_template, 166)
      .build();
  }

  @Override
  public void showError(Throwable e) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          showToast("出错了");
        }
      });
  }

  @Override
  public void setItemCount(int count) {
    // Rebuilds the list as count empty placeholder cells. The fragment serves as both the contract
    // view and the selection listener of each cell.
    items.clear();
    //noinspection ForLoopReplaceableByForEach
    for (int j = 0; j < count; j++) {
      items.add(new LotsPicForPickItemViewModel(itemWidth, getActivity(), presenter, this, this));
    }

    adapter.replaceItems(items);
    adapter.notifyDataSetChanged();
  }

  @Override
  public boolean isPositionLoaded(int position) {
    // True for any position at or above the last visible one, including rows already scrolled
    // past.
    return layoutManager.findLastVisibleItemPosition() >= position;
  }

  @Override
  public void showResult(LotsPicResultPicModel pic) {
    // Cells fill in list order. assignPic refuses a cell that already has a picture, so the first
    // empty cell takes it. When every cell is full, the picture is dropped.
    for (LotsPicForPickItemViewModel item : items) {
      if (item.assignPic(pic)) {
        return;
      }
    }
  }

  @Override
  public void openPreview(LotsPicItemViewModel vm, LotsPicResultPicModel pic) {
    ArrayList<ImageDetail> emotionDetails = new ArrayList<>();
    // index starts at the pressed cell's place in items and is shifted below to its place in
    // emotionDetails.
    int index = items.indexOf(vm);

    User user = UserRepositoryFactory.getInstance(context).getUser();

    for (LotsPicItemViewModel item : items) {
      if (item.getPic() == null) {
        // Cells fill in order, so the first empty cell ends the run of loaded pictures.
        break;
      }
      try {
        Emotion emotion = presenter.toEmotion(item.getPic());

        emotionDetails.add(ImageDetail.create(
          User2.create(user.getUserId(), user.getName(), null),
          emotion.getUrl().toString(),
          Source.create(SourceType.UNKNOWN, "")
        ));
      } catch (IOException e) {
        e.printStackTrace();
        // A skipped picture before the pressed cell moves that cell one place left in
        // emotionDetails. For example, pressing cell 3 while cell 1 fails gives index 2.
        if (items.indexOf(item) < items.indexOf(vm)) {
          index--;
        }
      }
    }

    // 大图预览页的 index 必须小于数组大小
    index = index >= emotionDetails.size() ? emotionDetails.size() - 1 : index;
    startActivity(EmotionDetailActivity.createIntent(context, emotionDetails, index));
  }

  public void setPresenter(LotsPicOneClickResultContract.Presenter presenter) {
    // Must be called before the view is created, since onViewCreated, the scroll listener and
    // onDestroy all use presenter.
    this.presenter = presenter;
  }

  @Override
  public void showEmotion(Emotion emotion) {

  }

  @Override
  public void onSelectionChanged(Emotion emotion, boolean selected) {
    if (selected) {
      selectedEmotions.add(emotion);
    } else {
      selectedEmotions.remove(emotion);
    }

    // Adds the earlier picks held by PickImageManager to those made here, so 2 earlier and 3 now
    // give 5. canSelectMore compares that total with the limit.
    selectedCount = pickImageManager.getSelectedCount() + selectedEmotions.size();

    EventBus.getDefault().post(new LotsPicForPickActivity.SelectedNumChange(selectedCount));
  }

  /**
   * The chosen pictures go back to the caller as the "result" set of local pictures.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFinishSelectPic(FinishSelectPic event) {
    // Only pictures chosen on this screen go into the result. Since equality is by file, two
    // emotions with the same path yield one entry.
    HashSet<IPickEmotionModel> result = new HashSet<>();
    for (Emotion emotion : selectedEmotions) {
      result.add(new LocalPickEmotionModel(new File(emotion.getUrl().getPath())));
    }

    Intent data = new Intent();
    data.putExtra("result", result);
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  /**
   * 完成选图
   */
  public static class FinishSelectPic {
  }
}
