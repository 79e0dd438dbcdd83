/*
 * Shows the keyboard's emotion picker: a horizontal tab strip of emotion folders above a ViewPager
 * whose pages each hold up to eight emotions, with a page indicator for the current group. The
 * groups of groupedEmotions are laid end to end in the pager. countPages, locatePage,
 * getGroupIndex, updateIndicator, scrollToGroup and createPageFragment all walk the groups in the
 * same order to map a flat pager position to a group and a page inside it. Group 0 also carries
 * pickedEmotions and localEmotions ahead of its own emotions, and its first page reserves two
 * button slots. Results from the picker activities replace those arrays and make the pager rebuild
 * its pages, while a Refresh event rebuilds the tabs.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torbelor.psmaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入法选择表情的界面
 */
public class EmotionPickFragment extends UmengFragment implements KeyboardTabViewModel.OnKeyboardTabClickListener {
  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  private JalvitiaRecyclerViewAdapter adapter;

  // 下面三个属性相关联
  private List<EmotionFolder> folders;
  /**
   * Rows of the tab strip in display order: each folder tab, then the manage tab, then a trailing
   * spacer. Because tabs come first, a tab's index is also its row position.
   */
  private List<IJalvitiaListItem> items = new ArrayList<>();
  /**
   * One view model per folder, in folder order; tab selection state lives on these.
   */
  private final List<KeyboardTabViewModel> tabs = new ArrayList<>();

  /**
   * groupedEmotions.length
   * 其中，groupedEmotions[0]、pickedEmotions和localEmotions合并起来成为“最近”组
   */
  private int groupCount;
  private IPickEmotionModel[][] groupedEmotions;
  private int selectedCount;

  private PagerAdapter pagerAdapter;
  private ViewPager viewPager;
  private KeyboardIndicator indicator;
  private int currentTab; // 处于tab哪个组
  private int currentGroup; // 处于groupedEmotions里面的哪组
  private String lotsId; // 一键求表情id
  private IPickEmotionModel[] localEmotions;
  private IPickEmotionModel[] pickedEmotions;
  /**
   * Most emotions that may be selected at once; it is passed to each page and to PickImageManager.
   */
  private int maxEmotionCount = 4;


  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Toast.makeText(getContext(),"???KeyboardFolderManager.getAllKeyboardFolders",Toast.LENGTH_SHORT).show();
    // This registration pairs with the unregister in onDestroy, so onRefresh is delivered for as
    // long as the fragment exists.
    EventBus.getDefault().register(this);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pick_emotion, container, false);
    // initTopViews creates pagerAdapter, which onResume, the result handlers and the picker
    // openers all use.
    initTopViews(view);
    initRecyclerView(view);
    return view;
  }

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    // Every page is recreated (getItemPosition returns POSITION_NONE), so check marks are read
    // again from PickImageManager when the screen comes back.
    pagerAdapter.notifyDataSetChanged();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Tabs are built here rather than in onCreate because initTabs and selectTab need
    // getActivity() and the recycler adapter created in onCreateView.
    reloadContent();
  }

  /**
   * Request code 1 carries an intent built by createAnimateResult, 10 comes from openLotsPicEditor
   * and 11 from openMorePicker. The shared counter i fills the new array in the HashSet's
   * iteration order.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      int i = 0;
      switch (requestCode) {
        case 1:
          File file = (File) data.getSerializableExtra("animateFile");
          if (file != null && file.exists()) {
            // The previous local result is deselected before the new file replaces it, so
            // PickImageManager keeps no stale selection; the new model is then selected straight
            // away.
            clearLocalSelection();
            LocalPickEmotionModel model = new LocalPickEmotionModel(file);
            PickImageManager.getInstance(getActivity()).toggleSelection(model);
            localEmotions = new IPickEmotionModel[]{ model };
            pagerAdapter.notifyDataSetChanged();
          }
          break;
        case 10:
          HashSet<IPickEmotionModel> emotions = (HashSet<IPickEmotionModel>) data.getSerializableExtra(
              "result");
          if (emotions != null) {
            // The editor's result replaces localEmotions as a whole; selection state is left to
            // PickImageManager.
            localEmotions = new IPickEmotionModel[emotions.size()];
            for (IPickEmotionModel emotion : emotions) {
              localEmotions[i] = emotion;
              i++;
            }
            pagerAdapter.notifyDataSetChanged();
          }
          break;
        case 11:
          HashSet<IPickEmotionModel> result = (HashSet<IPickEmotionModel>) data
              .getSerializableExtra("result");
          // The picker's result replaces pickedEmotions as a whole and is shown ahead of the local
          // emotions in group 0.
          pickedEmotions = new IPickEmotionModel[result.size()];
          for (IPickEmotionModel emotion : result) {
            pickedEmotions[i] = emotion;
            i++;
          }
          pagerAdapter.notifyDataSetChanged();
          break;
      }
    }
  }

  private void initTopViews(View view) {
    indicator = (KeyboardIndicator) view.findViewById(R.id.indicator_container);
    view.findViewById(R.id.emotion_market).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Toast.makeText(getContext(),"?EmotionPackActivity?",Toast.LENGTH_SHORT).show();
      }
    });
    // 初始化页码指示器
    updateIndicator(0);

    View container = view.findViewById(R.id.container);
    // The pager is sized to two rows of square tiles whose side is one column width.
    int pageHeigth = calcPageHeight(calcPageWidth());
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
    params.height = pageHeigth;
    container.setLayoutParams(params);

    // 初始化PageView
    pagerAdapter = new MyPageAdapter(getChildFragmentManager());
    viewPager = (ViewPager) view.findViewById(R.id.view_pager);

    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Holds [group, page within group, pages in group] for lastPosition; it is recomputed only
      // when the scrolled position changes.
      int[] positionRange;
      private int lastPosition = -1;
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (lastPosition != position) {
          lastPosition = position;
          positionRange = locatePage(position);
        }

        // The indicator follows the drag only inside currentGroup and short of its last page. For
        // example, with 3 pages, page 1 at offset 0.5 gives 1.5 <= 2 and moves, but page 2 at any
        // offset fails, so scrolling into the next group leaves this group's indicator alone.
        if (positionRange != null && positionRange[0] == currentGroup && positionRange[1] + positionOffset <= positionRange[2] - 1) {
          indicator.updatePosition(positionRange[1], positionOffset);
        }
      }

      @Override public void onPageSelected(int position) {
        // 将所有选中的tab取消选择，选择指定位置的tab
        currentTab = getGroupIndex(position);
        for (KeyboardTabViewModel tab : tabs) {
          if (tab.isSelected()) {
            tab.setSelected(false);
          }
        }
        selectTab(currentTab);

        updateIndicator(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });

  }

  private int calcPageWidth() {
    int screenWidth = DisplayUtil.getScreenWidth(getActivity().getWindowManager().getDefaultDisplay());
    Resources resources = getActivity().getResources();
    int paddingLeft = resources.getDimensionPixelOffset(R.dimen.pick_emotion_padding_left);
    int paddingRight = resources.getDimensionPixelOffset(R.dimen.pick_emotion_padding_right);
    int spaceHorizontal = resources.getDimensionPixelOffset(R.dimen.pick_emotion_space_horizontal);
    // Four columns with three gaps between them. For example, a 1080 px screen with 20 px paddings
    // and 20 px gaps gives (1080 - 40 - 60) / 4 = 245 px.
    return (screenWidth - paddingLeft - paddingRight - 3 * spaceHorizontal) / 4;
  }

  private int calcPageHeight(int itemWidth) {
    // Two rows of itemWidth, plus top and bottom padding, two vertical gaps and half the check
    // icon size.
    return getActivity().getResources().getDimensionPixelOffset(R.dimen.pick_emotion_padding_top)
        + getActivity().getResources().getDimensionPixelOffset(R.dimen.pick_emotion_padding_bottom)
        + getActivity().getResources().getDimensionPixelOffset(R.dimen.pick_emotion_check_icon_half_size)
        + getActivity().getResources().getDimensionPixelOffset(R.dimen.pick_emotion_space_vertical) * 2
        + itemWidth * 2;
  }

  /**
   * 生成tab的item view model
   */
  private void initTabs() {
    int count = 0;
    for (EmotionFolder folder : folders) {
      // Counts folders whose official id is 3; together with selectedCount, this decides whether
      // the manage tab is built with its flag set to true.
      if (folder.getOfficialId() == 3) {
        count+=1;
      }
      KeyboardTabViewModel tabViewModel = new KeyboardTabViewModel(getActivity(), folder);
      tabViewModel.setClickListener(this);
      tabs.add(tabViewModel);
    }

    // Tabs go in before the manage tab and the spacer, so tab indexes match row positions, which
    // selectTab and isPageOffScreen depend on.
    items.addAll(tabs);

    KeyboardManageTabViewModel viewModel = new KeyboardManageTabViewModel(count+selectedCount != 0);
    viewModel.setClickListener(new KeyboardManageTabViewModel.OnManageTabClickListener() {
      @Override public void onManageTabClick(boolean showBadge) {
        Toast.makeText(getContext(),"？？？EmotionPackSettingActivity",Toast.LENGTH_SHORT).show();
      }
    });
    items.add(viewModel);

    // A 44 dp spacer ends the strip after the manage tab.
    HorizontalSpaceVm horizontalSpaceVm = new HorizontalSpaceVm(DisplayUtil.dpToPx(44, getActivity()));
    items.add(horizontalSpaceVm);
  }

  /**
   * 初始化输入法tab列表
   */
  private void initRecyclerView(View view) {
    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    // Each row view model id is mapped to its layout; the third argument goes to the builder as it
    // stands.
    adapter = new JalvitiaRecyclerViewAdapter.Builder(items, LayoutInflater.from(getActivity()))
        .addType(R.id.vm_keyboard_tab, R.layout.item_keyboard_tab, 98)
        .addType(R.id.vm_keyboard_manage_tab, R.layout.item_keyboard_manage_tab, 102)
        .addType(R.id.vm_horizontal_space, R.layout.item_horizontal_space, 129)
        .build();

    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }


  /**
   * 更新指示器
   */
  private void updateIndicator(int position) {
    // Walks the groups to find the one that holds position and its page count, leaving pageIndex
    // as the page inside that group. For example, groups of 2 and 3 pages with position 3 give
    // currentGroup 1, pageIndex 1 and itemCount 3.
    int itemCount = -1;
    int pageIndex = position;
    for (int i = 0; i < groupCount; i++) {
      int _pageCount = countPages(i == 0, groupedEmotions[i].length);
      if (pageIndex < _pageCount) {
        itemCount = _pageCount;
        currentGroup = i;
        break;
      } else {
        pageIndex -= _pageCount;
      }
    }
    // 更新indicator
    if (itemCount < 0) {
      // Reached when position lies past the last page of every group.
      throw new IllegalStateException();
    }
    if (itemCount == 1) {
      // A group with a single page hides the indicator instead of showing it.
      indicator.setVisibility(View.INVISIBLE);
    } else {
      indicator.setPageCount(itemCount);
      indicator.setPosition(pageIndex);
      indicator.setVisibility(View.VISIBLE);
    }
  }

  // 滚动到pager的GroupIndex位置
  private void scrollToGroup(int groupIndex) {
    int sum = 0;
    // The sum of pages in all groups before groupIndex is the pager position of that group's first
    // page.
    for (int i = 0; i < groupIndex; i++) {
      sum += countPages(i == 0, groupedEmotions[i].length);
    }
    viewPager.setCurrentItem(sum);
  }

  // return the group index of the specific position.
  private int getGroupIndex(int position) {
    for (int i = 0; i < groupCount; i++) {
      int _pageCount = countPages(i == 0, groupedEmotions[i].length);
      if (position < _pageCount) {
        return i;
      } else {
        position -= _pageCount;
      }
    }
    // Reached when position lies past the last page of every group.
    throw new IllegalStateException();
  }

  // return [group position row, page index, page count]
  // returns {0, 0, 0} when out of range.
  private int[] locatePage(int position) {
    for (int i = 0; i < groupCount; i++) {
      int _pageCount = countPages(i == 0, groupedEmotions[i].length);
      if (position < _pageCount) {
        return new int[]{i, position, _pageCount};
      } else {
        position -= _pageCount;
      }
    }
    // For the fallback {0, 0, 0}, the page listener never moves the indicator, because
    // positionRange[1] + offset <= -1 cannot hold.
    return new int[]{0, 0, 0};
  }

  private int getTotalPageCount() {
    int sum = 0;
    for (int i = 0; i < groupedEmotions.length; i++) {
      sum += countPages(i == 0, groupedEmotions[i].length);
    }
    return sum;
  }

  private void reloadContent() {
    // Both lists are cleared first because initTabs only appends to them.
    items.clear();
    tabs.clear();
    initTabs();
    refreshAdapter();

    // Keeps the previously selected tab if it still exists after the reload, otherwise falls back
    // to the first tab.
    if (currentTab < tabs.size()) {
      selectTab(currentTab);
    } else {
      selectTab(0);
    }
  }

  private void refreshAdapter() {
    adapter.replaceItems(items);
    adapter.notifyDataSetChanged();
  }

  /**
   * 适配 ViewPager
   */
  private class MyPageAdapter extends FragmentStatePagerAdapter {
    public MyPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return getTotalPageCount();
    }

    @Override
    public Fragment getItem(int position) {
      return createPageFragment(position);
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged; that
      // is how new local or picked emotions, and pages that shift between groups, reach the
      // screen.
      return PagerAdapter.POSITION_NONE;
    }
  }

  // return the page count of a group.
  // an empty group still has one page.
  private int countPages(boolean isFirstGroup, int itemCount) {
    // 需要将localEmotions和pickedEmotions放入第一位
    if (isFirstGroup) {
      // The two reserved button slots count as items, so group 0 always has at least one page.
      itemCount += 2;
      itemCount += pickedEmotions == null ? 0 : pickedEmotions.length;
      itemCount += localEmotions == null ? 0 : localEmotions.length;
    }
    // Eight items per page, rounded up; an empty group still gets one page so it can show its
    // hint. For example, 2 slots + 1 picked + 6 own = 9 gives (9 - 1) / 8 + 1 = 2 pages.
    return itemCount == 0 ? 1 : ((itemCount - 1) / 8 + 1);
  }

  private Fragment createPageFragment(int position) {
    for (int i = 0; i < groupCount; i++) {
      int _pageCount = countPages(i == 0, groupedEmotions[i].length);
      if (position < _pageCount) {
        return buildPageFragment(i, position);
      } else {
        position -= _pageCount;
      }
    }
    throw new IllegalStateException();
  }

  private Fragment buildPageFragment(int groupIndex, int pageIndex) {
    IPickEmotionModel[] emotions;
    // 将localEmotions和pickedEmotions放入groupedEmotions[0]
    if (groupIndex == 0) {
      // Group 0 is laid out as picked, then local, then its own emotions; the two button slots are
      // not part of this array.
      int length = groupedEmotions[groupIndex].length
          + (pickedEmotions == null ? 0 : pickedEmotions.length)
          + (localEmotions == null ? 0 : localEmotions.length);
      emotions = new IPickEmotionModel[length];

      int i = 0;
      if (pickedEmotions != null) {
        for (IPickEmotionModel emotion : pickedEmotions) {
          emotions[i++] = emotion;
        }
      }

      if (localEmotions != null) {
        for (IPickEmotionModel emotion : localEmotions) {
          emotions[i++] = emotion;
        }
      }

      for (IPickEmotionModel emotion : groupedEmotions[groupIndex]) {
        emotions[i++] = emotion;
      }
    } else {
      emotions = groupedEmotions[groupIndex];
    }

    // Page ranges assume eight slots per page. In group 0, the first page loses two slots to the
    // buttons and every later page starts two earlier. For example, with 10 emotions, page 0
    // copies 0..6 and page 1 copies 6..10.
    int startIndex = pageIndex * 8;
    int endIndex = startIndex + 8;

    // 第一组首页的前两个位置留给本机和一键求图按钮
    if (groupIndex == 0) {
      endIndex -= 2;
      startIndex = pageIndex == 0 ? startIndex : startIndex - 2;
    }

    // The last page of a group is cut at the array end, so it may hold fewer than eight emotions.
    endIndex = Math.min(endIndex, emotions.length);
    IPickEmotionModel[] pageEmotions = new IPickEmotionModel[endIndex - startIndex];
    System.arraycopy(emotions, startIndex, pageEmotions, 0, pageEmotions.length);
    // Only the first page of group 0 shows the two buttons.
    return EmotionPickPageFragment.newInstance(pageEmotions, groupIndex == 0 && pageIndex == 0, getEmptyHintRes(groupIndex), maxEmotionCount);
  }

  private int getEmptyHintRes(int groupIndex) {
    // Group 0 is the recent group; groups 1 and 2 have their own hints, and every later folder
    // shares one.
    switch (groupIndex) {
      case 0:
        return R.string.no_recent_emotion;
      case 1:
        return R.string.no_star_emotion;
      case 2:
        return R.string.no_comb_emotion;
      default:
        return R.string.no_folder_emotion;
    }
  }

  /**
   * Toggles only the emotions that are still selected, because toggleSelection on an unselected
   * emotion would select it.
   */
  private void clearLocalSelection() {
    if (localEmotions != null) {
      PickImageManager imageManager = PickImageManager.getInstance(getActivity(), maxEmotionCount);
      for (IPickEmotionModel emotion : localEmotions) {
        if (imageManager.isSelected(emotion)) {
          imageManager.toggleSelection(emotion);
        }
      }
    }
    localEmotions = null;
  }

  private void clearPickedSelection() {
    if (pickedEmotions != null) {
      PickImageManager imageManager = PickImageManager.getInstance(getActivity(), maxEmotionCount);
      for (IPickEmotionModel emotion : pickedEmotions) {
        if (imageManager.isSelected(emotion)) {
          imageManager.toggleSelection(emotion);
        }
      }
    }
    pickedEmotions = null;
  }

  public void openLotsPicEditor() {
    // The old local result is cleared before the editor opens, and the pager update right away
    // removes it from group 0; the editor's result then arrives as request code 10.
    clearLocalSelection();
    Intent intent = new LotsPicForPickActivityIntentBuilder(lotsId)
        .createIntent(getContext());
    startActivityForResult(intent, 10);
    getActivity().overridePendingTransition(R.anim.activity_open_from_bottom, 0);
    StatisticService.sendStatistic(getActivity(), "keyboard_random_template_edit_pv");
    pagerAdapter.notifyDataSetChanged();
  }

  public void openMorePicker() {
    // The old picked result is cleared before the picker opens, and the pager update removes it
    // from group 0; the picker's result then arrives as request code 11.
    clearPickedSelection();
    Intent intent = new Intent(getActivity(), JGZSelectMorePicActivity.class);
    startActivityForResult(intent, 11);
    pagerAdapter.notifyDataSetChanged();
  }

  /**
   * A new emotion was made: the tabs and pages are built again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefresh(Refresh event) {
    reloadContent();
    // reloadContent rebuilds only the tab strip; this call rebuilds the pages.
    pagerAdapter.notifyDataSetChanged();
  }

  public static class Refresh {
  }

  public static class SDEmotionModel {
  }

  public static class LotsEmotionModel {
  }

  public static class SelectSDCleanEvent {
  }

  public static class SelectLotsCleanEvent {
  }

  public static class SelectAnimateText {
  }

  public static class SelectOneKeyLotPic {
  }

  /**
   * Builds the result intent that onActivityResult reads under request code 1, with the file under
   * the animateFile key.
   */
  public static Intent createAnimateResult(File file) {
    Intent intent = new Intent();
    intent.putExtra("animateFile", file);
    return intent;
  }

  private boolean isPageOffScreen(int index) {
    // Treats the first and last visible rows as off screen too, since they may be only partly
    // shown.
    return index <= layoutManager.findFirstVisibleItemPosition() || index >= layoutManager.findLastVisibleItemPosition();
  }

  /**
   * 选择指定的tabIndex
   * 并且当前选中项处于屏幕外侧时滚动到该项
   */
  private void selectTab(int tabIndex) {
    tabs.get(tabIndex).setSelected(true);
    if (isPageOffScreen(tabIndex)) {
      // 选中最后一个tab时滚动到最后一项
      if (tabIndex == tabs.size() - 1) {
        // Scrolling to the final row brings the manage tab and spacer into view along with the
        // last tab.
        recyclerView.scrollToPosition(items.size() - 1);
      } else {
        recyclerView.scrollToPosition(tabIndex);
      }
    }
  }

  @Override public void onTabClick(EmotionFolder folder) {
    // The folder's index is used as its group index, so the code relies on folders and
    // groupedEmotions sharing the same order.
    int index = folders.indexOf(folder);
    if (index != -1) {
      scrollToGroup(index);
    }
  }
}
