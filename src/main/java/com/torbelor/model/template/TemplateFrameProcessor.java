/*
 * Composites one frame of a template. The background is the lowest layer, each item is paired with
 * a bitmap and a z-order, and the layers are sorted by z-order. Each item is then drawn at the
 * position ItemPositionParser gives for the frame index, scaled to fit and rotated about its own
 * center. ItemProcessFilter decides which items take a bitmap and are drawn at all. The Matrix and
 * Paint are fields, so every call on one instance shares them.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;

import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.ItemStyle;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.util.SizeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * 按模板项合成单帧图片
 */
public class TemplateFrameProcessor {
    private final ItemPositionParser positionParser;
    private final ItemProcessFilter itemFilter;
    /**
     * Shared by every composeFrame call and reset for each item before the translate and rotate
     * are applied.
     */
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Pairs an item with its bitmap and sort key. The background layer has a null item. An item's
     * bitmap is null when the filter rejected it or no bitmaps were left.
     */
    private static class LayerItemBitmap {
        @Nullable
        private final TemplateItem item;
        @Nullable
        private final Bitmap bitmap;
        private final int zOrder;

        public LayerItemBitmap(@Nullable TemplateItem item, @Nullable Bitmap bitmap, int zOrder) {
            this.item = item;
            this.bitmap = bitmap;
            this.zOrder = zOrder;
        }
    }

    /**
     * 过滤模板项
     */
    public interface ItemProcessFilter {
        /**
         * 需要处理类型为 itemType 的项吗？
         */
        boolean accept(int itemType);
    }

    @Inject
    public TemplateFrameProcessor(ItemPositionParser positionParser, ItemProcessFilter itemFilter) {
        this.positionParser = positionParser;
        this.itemFilter = itemFilter;
    }

    /**
     * 合成单帧图片
     *
     * @param background    模板背景图
     * @param frameIndex  第几帧
     * @param items         模板配置
     * @param itemBitmaps   一个模板项对应一个位图，必须按模板项顺序排列
     * @return 合成好的位图
     */
    public Bitmap composeFrame(Bitmap background, int frameIndex, List<TemplateItem> items, Bitmap... itemBitmaps) {
        // Advances only when an item is accepted and a bitmap remains, so itemBitmaps is consumed
        // by accepted items only, in item order. Example: with types [1, 2, 3] and a filter
        // rejecting type 1, bitmaps [a, b] go to the type 2 and type 3 items.
        int bitmapIndex = 0;
        List<LayerItemBitmap> layerItemBitmaps = new ArrayList<>();

        // The background takes z-order 0 and items default to 1, so items draw above it unless a
        // style gives a lower value.
        layerItemBitmaps.add(new LayerItemBitmap(null, background, 0));

        for (int i = 0; i < items.size(); i++) {
            final Bitmap itemBitmap;
            TemplateItem item = items.get(i);

            if (itemBitmaps.length > bitmapIndex && itemFilter.accept(item.type())) {
                itemBitmap = itemBitmaps[bitmapIndex++];
            } else {
                itemBitmap = null;
            }

            int zOrder = 1;
            ItemStyle style = item.style();
            if (style != null) {
                // The style's backgroundColor, when present, is used as the item's z-order.
                Integer itemColor = style.backgroundColor();

                if (itemColor != null) {
                    zOrder = itemColor;
                }
            }

            layerItemBitmaps.add(new LayerItemBitmap(item, itemBitmap, zOrder));
        }

        // Collections.sort is stable, so layers with equal z-order keep list order: the background
        // comes before items of z-order 0, and items stay in template order.
        Collections.sort(layerItemBitmaps, new Comparator<LayerItemBitmap>() {
            @Override
            public int compare(LayerItemBitmap lhs, LayerItemBitmap rhs) {
                if (lhs.zOrder > rhs.zOrder) {
                    return 1;
                } else if (lhs.zOrder < rhs.zOrder) {
                    return -1;
                }

                return 0;
            }
        });

        // The output canvas takes the background's dimensions, and anything drawn beyond them is
        // clipped.
        Bitmap composedBitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composedBitmap);

        for (LayerItemBitmap layerItemBitmap : layerItemBitmaps) {
            if (layerItemBitmap.item != null) {
                // Rejected items stayed in the sorted list but are skipped here, so they are never
                // drawn.
                if (!itemFilter.accept(layerItemBitmap.item.type())) {
                    continue;
                }

                matrix.reset();

                final ItemPosition position;
                try {
                    position = positionParser.findPosition(layerItemBitmap.item, frameIndex);
                } catch (ItemPositionParser.PositionNotFoundException e) {
                    // An item with no position for this frame is left out of this frame only.
                    continue;
                }

                Bitmap bitmapToPaint = layerItemBitmap.bitmap;

                // 忽略值为 null 的位图，返回未修改的原图
                if (bitmapToPaint != null) {
                    // 使用等比例缩放算法放置位图，而不是按控件设置的比例拉伸位图
                    JalvitiaSize scaledSize = SizeUtil.scaleSize(
                            new JalvitiaSize(bitmapToPaint.getWidth(), bitmapToPaint.getHeight()),
                            new JalvitiaSize((int) position.getWidth(), (int) position.getHeight())
                    );

                    // 如果位图尺寸变化了才调用位图缩放算法，否则会浪费性能
                    if (bitmapToPaint.getWidth() != scaledSize.getWidth() || bitmapToPaint.getHeight() != scaledSize.getHeight()) {
                        // The sizes differ on this path, so filtered scaling produces a new bitmap
                        // for drawing.
                        bitmapToPaint = Bitmap.createScaledBitmap(bitmapToPaint, scaledSize.getWidth(), scaledSize.getHeight(), true);
                    }

                    // 将位图移动到指定位置
                    matrix.postTranslate(position.getX() - bitmapToPaint.getWidth() / 2, position.getY() - bitmapToPaint.getHeight() / 2);
                    // 设置位图的旋转角度
                    matrix.preRotate(position.getAngle(), bitmapToPaint.getWidth() / 2, bitmapToPaint.getHeight() / 2);

                    // The translate centers the bitmap on the position's x and y. preRotate,
                    // though written second, takes effect first in bitmap space, so the bitmap
                    // turns by getAngle degrees about its own center and is then moved. Example: a
                    // 100x50 bitmap at (300, 200) gets its top-left at (250, 175).
                    canvas.drawBitmap(bitmapToPaint, matrix, paint);
                }
            } else if (layerItemBitmap.bitmap != null) {
                // The background is drawn unscaled at the origin.
                canvas.drawBitmap(layerItemBitmap.bitmap, 0.0f, 0.0f, paint);
            }
        }

        return composedBitmap;
    }
}
