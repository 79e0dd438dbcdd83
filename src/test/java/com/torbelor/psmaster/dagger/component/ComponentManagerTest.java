/*
 * Checks the ComponentManager singleton after initialize. The splash component is cached and
 * injects a shared login manager but a separate splash ad manager per target. The smear target,
 * text paste and text edit components chain, so text edit fragments share one paste board. The hot
 * text component injects its fragment's presenter. Each create call also becomes what the matching
 * getter returns. Injected fields are read by reflection because they are package-private in the
 * targets' own packages.
 */
package com.torbelor.psmaster.dagger.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.hottext.HotTextComponent;
import com.torbelor.psmaster.hottext.HotTextFragment;
import com.torbelor.psmaster.smearphoto.TextEditFragment;
import com.torbelor.psmaster.splash.SplashActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentManagerTest {
    @Test
    public void initializeBuildsTheGraphTheGettersHandOut() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // initialize has to run before getInstance hands out a usable manager.
        ComponentManager.initialize(application);
        ComponentManager manager = ComponentManager.getInstance();
        ApplicationComponent appComponent = manager.getApplicationComponent();

        // The splash component is cached, and app-wide singletons reach every injection.
        SplashComponent splash = manager.getSplashComponent(appComponent);
        // A second call with the same application component returns the cached instance instead of
        // building a new one.
        assertSame(splash, manager.getSplashComponent(appComponent));
        SplashActivity first = new SplashActivity();
        SplashActivity second = new SplashActivity();
        splash.inject(first);
        splash.inject(second);
        assertNotNull(field(first, "loginManager"));
        // Both activities share one login manager, while each gets its own splash ad manager.
        assertSame(field(first, "loginManager"), field(second, "loginManager"));
        assertNotSame(field(first, "splashAdManager"), field(second, "splashAdManager"));

        // Smear target chain: the text edit child edits the board of its text paste parent.
        File photo = new File(application.getCacheDir(), "photo.jpg");
        SmearTargetComponent target = manager.createSmearTargetComponent(photo.getPath());
        // The component just created is the one the getter now returns.
        assertSame(target, manager.getSmearTargetComponent());
        TextPastePicBoardComponent textPaste = manager.createTextPastePicBoardComponent(
                target, new TextPastePicBoardPresenterModule(pic -> { }));
        TextEditComponent textEdit = manager.createTextEditComponent(textPaste);
        assertSame(textEdit, manager.getTextEditComponent());
        TextEditFragment editA = new TextEditFragment();
        TextEditFragment editB = new TextEditFragment();
        textEdit.inject(editA);
        textEdit.inject(editB);
        assertNotNull(field(editA, "pastePicBoard"));
        // Both edit fragments get the same paste board from their text paste parent.
        assertSame(field(editA, "pastePicBoard"), field(editB, "pastePicBoard"));

        // The hot text list the add-text and edit-text screens host.
        HotTextComponent hotText = manager.createHotTextComponent(text -> { });
        assertSame(hotText, manager.getHotTextComponent());
        HotTextFragment hotTextFragment = new HotTextFragment();
        hotText.inject(hotTextFragment);
        assertNotNull(field(hotTextFragment, "presenter"));
    }

    /** Reads an injected field, which is package-private in the target's own package. */
    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the target's own class, so the field must be declared
        // there, not in a superclass.
        Field field = target.getClass().getDeclaredField(name);
        // Lifts the package-private access check for the read.
        field.setAccessible(true);
        return field.get(target);
    }
}
