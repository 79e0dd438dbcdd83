package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.esafirm.imagepicker.features.ImageFolderActivity;
import com.esafirm.imagepicker.features.ImagePickerTest;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateEditPageActivity;
import com.torbelor.psmaster.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentTest {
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

    /**
     * A template opens in the editor by its template id; one that needs a newer app asks for an
     * upgrade instead.
     */
    @Test
    public void makeOpensTheEditorOrAsksForAnUpgrade() throws Exception {
        for (DiscoverTemplate template : new ApiService(new AppConfig()).createService(ITemplateService.class)
                .getRecommendTemplates(null).toBlocking().first().getTemplates()) {
            if (template.recommendId() == 109) {
                Intent next = make(template);
                assertEquals(TemplateEditPageActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(template.sortOrder(), next.getLongExtra("templateId", -1));
            } else if (template.recommendId() == 108) {
                assertEquals(UpgradeToUseTemplateActivity.class.getName(), make(template).getComponent().getClassName());
            }
        }
    }

    /**
     * From the launcher as a user goes: the template center's 搞笑 tab, its card at the position
     * (1 is the first, after the banner row) and the make button of the template page that card
     * opens. Returns the page once it has started the next screen.
     */
    public static TemplateActivity makeFunnyTemplate(int card) throws Exception {
        MainActivity main = Launcher.startMain();
        View center = Launcher.showPage(main, R.id.btnTemplate);
        ((RecyclerView) center.findViewById(R.id.titleRecyclerView)).getChildAt(1).performClick();
        RecyclerView[] cards = new RecyclerView[1];
        ViewPager tabs = center.findViewById(R.id.templatesViewpager);
        // The tab's page slides in; Robolectric draws no frames, so each frame's scroll step is
        // taken here as drawing takes it on a device.
        for (int i = 0; i < 100 && tabs.getScrollX() != tabs.getWidth(); i++) {
            Launcher.settle(1);
            tabs.computeScroll();
        }
        DiscoverTemplatePresenterTest.await(() -> {
            cards[0] = Launcher.currentPage(tabs).findViewById(R.id.templatesRecyclerView);
            return cards[0] != null && cards[0].getChildCount() > card;
        });
        // The card's clickable view is its rounded frame.
        ((ViewGroup) cards[0].getChildAt(card)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        DiscoverTemplatePresenterTest.await(() -> page.findViewById(R.id.make) != null);
        page.findViewById(R.id.make).performClick();
        DiscoverTemplatePresenterTest.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return page;
    }

    /**
     * makeFunnyTemplate for a template that asks for a photo: a solid photo of the given size and
     * colour is picked in the album. Returns the screen the picker goes on to.
     */
    public static Intent makeFunnyTemplateOnPhoto(int card, int width, int height, int color) throws Exception {
        File photo = new File(AlbumUtil.getAlbumDir(), "photo.png");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TemplateActivity page = makeFunnyTemplate(card);
        ImageFolderActivity folders = ImagePickerTest.pick(shadowOf(page).getNextStartedActivity(), photo);
        return shadowOf(folders).getNextStartedActivity();
    }

    private static Intent make(DiscoverTemplate template) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateFragment fragment = new TemplateFragmentBuilder(template).build();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.make).performClick();
        DiscoverTemplatePresenterTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }
}
