/*
 * Feeds a RecyclerView with an optional announcement row at the top. Each update group then gets a
 * header row followed by rows of up to three template thumbnails. A bottom row closes the list and
 * appears only together with the top one. getItemCount, getItemViewType, getTemplatesAt and
 * bindUpdateViewHolder each map a position to its group in the same way: they remove the top-row
 * offset and walk the groups, counting one header plus ceil(n/3) rows per group, so all four must
 * keep the same arithmetic. Content rows tag each thumbnail with its template, and one shared
 * click listener reads that tag to send statistics and start CombCustomActivity.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class ModuleLatestAdapter extends LoadMoreBaseAdapter<List<LatestTemplateRjo.New>> {
  /**
   * View types: getItemViewType returns only these four, and onCreateViewHolder inflates one
   * layout for each.
   */
  private static final int TYPE_TOP = 1;
  private static final int TYPE_BOTTOM = 4;
  private static final int TYPE_CONTENT = 3;
  private static final int TYPE_UPDATE = 2;
  /**
   * Kept as passed in and grown in place by addData, so the caller's list sees appended groups.
   * Each element yields one header row plus its template rows.
   */
  private final List<LatestTemplateRjo.New> newsList;
  /**
   * Used by the click listener to send statistics and to start the activity.
   */
  private Context context;
  /**
   * Width and height given to each thumbnail's layout params when a ContentViewHolder is built. It
   * stays 0 until setItemSize is called.
   */
  private int itemSize;

  @Nullable
  private LatestTemplateRjo.Announcement announcement;

  public ModuleLatestAdapter(Context context, LatestTemplateRjo.Announcement announcement,
                             List<LatestTemplateRjo.New> newsList) {
    this.context = context;
    this.announcement = announcement;
    this.newsList = newsList;
  }

  /**
   * Adds one header row per group, ceil(n/3) template rows for a group of n, and two rows for the
   * announcement when it has text. Groups of 7 and 3 templates with announcement text give
   * (1+3)+(1+1)+2 = 8 rows. An empty group still counts its header row.
   */
  @Override public int getItemCount() {
    int count = 0;
    for (int i = 0; i < newsList.size(); i++) {
      int templateSize = newsList.get(i).getTemplates().size();
      count += templateSize / 3 + (templateSize % 3 == 0 ? 0 : 1);
    }

    count += newsList.size();

    return count
      + (announcement == null || announcement.getText() == null ? 0 : 2);
  }

  /**
   * When the announcement has text, position 0 is the top row and the last position is the bottom row.
   */
  @Override public int getItemViewType(int position) {
    boolean hasTopAndBottom = announcement != null && announcement.getText() != null;
    if (hasTopAndBottom && position == 0) {
      return TYPE_TOP;
    }

    if (hasTopAndBottom && position == getItemCount() - 1) {
      return TYPE_BOTTOM;
    }

    // Below the top row, header rows sit at running offsets that grow by 1 + ceil(n/3) per group.
    // The walk stops on an exact match (a header) or once it passes the position (a content row).
    // With a top row and groups of 7 and 3, position 5 becomes 4, equals the second group's offset
    // 4 and is TYPE_UPDATE; position 3 becomes 2, falls below 4 and is TYPE_CONTENT.
    boolean isTitleExist = false;
    String title = announcement != null ? announcement.getText() : null;
    position = position - (title == null ? 0 : 1);
    int index = 0;

    int count = 0;
    while (index < newsList.size()) {
      if (position == count) {
        isTitleExist = true;
        break;
      } else if (position < count) {
        break;
      }
      int templateSize = newsList.get(index).getTemplates().size();
      count += templateSize / 3 + (templateSize % 3 == 0 ? 0 : 1) + 1;

      index++;
    }

    return 1 == (isTitleExist ? 1 : 0) ? TYPE_UPDATE : TYPE_CONTENT;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case TYPE_TOP:
        bindTitleViewHolder((ModuleLatestAdapter.TitleViewHolder) holder);
        break;

      case TYPE_UPDATE:
        bindUpdateViewHolder((ModuleLatestAdapter.UpdateViewHolder) holder, position);
        break;

      case TYPE_CONTENT:
        bindContentViewHolder((ContentViewHolder) holder, position);
        break;

      // Bottom rows land here, since BottomViewHolder has no views to fill.
      default:
        break;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_TOP:
        View topView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_top_fragment_latest, parent, false);
        return new ModuleLatestAdapter.TitleViewHolder(topView);

      case TYPE_UPDATE:
        View updateView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_update_fragment_latest, parent, false);
        return new ModuleLatestAdapter.UpdateViewHolder(updateView);

      case TYPE_CONTENT:
        View contentView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_content_fragment_new, parent, false);
        return new ContentViewHolder(contentView);

      case TYPE_BOTTOM:
        View bottomView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_bottom_fragment_latest, parent, false);
        return new ModuleLatestAdapter.BottomViewHolder(bottomView);

      // getItemViewType produces only the four types above.
      default:
        return null;
    }
  }

  /**
   * Read only in the ContentViewHolder constructor, so it must be set before the list creates
   * content rows. Holders already built keep their old size.
   */
  public void setItemSize(int itemSize) {
    this.itemSize = itemSize;
  }

  /**
   * Walks the groups while each header offset is at or below the position, leaving currentRow as
   * the group index and lastItemRow as that group's header offset. With a top row and a first
   * group of 7, position 3 becomes 2, giving rowIndex 1 and templates 3 to 5; position 4 gives
   * rowIndex 2 and only template 6. Expects a content-row position and at least one group.
   */
  public List<MakeModuleRjo.Template> getTemplatesAt(int position) {
    String title = announcement != null ? announcement.getText() : null;
    position = position - (title == null ? 0 : 1);

    int index = 0;
    int count = 0;
    int lastItemRow = 0;
    int currentRow = 0;
    while (index < newsList.size() && count <= position) {
      currentRow = index;
      lastItemRow = count;
      int templateSize = newsList.get(index).getTemplates().size();
      count += templateSize / 3 + (templateSize % 3 == 0 ? 0 : 1) + 1;
      index++;
    }

    List<MakeModuleRjo.Template> templates = new ArrayList<>();

    // 减去分组的更新标题行
    int rowIndex = position - lastItemRow - 1;

    // Row r of a group covers templates 3r to 3r+2. The size check leaves out slots past the
    // group's end, so the last row of a group may hold fewer than three.
    for (int i = 0; i < 3; i++) {
      if (3 * rowIndex + i < newsList.get(currentRow).getTemplates().size()) {
        templates.add(newsList.get(currentRow).getTemplates().get(3 * rowIndex + i));
      }
    }

    return templates;
  }

  /**
   * Repeats getItemViewType's walk so that, on a header position, index stops on that header's
   * group. Any other position leaves the holder untouched.
   */
  private void bindUpdateViewHolder(UpdateViewHolder holder, int position) {
    boolean isTitleExist = false;
    String title = announcement != null ? announcement.getText() : null;
    position = position - (title == null ? 0 : 1);
    int index = 0;

    int count = 0;
    while (index < newsList.size()) {
      if (position == count) {
        isTitleExist = true;
        break;
      } else if (position < count) {
        break;
      }
      int templateSize = newsList.get(index).getTemplates().size();
      count += templateSize / 3 + (templateSize % 3 == 0 ? 0 : 1) + 1;

      index++;
    }

    if (isTitleExist) {
      // Appending "" turns the number into text, because TextView.setText(int) would treat an int
      // as a string resource id.
      holder.updateNum.setText(newsList.get(index).getTemplates().size() + "");
      holder.updateTime.setText(newsList.get(index).getUpdateTime() + "");
    }
  }

  private void bindTitleViewHolder(TitleViewHolder holder) {
    holder.message.setText((announcement != null ? announcement.getText() : "") + "");
    holder.title.setText((announcement != null ? announcement.getTitle() : ""));
  }

  /**
   * Fills up to three slots from getTemplatesAt and hides the rest. Slot i of every holder array
   * belongs to templates.get(i).
   */
  private void bindContentViewHolder(final ContentViewHolder holder, int position) {
    List<MakeModuleRjo.Template> templates = getTemplatesAt(position);

    for (int i = 0; i < templates.size(); i++) {
      MakeModuleRjo.Template template = templates.get(i);

      holder.imageAreas[i].setVisibility(View.VISIBLE);

      // INVISIBLE, unlike GONE, keeps the badge's space, so the slot layout does not shift.
      holder.hotBadges[i].setVisibility(template.isHot() ? View.VISIBLE : View.INVISIBLE);
      holder.images[i].setVisibility(View.VISIBLE);
      Uri uri = Uri.parse(template.getThumb()).buildUpon().build();
      SimpleDraweeView image = holder.images[i];

      image.setImageURI(uri);
      // The click listener reads this tag to know which template was tapped.
      image.setTag(template);

      if (template.isShowPlayButton()) {
        holder.playButtons[i].setVisibility(View.VISIBLE);
        ImageView playButton = holder.playButtons[i];

        // autoPlay is consumed once: it becomes isPlay and is cleared, so a later rebind of the
        // same template does not trigger it again.
        if (template.isAutoPlay()) {
          template.setIsPlay(true);
          template.setAutoPlay(false);
        }

        // The play button's tag is the listener attached in ContentViewHolder, cast to
        // ISetButtonStatus. A template that is not playing is reset to INIT; a playing one gets
        // setPlayable(false) and STOP.
        if (!template.isPlay()) {
          ((ISetButtonStatus) playButton.getTag()).setButtonStatus(ISetButtonStatus.ButtonStatus.INIT);
        } else {

          ((ISetButtonStatus) playButton.getTag()).setPlayable(false);
          ((ISetButtonStatus) playButton.getTag()).setButtonStatus(ISetButtonStatus.ButtonStatus.STOP);
        }
      } else {
        holder.playButtons[i].setVisibility(View.GONE);
      }
      image.setTag(template);
    }

    // Slots past the template count are hidden with INVISIBLE, which keeps the space of the empty
    // slots in a short row.
    for (int i = templates.size(); i < 3; i++) {
      holder.imageAreas[i].setVisibility(View.INVISIBLE);
      holder.hotBadges[i].setVisibility(View.INVISIBLE);
      holder.images[i].setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Only stores the value. Whether the top and bottom rows exist, and the one-row offset of every
   * other position, change with it, but no notify call is made here.
   */
  public void setAnnouncement(@Nullable LatestTemplateRjo.Announcement announcement) {
    this.announcement = announcement;
  }

  /**
   * Appends whole groups to the shared list and refreshes every row, since new rows are inserted
   * before the bottom row and shift its position.
   */
  @Override
  public void addData(List<LatestTemplateRjo.New> items) {
    newsList.addAll(items);
    notifyDataSetChanged();
  }

  public class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView message;

    public TitleViewHolder(View itemView) {
      super(itemView);
      title = (TextView) itemView.findViewById(R.id.latest_top_title);
      message = (TextView) itemView.findViewById(R.id.latest_top_message);
    }
  }

  public class BottomViewHolder extends RecyclerView.ViewHolder {

    public BottomViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class UpdateViewHolder extends RecyclerView.ViewHolder {
    public TextView updateNum;
    public TextView updateTime;

    public UpdateViewHolder(View itemView) {
      super(itemView);
      updateNum = (TextView) itemView.findViewById(R.id.update_num);
      updateTime = (TextView) itemView.findViewById(R.id.update_time);
    }
  }

  /**
   * Inner class so that it can read the adapter's itemSize and itemClickListener. Index i of each
   * array is the i-th of three thumbnail slots.
   */
  public class ContentViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView[] images;
    public ImageView[] hotBadges;
    public ImageView[] playButtons;
    private View[] imageAreas;

    public ContentViewHolder(View itemView) {
      super(itemView);

      images = new SimpleDraweeView[] {
        (SimpleDraweeView) itemView.findViewById(R.id.image_1),
        (SimpleDraweeView) itemView.findViewById(R.id.image_2),
        (SimpleDraweeView) itemView.findViewById(R.id.image_3)
      };

      // itemClickListener is a field initializer of the adapter, so it is already set when any
      // holder is built.
      for (SimpleDraweeView image : images) {
        image.setOnClickListener(itemClickListener);
      }

      playButtons = new ImageView[] {
        (ImageView) itemView.findViewById(R.id.play_1),
        (ImageView) itemView.findViewById(R.id.play_2),
        (ImageView) itemView.findViewById(R.id.play_3)
      };

      ProgressBar[] downloadProgressBars = new ProgressBar[] {
        (ProgressBar) itemView.findViewById(R.id.download_progress_bar_1),
        (ProgressBar) itemView.findViewById(R.id.download_progress_bar_2),
        (ProgressBar) itemView.findViewById(R.id.download_progress_bar_3)
      };

      for (int i = 0; i < playButtons.length; i++) {
        // The play button's tag holds the listener tied to the same slot's image and progress bar.
        // bindContentViewHolder later casts it to ISetButtonStatus.
        playButtons[i].setTag(new GifCombDraweeControllerListener(images[i], playButtons[i], downloadProgressBars[i]));
        ViewGroup.LayoutParams lp = images[i].getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
      }

      hotBadges = new ImageView[] {
        (ImageView) itemView.findViewById(R.id.comb_hot_1),
        (ImageView) itemView.findViewById(R.id.comb_hot_2),
        (ImageView) itemView.findViewById(R.id.comb_hot_3)
      };

      imageAreas = new View[] {
        itemView.findViewById(R.id.image_area_1),
        itemView.findViewById(R.id.image_area_2),
        itemView.findViewById(R.id.image_area_3)
      };
    }
  }

  /**
   * Expects the tapped view's tag to be the template set in bindContentViewHolder. It sends two
   * statistic events with its id, then starts CombCustomActivity with the template wrapped in a
   * CombTemplateDto.
   */
  private View.OnClickListener itemClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      MakeModuleRjo.Template template = (MakeModuleRjo.Template) v.getTag();

      StatisticService.sendTemplateClickIcon(context, template.getId());
      StatisticService.sendLatestTemplate(context, template.getId());

      context.startActivity(CombCustomActivity.createIntent(context, toCombTemplateDto(template)));
    }
  };

  private CombTemplateDto toCombTemplateDto(MakeModuleRjo.Template template) {
    return new CombTemplateDto(template);
  }
}
