/*
 * Drives the add-text screen. The constructor takes the template's first type-1 item as the text
 * item, along with its style and first position, and reads the source image's pixel size.
 * computeLayoutSize must run before generateResult: it stores the screen-to-image scale that
 * generateResult divides by when it sizes the view's bitmap back up to image pixels. attachView
 * must come before start or any other call that touches the view. Generation runs on an io thread
 * and reports back on the main thread.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.ItemStyle;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;

import java.io.File;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddTextPresenter extends BasePresenter<AddTextContract.View>
        implements AddTextContract.Presenter {
    @NonNull private final JalvitiaFile sourceFile;
    @NonNull private final Template template;
    @Nullable private TemplateItem textItem;
    @Nullable private ItemStyle textStyle;
    @Nullable private ItemPosition textPosition;
    /**
     * Ratio of displayed width to image width, written by computeLayoutSize and read by
     * generateResult.
     */
    private float scale;
    @NonNull private final ITemplateLocalGenerator generator;

    /**
     * Pixel size of the source image after orientation handling; every screen scaling is measured
     * against it.
     */
    private final JalvitiaSize imageSize;

    private AddTextContract.View view;

    @Inject
    public AddTextPresenter(@NonNull JalvitiaFile file, @NonNull Template template,
                            @NonNull ITemplateLocalGenerator generator) {
        this.sourceFile = file;
        this.template = template;
        this.generator = generator;

        // A template with no type-1 item, or a text item with no style, is only logged. The text
        // fields then stay null, computeLayoutSize returns 0x0 and isInTextRange accepts every y.
        try {
            textItem = findTextItem();
            textStyle = loadTextStyle();
        } catch (TemplateDataErrorException e) {
            Logger.t("AddTextPresenter").e(e, "");
        }

        // Only the first position of the text item is used.
        if (textItem != null && textItem.positions().size() > 0) {
            textPosition = textItem.positions().get(0);
        }

        File sourceFile1 = file.getFile();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills only outWidth and outHeight, so no pixel
        // memory is allocated just to learn the size.
        options.inJustDecodeBounds = true;
        ImageFileUtil.decodeOrientedBitmap(sourceFile1.getAbsolutePath(), options);
        imageSize = new JalvitiaSize(options.outWidth, options.outHeight);
    }

    public class TemplateDataErrorException extends Exception {}

    /**
     * Also stores the match in textItem, which loadTextStyle reads, so this must run before it.
     */
    private TemplateItem findTextItem() throws TemplateDataErrorException {
        for (TemplateItem item : template.items()) {
            if (item.type() == 1) {
                this.textItem = item;

                return item;
            }
        }

        throw new TemplateDataErrorException();
    }

    @NonNull
    private ItemStyle loadTextStyle() throws TemplateDataErrorException {
        ItemStyle style = textItem != null ? textItem.style() : null;
        if (style == null) {
            throw new TemplateDataErrorException();
        }

        return style;
    }

    /**
     * Reads the style's borderColor, falling back to 0 when it is empty.
     */
    private int parseTextColor() {
        int textColor = 0;

        if (textStyle != null && !TextUtils.isEmpty(textStyle.borderColor())) {
            textColor = MathUtil.parseColor(textStyle.borderColor());
        }

        return textColor;
    }

    /**
     * Reads the style's textColor, falling back to opaque white when it is empty.
     */
    private int parseStrokeColor() {
        int strokeColor = 0xFFFFFFFF;

        if (textStyle != null && !TextUtils.isEmpty(textStyle.textColor())) {
            strokeColor = MathUtil.parseColor(textStyle.textColor());
        }

        return strokeColor;
    }

    @Override
    public boolean isInTextRange(int y) {
        // 没有位置信息时视为在范围内
        return textPosition == null || (y >= textPosition.getStart() && y < textPosition.getEnd());
    }

    @Override
    public void generateResult() {
        // Rendered overlay bitmap from the view, at on-screen size.
        Bitmap overlay = view.getSourceBitmap();

        if (overlay == null) {
            view.showResult(sourceFile);
            return;
        }

        view.showLoading(false);

        // Scales the on-screen bitmap back to image pixels: a 540 px wide bitmap with scale 0.5
        // becomes 1080 px wide.
        overlay = Bitmap.createScaledBitmap(overlay,
                (int)(overlay.getWidth() / scale),
                (int)(overlay.getHeight() / scale),
                true
        );

        // Registered with the base presenter's subscriptions; each callback hides the loading
        // indicator before showing the file or the error.
        addSubscription(generator.generate(template, sourceFile.getFile(), overlay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaFile>() {
                    @Override
                    public void call(JalvitiaFile file) {
                        view.hideLoading();
                        view.showResult(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        view.showError(throwable);
                    }
                }));
    }

    @Override
    public JalvitiaSize computeLayoutSize(JalvitiaSize screenSize, boolean isVertical) {
        if (textPosition == null || textStyle == null) {
            return new JalvitiaSize(0, 0);
        }

        // Fits the image into the screen. For example, a 2160 px wide image shown 1080 px wide
        // gives scale 0.5, so a text box at x=400 and 600 wide maps to x=200 and 300 wide.
        JalvitiaSize size = SizeUtil.scaleSize(imageSize, screenSize);
        float scale = (float)size.getWidth() / imageSize.getWidth();
        this.scale = scale;

        JalvitiaSize fullSize = new JalvitiaSize(
                (int)(textPosition.getWidth() * scale),
                (int)(textPosition.getHeight() * scale)
        );

        JalvitiaPoint point = new JalvitiaPoint(
                (int)(textPosition.getX() * scale),
                (int)(textPosition.getY() * scale)
        );

        // parseStrokeColor, which reads the style's textColor, fills the textColor slot, and
        // parseTextColor, which reads borderColor, fills the strokeColor slot. The font name goes
        // in as the default text and the position's angle as the scale.
        view.showTextOverlay(size, fullSize, point, textStyle.fontName(), parseStrokeColor(),
                parseTextColor(), textPosition.getAngle(), isVertical);

        return size;
    }

    @Override
    public void attachView(AddTextContract.View view) {
        // Only stores the view; start and every other view call depend on it having been set.
        this.view = view;
    }

    @Override
    public void start() {
        view.showFile(sourceFile.getFile());
    }
}
