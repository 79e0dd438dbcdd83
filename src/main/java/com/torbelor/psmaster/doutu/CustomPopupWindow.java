/*
 * Builds a drop-down popup under an anchor view, filling a container from the given layout with
 * one text button per PopButton and thin separators between them. The constructor inflates the
 * layout, creates the PopupWindow, adds the buttons and measures the content. A one-shot layout
 * listener later slides the arrow indicator under the anchor's centre, once real screen positions
 * exist. Offsets set through the setters are read only by show, so they must be set before it is
 * called. Every button click runs the caller's listener and then closes the popup.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class CustomPopupWindow {

    private PopupWindow popupWindow;

    private int xOffset;
    private int yOffset;
    /**
     * Natural width of the content, measured in the constructor with no size limits.
     */
    private int measuredWidth;

    /**
     * Wraps a caller's listener so the popup closes after it runs; the wrapped listener is called
     * unconditionally, so it must not be null.
     */
    private class DismissOnClickListener implements View.OnClickListener {

        private final View.OnClickListener listener;

        public DismissOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
            popupWindow.dismiss();
        }
    }

    public CustomPopupWindow(final View anchorView, List<PopButton> buttons, int layoutId) {
        this.anchorView = anchorView;
        final ViewGroup contentView = (ViewGroup) LayoutInflater.from(anchorView.getContext()).inflate(layoutId, null);
        final ImageView indicator = (ImageView)contentView.findViewById(R.id.iv_pop_up_indicator);
        // Screen positions and the indicator width are only known after layout, so the margin is
        // set from a global layout callback rather than here.
        indicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the relayout caused by changing the margin does not run this
                // again.
                indicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int[] locationContentView = new int[2];
                contentView.getLocationOnScreen(locationContentView);

                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);

                // Center the indicator horizontally under the anchor view
                int left = location[0] - locationContentView[0] + 0 + anchorView.getWidth() / 2 - indicator.getWidth() / 2;
                // The left margin computed above is the anchor's centre relative to the content,
                // minus half the indicator width: anchor at x=300, content at x=100, anchor width
                // 80 and indicator width 20 give 300-100+40-10=230. The -2 top margin shifts the
                // indicator up by two pixels.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)indicator.getLayoutParams();
                params.setMargins(left, -2, 0 , 0);
                indicator.setLayoutParams(params);
            }
        });

        ViewGroup container = (ViewGroup)contentView.findViewById(R.id.pop_up_window_container);

        // The window is created focusable, but setFocusable(false) at the end of the constructor
        // leaves it not focusable.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        for(int index = 0; index < buttons.size(); index++) {
            TextView pop = new TextView(anchorView.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            pop.setLayoutParams(params);
            pop.setText(buttons.get(index).getText());
            pop.setTextColor(Color.parseColor("#323232"));
            pop.setTextSize(TypedValue.COMPLEX_UNIT_PX, anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.pop_text_size));
            pop.setPadding(anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.horizontal_padding),
                    anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.vertical_padding),
                    anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.horizontal_padding),
                    anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.vertical_padding));
            // A nonzero value from getTextColor is applied as the left compound drawable resource,
            // and getBackgroundColor, converted from dp, as the gap beside it; zero means no
            // drawable.
            if (buttons.get(index).getTextColor() != 0) {
                pop.setCompoundDrawablesWithIntrinsicBounds(buttons.get(index).getTextColor(), 0, 0, 0);
                pop.setCompoundDrawablePadding(DisplayUtil.dpToPx(buttons.get(index).getBackgroundColor(), anchorView.getContext()));
            }
            pop.setOnClickListener(new DismissOnClickListener(buttons.get(index).getClickListener()));

            // Each button carries the anchor's tag, so a click listener can read it from the
            // clicked view.
            pop.setTag(anchorView.getTag());

            container.addView(pop);

            // Separators go only between buttons, so n buttons get n-1 lines; an empty list adds
            // nothing.
            if (index != buttons.size() - 1) {
                TextView line = new TextView(anchorView.getContext());
                LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsLine.setMargins(anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.horizontal_line_margin), 0, anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.horizontal_line_margin), 0);
                line.setLayoutParams(paramsLine);
                line.setBackgroundColor(Color.parseColor("#939393"));
                line.setWidth(anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.line_width));
                container.addView(line);
            }
        }

        // UNSPECIFIED specs let the content take its natural size, recorded before the window is
        // ever shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        measuredWidth = contentView.getMeasuredWidth();

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets PopupWindow handle outside touches, so tapping outside can
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
    }

    View anchorView;


    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void show() {
        // Drops below the anchor, shifted by the offsets; both stay zero unless a setter was
        // called.
        popupWindow.showAsDropDown(anchorView, this.xOffset, this.yOffset);
    }

    public static CustomPopupWindow createPermissionTips(View anchorView, int afterMeasuredWidth) {
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        List<PopButton> buttons = new ArrayList<>();

        // With an empty button list, only the inflated layout's own content is shown.
        CustomPopupWindow result = new CustomPopupWindow(anchorView, buttons, R.layout.premission_tips_pop_up);

        // Both dimensions are negated so the popup moves left and up from the plain drop-down
        // position.
        int leftOffset = -1 * anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.pop_left_premission_tips);
        int topOffset = -1 * anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.pop_top_premission_tips);
        result.setXOffset(leftOffset);
        result.setYOffset(topOffset);

        return result;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }
}
