/*
 * Shows one pager page of up to eight emotion tiles, built from the arguments written by
 * newInstance. Tiles are bound in slot order from slot 0, or from slot 2 when the first two slots
 * hold the gallery and one-key buttons, which call back into the parent EmotionPickFragment.
 * Tapping a tile toggles its selection in PickImageManager along with its check mark. A long press
 * shows an enlarged animated preview above the tile, and lifting or cancelling the touch dismisses
 * every open preview.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 表情选择界面最小控制单元，相当于一个ViewPager的Page
 */
public class EmotionPickPageFragment extends UmengFragment {
  /**
   * Slot views in grid order; CHECK_IDS is indexed in parallel, so slot i's check mark is
   * CHECK_IDS[i].
   */
  private static final int[] DRAWEE_IDS = {
      R.id.drawee_view_0,
      R.id.drawee_view_1,
      R.id.drawee_view_2,
      R.id.drawee_view_3,
      R.id.drawee_view_4,
      R.id.drawee_view_5,
      R.id.drawee_view_6,
      R.id.drawee_view_7,
  };
  private static final int[] CHECK_IDS = {
      R.id.check_image_0,
      R.id.check_image_1,
      R.id.check_image_2,
      R.id.check_image_3,
      R.id.check_image_4,
      R.id.check_image_5,
      R.id.check_image_6,
      R.id.check_image_7,
  };

  private IPickEmotionModel[] emotions;
  private SimpleDraweeView[] drawees;
  /**
   * 为true时前两个位置放本机图库选择按钮和一键求图按钮
   */
  private boolean showLocal;
  /**
   * One check view per slot, filled alongside drawees in onCreateView.
   */
  private View[] checkViews = new View[CHECK_IDS.length];
  private int maxCount;
  /**
   * Previews opened by long press, kept until the finger lifts or the touch is cancelled.
   */
  Set<PopupWindow> popups = new HashSet<>();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // The array is read back as Object[] and cast element by element; a missing array becomes an
    // empty one, so emotions is never null after onCreate.
    Object[] array = (Object[]) bundle.getSerializable("emotionArray");
    if (array != null) {
      emotions = new IPickEmotionModel[array.length];
      for (int i = 0; i < array.length; i++) {
        emotions[i] = (IPickEmotionModel) array[i];
      }
    } else {
      emotions = new IPickEmotionModel[0];
    }
    showLocal = bundle.getBoolean("showLocal");
    // Falls back to 4 when the argument is absent.
    maxCount = bundle.getInt("maxEmotionCount", 4);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout wholeView = (FrameLayout) inflater.inflate(R.layout.fragment_emotion_pick_page, container, false);
    // A page with no emotions and no buttons shows only the hint text chosen by getEmptyHintRes,
    // or no_emotion when that argument is absent.
    if (!showLocal && (emotions == null || emotions.length == 0)) {
      TextView textView = (TextView) wholeView.findViewById(R.id.txt_no_emotion);
      int textId = getArguments().getInt("textId", R.string.no_emotion);
      textView.setText(textId);
    } else {
      drawees = new SimpleDraweeView[DRAWEE_IDS.length];
      int i = 0;
      for (int id: DRAWEE_IDS) {
        drawees[i] = (SimpleDraweeView) wholeView.findViewById(id);
        checkViews[i] = wholeView.findViewById(CHECK_IDS[i]);
        i++;
      }
      if (showLocal) {
        // 第一个空位放本机图库选择按钮，第二个空位放一键求图按钮
        Uri uri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.add_local))
            .build();
        drawees[0].setVisibility(View.VISIBLE);
        drawees[0].setImageURI(uri);
        drawees[0].setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((EmotionPickFragment) getParentFragment()).openMorePicker();
          }
        });
        uri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.add_one_key))
            .build();
        drawees[1].setVisibility(View.VISIBLE);
        drawees[1].setImageURI(uri);
        drawees[1].setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            PickImageManager manager = PickImageManager.getInstance(getActivity());
            // The one-key editor is refused once the selection count equals
            // PickImageManager.DEFAULT_MAX_COUNT, not this page's maxCount.
            if (manager.getSelectedCount() == PickImageManager.DEFAULT_MAX_COUNT) {
              Toast.makeText(getContext(), R.string.not_select_more, Toast.LENGTH_SHORT).show();
            } else {
              ((EmotionPickFragment) getParentFragment()).openLotsPicEditor();
            }
          }
        });
      }
      bindEmotions();
    }
    return wholeView;
  }

  private void bindEmotions() {
    // Emotions fill consecutive slots after the buttons. The parent hands at most six emotions to
    // a button page and at most eight to any other, which matches the free slots.
    int dStart = 0;
    if (showLocal) {
      dStart = 2;
    }
    PickImageManager imageManager = PickImageManager.getInstance(getActivity(), maxCount);

    for (IPickEmotionModel emotionUri : emotions) {
      SimpleDraweeView draweeView = drawees[dStart];
      draweeView.setVisibility(View.VISIBLE);
      draweeView.setImageURI(emotionUri.getEmotionUri());
      // The tag keeps the slot index, so the click handler knows which check mark to update.
      ViewTag viewTag = new ViewTag(dStart, emotionUri);
      draweeView.setTag(viewTag);
      draweeView.setOnClickListener(clickListener);
      draweeView.setOnLongClickListener(longClickListener);
      draweeView.setOnTouchListener(touchListener);
      // Check marks start from the manager's current selection, so a rebuilt page shows selections
      // made elsewhere.
      setCheckVisible(dStart, imageManager.isSelected(emotionUri));
      dStart++;
    }
  }

  private void setCheckVisible(int position, boolean visible) {
    checkViews[position].setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      ViewTag viewTag = (ViewTag) v.getTag();
      PickImageManager imageManager = PickImageManager.getInstance(v.getContext(), maxCount);
      // toggleSelection returns the new selected state, and the check mark follows it.
      boolean visible = imageManager.toggleSelection(viewTag.model);
      setCheckVisible(viewTag.position, visible);
    }
  };

  private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
      Context context = v.getContext();
      // The preview is 1.5 times the tile width, or a fixed dimension when the tile has width 0.
      int previewSize = (int) (v.getWidth() * 1.5f);
      int verticalOffset = context.getResources().getDimensionPixelOffset(R.dimen.pick_emotion_preview_image_bottom_space);
      int paddingRight = context.getResources().getDimensionPixelOffset(R.dimen.pick_emotion_padding_right);
      int paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.pick_emotion_padding_left);
      WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      int screenWidth = DisplayUtil.getScreenWidth(windowManager.getDefaultDisplay());
      if (previewSize == 0) {
        previewSize = context.getResources().getDimensionPixelSize(R.dimen.pick_emotion_preview_image_size);
      }
      IPickEmotionModel model = ((ViewTag) v.getTag()).model;

      View popupView = LayoutInflater.from(context).inflate(R.layout.view_popup_preview, null);
      SimpleDraweeView draweeView = (SimpleDraweeView) popupView.findViewById(R.id.preview);
      DraweeController controller = Fresco
          .newDraweeControllerBuilder()
          .setUri(model.getEmotionUri())
          .setAutoPlayAnimations(true)
          .build();
      draweeView.setController(controller);
      PopupWindow previewPop = new PopupWindow(popupView, previewSize, previewSize);
      int[] location = new int[2];
      v.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      // Centres the preview over the tile and places it verticalOffset above the tile's top, then
      // keeps it inside the side paddings. For example, a 100 px tile at x 20 gives a 150 px
      // preview at 20 + (100 - 150) / 2 = -5, which moves right to a 16 px left padding.
      left = left + (v.getWidth() - previewSize) / 2;
      top = top - previewSize - verticalOffset;
      if (left < paddingLeft) {
        left = left + (paddingLeft - left);
      } else if (left + previewSize > screenWidth - paddingRight) {
        int contentRight = screenWidth - paddingRight;
        left = left - (left + previewSize - contentRight);
      }
      previewPop.showAtLocation(v, Gravity.LEFT | Gravity.TOP, left, top);
      popups.add(previewPop);
      // Returning true consumes the long press, so the same touch does not also toggle selection.
      return true;
    }
  };

  private View.OnTouchListener touchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          dismissPopups();
          break;
      }
      // Returns false so click and long-click handling still run for this touch.
      return false;
    }
  };

  private class ViewTag {
    public final int position;
    public final IPickEmotionModel model;

    public ViewTag(int position, IPickEmotionModel model) {
      this.position = position;
      this.model = model;
    }
  }

  private void dismissPopups() {
    for (PopupWindow window : popups) {
      window.dismiss();
    }
    popups.clear();
  }

  /**
   * @param emotions        表情数组
   * @param showLocal       第一个位置，是否显示本地
   * @param textId          空缺位置的提示id，取值来自getEmptyHintRes
   * @param maxEmotionCount 最大选择数
   */
  public static EmotionPickPageFragment newInstance(IPickEmotionModel[] emotions,
      boolean showLocal,
      int textId, int maxEmotionCount) {
    // Sized for the four keys that onCreate and onCreateView read back.
    Bundle bundle = new Bundle(4);
    bundle.putSerializable("emotionArray", emotions);
    bundle.putBoolean("showLocal", showLocal);
    bundle.putInt("textId", textId);
    bundle.putInt("maxEmotionCount", maxEmotionCount);
    EmotionPickPageFragment fragment = new EmotionPickPageFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
