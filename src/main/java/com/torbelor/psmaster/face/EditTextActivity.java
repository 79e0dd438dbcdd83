/*
 * Text editor screen that opens with the text from the launching intent, shows hot-text
 * suggestions under the edit field and returns the edited text. initFeatures injects the keyboard
 * height cache and creates the hot-text component. initBundle reads the text extra, and
 * initContentView inflates the layout and adds the HotTextFragment once. onViewReady fills the
 * field and starts a keyboard listener on the root view. Its shown and hidden callbacks switch the
 * mode icon and size the suggestion panel to the first reported keyboard height. Tapping the empty
 * area finishes with RESULT_OK and the text under the "result" key.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.hottext.HotTextFragment;
import com.torbelor.psmaster.hottext.HotTextViewModel;

import javax.inject.Inject;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class EditTextActivity extends BaseNoFragmentActivity implements HotTextViewModel.ITextClickListener, SizeUtil.OnKeyboardChangeListener {
    @Inject KeyboardHeightCache keyboardHeightCache;

    @Extra String text;
    @Bind(R.id.root) View root;
    @Bind(R.id.editText) EditText editText;
    @Bind(R.id.hotTextContainer) FrameLayout hotTextContainer;
    @Bind(R.id.btnChangeMode) ImageView btnChangeMode;

    private SizeUtil.KeyboardListener keyboardListener;
    /**
     * Starts true, assuming the keyboard opens with the screen; the mode button hides the keyboard
     * while this is true and shows it while false.
     */
    private boolean keyboardVisible = true;
    /**
     * Makes sure the suggestion panel height is taken only from the first onKeyboardShown.
     */
    private boolean keyboardHeightApplied = false;

    /**
     * Only the keyboard listener callbacks call this, so the flag follows what the layout listener
     * sees, not the button taps.
     */
    private void setKeyboardMode(boolean isKeyboard) {
        keyboardVisible = isKeyboard;
        btnChangeMode.setImageResource(isKeyboard ? R.drawable.btn_keyboard : R.drawable.btn_text);
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        inflater.inflate(R.layout.activity_edit_text, container, true);

        // The fragment manager restores the fragment after recreation, so a new one is added only
        // when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.hotTextContainer) == null) {
            HotTextFragment hotTextFragment = new HotTextFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.hotTextContainer, hotTextFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onTextClick(String text) {
        editText.setText("");
        editText.append(text);
    }

    @OnClick(R.id.btnChangeMode)
    public void changeModeClick(View view) {
        // The button only asks for a change. Hiding uses the root window token and showing targets
        // the edit field. The icon and flag update later, when the keyboard listener reports the
        // new state.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(keyboardVisible) {
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        } else {
            imm.showSoftInput(editText, 0);
        }
    }

    @OnClick(R.id.btnClear)
    public void clearClick(View view) {
        editText.setText("");
    }

    @OnClick(R.id.emptyArea)
    public void emptyClick(View view) {
        // The only path here that returns RESULT_OK; backing out returns no text.
        Intent intent = new Intent();
        intent.putExtra("result", editText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initFeatures() {
        // This activity is passed when creating the hot-text component; it implements
        // ITextClickListener, which declares onTextClick.
        ComponentManager.getInstance().getApplicationComponent().injectEditTextActivity(this);
        ComponentManager.getInstance().createHotTextComponent(this);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        editText.setText(text);
        // The listener watches root's global layouts and reports keyboard show and hide events
        // back to this activity.
        keyboardListener = new SizeUtil.KeyboardListener(keyboardHeightCache, root, this);
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void releaseResources() {
        // Clears only the hot-text component; the application component that supplied the
        // injection is not touched.
        ComponentManager.getInstance().clearHotTextComponent();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onDestroy() {
        super.onDestroy();

        // Removes the layout listener added in onViewReady. The deprecated removal method is used,
        // which is why the warning is suppressed.
        root.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
    }

    @Override
    public void onKeyboardHidden(int offsetY) {
        setKeyboardMode(false);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        EditTextActivityIntentBuilder.populateExtras(getIntent(), this);
    }

    @Override
    public void onKeyboardShown(int offsetY, int keyboardHeightInPx) {
        // Uses only the first reported height, for example 830 px, so the panel keeps that size
        // however often the keyboard toggles.
        if(!keyboardHeightApplied) {
            ViewGroup.LayoutParams layoutParams = hotTextContainer.getLayoutParams();
            layoutParams.height = keyboardHeightInPx;
            hotTextContainer.setLayoutParams(layoutParams);
            keyboardHeightApplied = true;
        }

        setKeyboardMode(true);
    }
}
