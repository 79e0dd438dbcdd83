package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateEditPageActivity;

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

    private static Intent make(DiscoverTemplate template) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateFragment fragment = new TemplateFragmentBuilder(template).build();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.make).performClick();
        DiscoverTemplatePresenterTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }
}
