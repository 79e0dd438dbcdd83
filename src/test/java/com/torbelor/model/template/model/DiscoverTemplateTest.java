/*
 * Checks DiscoverTemplate and Cover against JSON served by a local Backend server, which is
 * started for each case, and against JSON written inline.
 */
package com.torbelor.model.template.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.example.backend.Backend;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.network.ITemplateService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoverTemplateTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The list screens store their cards as JSON and pass the tapped card as a Parcelable; the
     * template screen finds it again with indexOf.
     */
    @Test
    public void tappedCardIsFoundInTheStoredList() {
        List<DiscoverTemplate> cards = new ApiService(new AppConfig()).createService(ITemplateService.class)
                .getRecommendTemplates(null).toBlocking().first().getTemplates();
        // The third card, at index 2, plays the tapped one.
        DiscoverTemplate tapped = cards.get(2);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(tapped, 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        DiscoverTemplate fromIntent = parcel.readParcelable(DiscoverTemplate.class.getClassLoader());
        parcel.recycle();

        Gson gson = ApiService.createGson();
        List<DiscoverTemplate> stored = gson.fromJson(gson.toJson(cards),
                new TypeToken<ArrayList<DiscoverTemplate>>() { }.getType());
        // indexOf relies on equals, so the copy that went through a Parcel must equal the one that
        // went through JSON and back, here at index 2.
        assertEquals(2, stored.indexOf(fromIntent));
    }

    @Test
    public void coverKeepsWidthAndHeightApart() {
        // Width and height get different values, 300 and 500, so swapped fields would fail the
        // checks.
        Cover cover = ApiService.createGson().fromJson("{\"width\":300,\"height\":500,\"effect_pic\":\"p\","
                + "\"effect_thumb\":\"t\",\"effect_video\":\"v\"}", Cover.class);
        assertEquals(300, cover.width());
        assertEquals(500, cover.height());
    }
}
