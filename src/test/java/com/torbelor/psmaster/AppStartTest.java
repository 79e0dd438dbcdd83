package com.torbelor.psmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.psmaster.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job: from the launcher the main screen is reached and its five pages switch. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    @Test
    public void theLauncherReachesMainAndItsPagesSwitch() throws Exception {
        MainActivity main = Launcher.startMain();
        ViewPager pages = main.findViewById(R.id.viewPager);
        Launcher.showPage(main, R.id.btnTemplate);
        assertEquals(1, pages.getCurrentItem());
        Launcher.showPage(main, R.id.btnProfile);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.btnProfile).isSelected());
        Launcher.showPage(main, R.id.btnFight);
        assertEquals(3, pages.getCurrentItem());
        Launcher.showPage(main, R.id.btnBbs);
        assertEquals(4, pages.getCurrentItem());
        Launcher.showPage(main, R.id.btnHome);
        assertEquals(0, pages.getCurrentItem());
    }
}
