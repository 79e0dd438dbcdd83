/*
 * Drives the face-morph screens end to end under Robolectric with native graphics. A helper from
 * TemplateFragmentTest picks a photo on a template card and returns the intent it led to, which
 * starts FaceMorphActivity. Tapping the first animal records an intent that is built by hand into
 * FaceMorphSecondActivity. The first test presses morph, waits for the result intent and decodes
 * its GIF to count frames. The second test opens the caption screen, shrinks the display and
 * checks that the caption row stays visible.
 */
package com.torbelor.psmaster.facemorph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.jalvitia.fight.gif.GifUtil;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.template.TemplateFragmentTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceMorphActivityTest {
    /**
     * Shared by both tests: it is created once in boot and stopped once in shutDown, after every
     * test has run.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        // SoLoader is switched to test mode before the backend starts and before any activity is
        // built.
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /** A face-morph template's make button has a photo picked, which morphs into a GIF. */
    @Test
    public void aFaceMorphTemplateMorphsThePickedPhotoIntoTheAnimalAsAGif() throws Exception {
        // The first card of the 搞笑 tab is the face-morph template.
        Intent next = TemplateFragmentTest.makeFunnyTemplateOnPhoto(1, 300, 400, Color.GREEN);
        // Card 1 must lead to the face-morph screen, so a change in card order fails here with a
        // clear message rather than later on a missing view.
        assertEquals(FaceMorphActivity.class.getName(), next.getComponent().getClassName());
        FaceMorphActivity animals = Robolectric.buildActivity(FaceMorphActivity.class, next).setup().get();

        ((ViewGroup) animals.findViewById(R.id.animal_list)).getChildAt(0).performClick();
        // Robolectric only records a started activity, so the intent is taken from the shadow and
        // built here; visible() attaches the window so its views are laid out.
        FaceMorphSecondActivity morph = Robolectric.buildActivity(FaceMorphSecondActivity.class,
                shadowOf(animals).getNextStartedActivity()).setup().visible().get();
        morph.findViewById(R.id.btn_morph).performClick();
        // await keeps polling until an activity has been started; peek leaves that intent queued,
        // so getNextStartedActivity can still take it two lines down.
        DiscoverTemplatePresenterTest.await(() -> shadowOf(morph).peekNextStartedActivity() != null);

        JalvitiaFile file = shadowOf(morph).getNextStartedActivity().getParcelableExtra("resultFile");
        GifUtil gif = new GifUtil();
        gif.decode(file.getFile().getAbsolutePath());
        // The decoded GIF must hold exactly FRAME_COUNT frames, the same constant the presenter
        // test checks.
        assertEquals(FaceMorphPresenter.FRAME_COUNT, gif.getFrameCount());
    }

    /** The caption's field and 完成 sit above the keyboard. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void withTheKeyboardUpTheCaptionRowComesAboveIt() throws Exception {
        Intent next = TemplateFragmentTest.makeFunnyTemplateOnPhoto(1, 300, 400, Color.GREEN);
        FaceMorphActivity animals = Robolectric.buildActivity(FaceMorphActivity.class, next).setup().get();
        ((ViewGroup) animals.findViewById(R.id.animal_list)).getChildAt(0).performClick();
        FaceMorphSecondActivity morph = Robolectric.buildActivity(FaceMorphSecondActivity.class,
                shadowOf(animals).getNextStartedActivity()).setup().visible().get();
        morph.findViewById(R.id.caption).performClick();
        FaceMorphTextActivity text = Robolectric.buildActivity(FaceMorphTextActivity.class,
                shadowOf(morph).getNextStartedActivity()).setup().visible().get();
        // The decor height is read only after this settle, once the caption screen has been laid
        // out at its full size.
        Launcher.settle(20);

        View decor = text.getWindow().getDecorView();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // Multiplying before dividing keeps the integer maths from truncating 6 / 10 to zero; for
        // example, a 1280 px decor gives a 768 px display, as if a keyboard took the lower 40%.
        display.setHeight(decor.getHeight() * 6 / 10);
        // requestLayout makes the window lay out again for the new display height; the second
        // settle lets that layout finish before the checks.
        decor.requestLayout();
        Launcher.settle(20);
        // The text field and the accept button must both still count as on screen within the
        // shrunken decor.
        assertTrue(Launcher.onScreen(decor, text.findViewById(R.id.editText)));
        assertTrue(Launcher.onScreen(decor, text.findViewById(R.id.btnAccept)));
    }
}
