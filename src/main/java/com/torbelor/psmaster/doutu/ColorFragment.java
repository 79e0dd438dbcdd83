/*
 * Builds a colour picker of round swatches inside container. onViewCreated adds the solid rows
 * from colorHexes and then the gradient rows from gradientColors, and each swatch is appended to
 * swatchViews in that order, so a swatch's list index identifies it. Each swatch carries its
 * colour as a view tag, an Integer for solid and an int[] for gradient; the click listeners move
 * the selected state to the clicked swatch and pass that tag to the Callback if one is set.
 * onDestroyView keeps only the selected index, so a rebuilt view selects the same swatch again; on
 * first creation index 0, the first solid swatch, is selected.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class ColorFragment extends UmengBaseFragment {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Refilled on each onViewCreated and cleared in onDestroyView; with the tables below it holds
     * 20 swatches, indices 0–11 solid and 12–19 gradient.
     */
    private List<View> swatchViews  = new ArrayList<View>();
    private View selectedView;

    /**
     * Outlives the views; defaults to 0.
     */
    private int selectedIndex;

    private void addGradientRows() {
        // Every gradient row gets a 20 dp top margin, including the first, which follows the last
        // solid row.
        for ( int i=0; i<gradientColors.length; i++ ) {
            LinearLayout row = new LinearLayout(this.context);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.setMargins(0, DisplayUtil.dpToPx(20, this.context), 0, 0);
            row.setLayoutParams(rowParams);

            for ( int j=0; j<gradientColors[i].length; j++ ) {
                View swatch = createGradientSwatch(gradientColors[i][j]);
                swatchViews.add(swatch);

                // Spacing uses the same weights as in addSolidRows.
                if ( j == 0 ) {
                    Space edgeSpace = new Space(this.context);
                    edgeSpace.setLayoutParams(new LinearLayout.LayoutParams(
                            0, 0, 35));
                    row.addView(edgeSpace);
                }

                row.addView(swatch);

                if ( j < colorHexes[i].length - 1 ) {
                    Space space = new Space(this.context);
                    space.setLayoutParams(new LinearLayout.LayoutParams(
                            0, 0, 16));
                    row.addView(space);
                } else if ( j == colorHexes[i].length - 1 ) {
                    Space edgeSpace = new Space(this.context);
                    edgeSpace.setLayoutParams(new LinearLayout.LayoutParams(
                            0, 0, 35));
                    row.addView(edgeSpace);
                }
            }

            container.addView(row);
        }
    }

    private void addSolidRows() {
        for ( int i=0; i<colorHexes.length; i++ ) {
            LinearLayout row = new LinearLayout(this.context);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first solid row sits at the top of container with no margin; each later row is
            // 20 dp below the one before.
            if ( i > 0 ) {
                rowParams.setMargins(0, DisplayUtil.dpToPx(20, this.context), 0, 0);
            }

            row.setLayoutParams(rowParams);

            for ( int j=0; j<colorHexes[i].length; j++ ) {
                View swatch = createSolidSwatch(colorHexes[i][j]);
                swatchViews.add(swatch);

                // A row reads edge space, swatch, gap, swatch, …, swatch, edge space. Spaces have
                // width 0 with weight 35 at the edges and 16 between swatches, so they share the
                // width left by the fixed 54 dp swatches: with 4 swatches the weights sum to 35 +
                // 16×3 + 35 = 118, and each edge gets 35/118 of the leftover.
                if ( j == 0 ) {
                    Space edgeSpace = new Space(this.context);
                    edgeSpace.setLayoutParams(new LinearLayout.LayoutParams(
                            0, 0, 35));
                    row.addView(edgeSpace);
                }

                row.addView(swatch);

                if ( j < colorHexes[i].length - 1 ) {
                    Space space = new Space(this.context);
                    space.setLayoutParams(new LinearLayout.LayoutParams(
                            0, 0, 16));
                    row.addView(space);
                } else if ( j == colorHexes[i].length - 1 ) {
                    Space edgeSpace = new Space(this.context);
                    edgeSpace.setLayoutParams(new LinearLayout.LayoutParams(
                            0, 0, 35));
                    row.addView(edgeSpace);
                }
            }

            container.addView(row);
        }
    }

    /**
     * 纯色
     */
    private View.OnClickListener solidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moves the selected state from the previous swatch to the clicked one.
            selectedView.setSelected(false);
            selectedView = v;
            selectedView.setSelected(true);

            if ( callback != null ) {
                // The tag is the Integer that createSolidSwatch stored from Color.parseColor.
                int color = (Integer) v.getTag();
                callback.onColorPicked(color);
            }
        }
    };

    private View createSolidSwatch(String colorHex) {
        CircleView swatch = new CircleView(context);
        swatch.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtil.dpToPx(54, context),
                DisplayUtil.dpToPx(54, context)));

        // The circle is drawn into a 48 dp bitmap shown inside the 54 dp view.
        int size = DisplayUtil.dpToPx(48, context);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorHex));
        canvas.drawOval(new RectF(0, 0, size, size), paint);

        swatch.getImage().setImageBitmap(bitmap);
        swatch.setOnClickListener(solidClickListener);
        swatch.setTag(Color.parseColor(colorHex));

        return swatch;
    }

    private View createGradientSwatch(int[] colors) {
        CircleView swatch = new CircleView(context);
        swatch.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtil.dpToPx(54, context),
                DisplayUtil.dpToPx(54, context)));

        int size = DisplayUtil.dpToPx(48, context);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs left to right across the bitmap width; with null positions the colours
        // are spaced evenly, so a six-colour entry places a stop every fifth of the width.
        LinearGradient shader = new LinearGradient(0, 0, size, 0,
                colors, null,
                Shader.TileMode.MIRROR);
        paint.setShader(shader);
        canvas.drawOval(new RectF(0, 0, size, size), paint);

        swatch.getImage().setImageBitmap(bitmap);
        swatch.setOnClickListener(gradientClickListener);
        // gradientClickListener casts this int[] back and passes it to onGradientPicked.
        swatch.setTag(colors);

        return swatch;
    }

    /**
     * 渐变色
     */
    private View.OnClickListener gradientClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedView.setSelected(false);
            selectedView = v;
            selectedView.setSelected(true);

            if ( callback != null ) {
                int[] color = (int[]) v.getTag();
                callback.onGradientPicked(color);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the index is kept because the views are discarded; clearing the list stops the next
        // onViewCreated from appending a second set and shifting the indices.
        selectedIndex = swatchViews.indexOf(selectedView);
        selectedView = null;
        swatchViews.clear();
    }

    /**
     * May stay null; both click listeners check it before reporting.
     */
    private Callback callback;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addSolidRows();
        addGradientRows();
        // Relies on addSolidRows and addGradientRows having just refilled swatchViews in the same
        // order as before.
        selectedView = swatchViews.get(selectedIndex);
        selectedView.setSelected(true);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onColorPicked(int color);
        void onGradientPicked(int[] colors);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        // container is annotated @Bind(R.id.container), so the ButterKnife binder sets it from the
        // view inflated here.
        inflater.inflate(R.layout.fragment_text_emotion_color, view);
    }

    /**
     * Three rows of four solid colours, parsed with Color.parseColor when the swatches are built.
     */
    private static final String[][] colorHexes =
            {
                    {"#000000", "#ff0000", "#ff6a00", "#ffca00"},
                    {"#99db00", "#27b868", "#00d7e6", "#02b2e3"},
                    {"#0572db", "#5a0ac1", "#e5009a", "#ff6ba1"}
            };

    /**
     * Two rows of four gradients; the first entry has six colour stops and the rest have two.
     */
    private static final int[][][] gradientColors = {
            {
                    {Color.parseColor("#ff0000"), Color.parseColor("#ff6a00"), Color.parseColor("#ffca00"), Color.parseColor("#99db00"), Color.parseColor("#02b2e3"), Color.parseColor("#690ac1")},
                    {Color.parseColor("#fff20b"), Color.parseColor("#ff3200")},
                    {Color.parseColor("#ffb155"), Color.parseColor("#f600ff")},
                    {Color.parseColor("#90ff5c"), Color.parseColor("#ffd703")}
            },
            {
                    {Color.parseColor("#77ff35"), Color.parseColor("#0496f8")},
                    {Color.parseColor("#49b0cb"), Color.parseColor("#d3468e")},
                    {Color.parseColor("#3447ff"), Color.parseColor("#ec33ff")},
                    {Color.parseColor("#ffec2c"), Color.parseColor("#9a6d06")}
            }
    };
}
