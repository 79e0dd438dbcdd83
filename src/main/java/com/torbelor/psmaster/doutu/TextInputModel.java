/*
 * Links one text field to one or more frames: typing updates resizable text views laid over a
 * preview, and on export the current text is drawn into images for each frame. setBinding must run
 * before any method that reads the edit text, and addFrameViews must run before the text watcher
 * has views to update. Frames with effect 1 get one image per count from 1 to the text length,
 * each shown for an equal share of the frame's time span. Other frames get a single image of the
 * whole text. transformText is the hook for changing the text before the watcher shows it or the
 * export methods render it.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.VideoInputTextBinding;
import com.torbelor.psmaster.view.AutoResizeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入文字模型
 */
public class TextInputModel implements InputModel {
  /**
   * Starts with the constructor's frame, and addFrame appends more. Every frame renders the same
   * text from the one edit field.
   */
  private final List<Frame> frames = new ArrayList<>();
  protected final Context context;
  /**
   * Stays null until addFrameViews runs. The watcher casts its entries to AutoResizeTextView, so
   * it must only hold views made by createFrameView.
   */
  protected List<View> views;
  /**
   * The primary frame, which supplies the hint, the name, and the length limit for the whole
   * model.
   */
  protected final Frame frame;
  private final int index;

  // DataBinding
  protected VideoInputTextBinding binding;

  public TextInputModel(Context context, Frame frame, int index) {
    this.context = context;
    this.frame = frame;
    this.index = index;

    frames.add(frame);
  }

  @Override
  public void setBinding(ViewDataBinding binding) {
    this.binding = (VideoInputTextBinding) binding;
    this.binding.editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Until addFrameViews has run there are no preview views to refresh.
        if (views == null) return;

        for (AutoResizeTextView autoResizeTextView : (List<AutoResizeTextView>) (List) views) {
          // Both sizes go back to 200 before resizeText, so every fit starts from the same upper
          // size and not from the size left by the last edit.
          autoResizeTextView.setTextSize(200);
          autoResizeTextView.setMaxTextSize(200);
          if (TextUtils.isEmpty(editable.toString())) {
            // An empty field shows the primary frame's hint in every view, including the views of
            // added frames.
            autoResizeTextView.setText(frame.getHint());
          } else {
            autoResizeTextView.setText(transformText(editable.toString()));
          }
          autoResizeTextView.resizeText();
          // 刷新显示
          autoResizeTextView.requestLayout();
        }
      }
    });

    // A null limit means no cap. Otherwise LengthFilter limits how many characters the field
    // accepts.
    if (frame.getLimit() != null) {
      this.binding.editText.setFilters(new InputFilter[] {
          new InputFilter.LengthFilter(frame.getLimit())
      });
    }
  }

  @Override
  public List<FFMpegFrame> getFFMpegFrames() {
    // This uses the transformed text, as getMakeModels does.
    String text = transformText(binding.editText.getText().toString());
    List<String> framePaths = new ArrayList<>();
    // This local list shadows the frames field; the loop below reads the field through
    // this.frames.
    List<FFMpegFrame> frames = new ArrayList<>();

    for (Frame frame : this.frames) {
      if (frame.getEffect() == 1) {
        // The path list is reused and cleared for each effect-1 frame, so indexes 0 to length-1
        // belong to the current frame.
        framePaths.clear();
        for (int j = 1; j <= text.length(); ++j) {
          framePaths.add(ImageUtil.createTextImagePath(context, frame, text, j));
        }

        final int[] position = new int[] {
            (int) frame.getPosition().get(0),
            (int) frame.getPosition().get(1),
            (int) frame.getPosition().get(2),
            (int) frame.getPosition().get(3)
        };
        float beginTime = frame.getDuration().get(0);
        // The span is split evenly. For example, text "abc" with duration [1, 4] gives 1 per part,
        // so the images for counts 1, 2 and 3 cover [1,2], [2,3] and [3,4]. Empty text adds no
        // entries, because the loop runs zero times.
        final float timePerPart = (frame.getDuration().get(1) - beginTime) / text.length();

        for (int j = 0; j < text.length(); ++j) {
          frames.add(new FFMpegFrame(framePaths.get(j), position, new float[] {
              j * timePerPart + beginTime,
              (j + 1) * timePerPart + beginTime
          }));
        }
      } else {
        String frameFile = ImageUtil.createTextImagePath(context, frame, text, text.length());
        int[] position = new int[] {
            frame.getPosition().get(0),
            frame.getPosition().get(1),
            frame.getPosition().get(2),
            frame.getPosition().get(3)
        };

        // Times stay null unless the duration holds exactly two values.
        float[] times = null;
        if (frame.getDuration() != null && frame.getDuration().size() == 2) {
          times = new float[] {
              frame.getDuration().get(0),
              frame.getDuration().get(1)
          };
        }

        frames.add(new FFMpegFrame(frameFile, position, times));
      }
    }

    return frames;
  }

  /**
   * Mirrors getFFMpegFrames but builds bitmaps instead of file paths. Non-effect frames are turned
   * into a model by MakeModelFactory from the frame itself rather than from explicit positions and
   * times.
   */
  @Override
  public List<MakeModel> getMakeModels() {
    List<MakeModel> models = new ArrayList<>();
    List<Bitmap> bitmaps = new ArrayList<>();
    String text = transformText(binding.editText.getText().toString());

    for (Frame frame : this.frames) {
      if (frame.getEffect() == 1) {
        bitmaps.clear();
        for (int j = 1; j <= text.length(); ++j) {
          bitmaps.add(ImageUtil.createTextBitmap(context, frame, text, j));
        }

        final int[] position = new int[] {
            (int) frame.getPosition().get(0),
            (int) frame.getPosition().get(1),
            (int) frame.getPosition().get(2),
            (int) frame.getPosition().get(3)
        };
        float beginTime = frame.getDuration().get(0);
        final float timePerPart = (frame.getDuration().get(1) - beginTime) / text.length();

        for (int j = 0; j < text.length(); ++j) {
          models.add(new MakeModel(bitmaps.get(j), position, new float[] {
              j * timePerPart + beginTime,
              (j + 1) * timePerPart + beginTime
          }));
        }
      } else {
        models.add(MakeModelFactory.create(
            ImageUtil.createTextBitmap(context, frame, text, text.length()),
            frame
        ));
      }
    }

    return models;
  }

  @Override
  public boolean validate() {
    // Checks the raw text, not the transformed text. The toast names the primary frame.
    if (TextUtils.isEmpty(binding.editText.getText().toString())) {
      Toast.makeText(context, context.getString(R.string.something_not_set, frame.getName()), Toast.LENGTH_SHORT).show();
      return false;
    }

    return true;
  }

  @Override
  public int getInputType() {
    return 92;
  }

  @Override
  public int getLayoutId() {
    return R.layout.video_input_text;
  }

  public String getLabel() {
    // Appends a full-width colon to the primary frame's name.
    return frame.getName() + "：";
  }

  @Override
  public int getIndex() {
    return index;
  }

  public Frame getFrame() {
    return frame;
  }

  @Override
  public void addFrame(Frame frame) {
    frames.add(frame);
  }

  /**
   * multiplier converts frame coordinates to layout pixels. Each call appends a fresh view for
   * every frame, so a second call adds duplicates to both the layout and views.
   */
  @Override
  public void addFrameViews(FrameLayout frameLayout, float multiplier) {
    if (views == null) views = new ArrayList<>();

    for (Frame frame : frames) {
      View view = createFrameView(frame, multiplier);
      frameLayout.addView(view);
      views.add(view);
    }
  }

  private View createFrameView(Frame frame, float multiplier) {
    // The position holds x0, y0, x1, y1. For example, (10,20)-(110,70) with multiplier 2 gives a
    // 200×100 view at left margin 20 and top margin 40.
    int x0 = frame.getPosition().get(0);
    int y0 = frame.getPosition().get(1);
    int x1 = frame.getPosition().get(2);
    int y1 = frame.getPosition().get(3);

    AutoResizeTextView textView = new AutoResizeTextView(context);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        (int) ((x1 - x0) * multiplier),
        (int) ((y1 - y0) * multiplier)
    );
    params.setMargins((int) (x0 * multiplier), (int) (y0 * multiplier), 0, 0);
    textView.setLayoutParams(params);

    if (frame.getAngle() != 0) {
      // The start and end angles are equal, the duration is zero and fillAfter is set, so the view
      // simply stays rotated by the frame angle around its centre.
      RotateAnimation rotateAnimation = new RotateAnimation(
          frame.getAngle(),
          frame.getAngle(),
          Animation.RELATIVE_TO_SELF,
          0.5f,
          Animation.RELATIVE_TO_SELF,
          0.5f
      );
      rotateAnimation.setDuration(0);
      rotateAnimation.setFillAfter(true);
      textView.setAnimation(rotateAnimation);
    }
    textView.setTextColor(Color.parseColor(frame.getColor()));
    // Align 1 centres the text and 3 right-aligns it. Any other value keeps the view's default
    // gravity.
    switch (frame.getAlign()) {
      case 1:
        textView.setGravity(Gravity.CENTER);
        break;

      case 3:
        textView.setGravity(Gravity.RIGHT);
        break;
    }

    // A font of -1 means no custom font. The typeface is applied only when the stored file exists
    // at its full expected size, and then the record is saved as downloaded. Otherwise the default
    // typeface stays, and a record marked downloaded is marked not downloaded in memory only.
    if (frame.getFont() != -1) {
      FontDAO fontDAO = new FontDAO();
      FontDAO.DBModel dbModelFont = fontDAO.findById(frame.getFont());
      if (dbModelFont != null) {
        Font font = new Font(dbModelFont);
        File fontFile = new File(font.getFontFile());

        // 检测字体是否存在
        if (!fontFile.exists() || fontFile.length() != font.getTotalSize()) {
          if (font.getStatus() == Font.Status.DOWNLOADED) {
            font.setStatus(Font.Status.NOT_DOWNLOADED);
          }
        } else {
          // 补充字体的下载进度
          font.setDownloadedSize(font.getTotalSize());
          font.setStatus(Font.Status.DOWNLOADED);
          fontDAO.update(new FontDAO.DBModel(font));

          textView.setTypeface(Typeface.createFromFile(font.getFontFile()));
        }
      }
    }
    textView.setTextSize(200);
    textView.setMinTextSize(DisplayUtil.dpToPx(2, context));
    textView.setAddEllipsis(false);

    // The initial text uses the raw field value, not transformText, and the hint always comes from
    // the primary frame.
    String text = binding.editText.getText().toString();
    if (TextUtils.isEmpty(text)) {
      textView.setText(this.frame.getHint());
    } else {
      textView.setText(text);
    }

    return textView;
  }

  public void setImeOptions(int imeOptions) {
    binding.editText.setImeOptions(imeOptions);
  }

  protected String transformText(String text) {
    return text;
  }
}
