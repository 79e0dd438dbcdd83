/*
 * Compound view that inflates a layout holding a Fresco drawee image and a circle ImageView into
 * this FrameLayout. A drawable from the view's styled attributes, when present, is placed in the
 * image. setColor replaces the image with a filled circle of the given colour. The selected state
 * shows or hides the circle view.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

public class CircleView extends FrameLayout {
    private SimpleDraweeView image;
    private Context context;
    private ImageView circle;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.compound_circle, this);
        image = (SimpleDraweeView) findViewById(R.id.image);
        circle = (ImageView) findViewById(R.id.circle);

        if (attrs != null) {
            // Reads the first attribute of the CircleView styleable; recycle runs in finally so
            // the TypedArray is released even if setting the drawable throws.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0);
            try {
                Drawable src = ta.getDrawable(0);
                image.setImageDrawable(src);
            } finally {
                ta.recycle();
            }
        }
    }

    public SimpleDraweeView getImage() {
        return image;
    }

    public void setColor(int color) {
        // The bitmap is a 48 dp square converted to pixels for the current display.
        int len = DisplayUtil.dpToPx(48, context);

        Bitmap bmp = Bitmap.createBitmap(len, len, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        // An oval filling a square bitmap is a circle; the corners stay transparent under
        // ARGB_8888.
        c.drawOval(new RectF(0, 0, len, len), paint);

        image.setImageBitmap(bmp);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            circle.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden circle takes no layout space.
            circle.setVisibility(View.GONE);
        }
    }
}
