/*
 * Stands in for the sticker part of the app's backend (model.ps.imagepaste.IPasteService,
 * model.ps.facepaste.IFacePasteService, model.ps.textpaste.ITextService): sticker and face
 * sections with their update time, click counters and the hot texts.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The paste and face routes share their handlers: both lists are built by sections with different
 * JSON keys. Both click routes look the id up across paste and face sections alike and add one to
 * that item's counter. Item images point at media names made from the item id.
 */
final class PasteApi extends Api {
    PasteApi(Store store) {
        super(store);
    }

    @Override
    void register(Http.Router router) {
        router.get("paster/update_time", this::updateTime);
        router.get("paster/all", r -> sections(r, store.pasteSections, "paster_types", "pasters"));
        router.post("paster/item/{id}/click", this::click);
        router.get("face_paster/update_time", this::updateTime);
        router.get("face_paster/all", r -> sections(r, store.faceSections, "face_type", "faces"));
        router.post("face_paster/item/{id}/click", this::click);
        router.get("text/hot", this::hotTexts);
    }

    /** PasteItem: id, name, word, color, border_color, thumb, url. */
    static JsonObject item(Http.Request r, Store.PasteItem i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("name", i.name);
        o.addProperty("word", i.word);
        o.addProperty("color", i.color);
        o.addProperty("border_color", i.border_color);
        o.addProperty("thumb", media(r, "paster_" + i.id + "_thumb.png"));
        o.addProperty("url", media(r, "paster_" + i.id + ".png"));
        return o;
    }

    private Object updateTime(Http.Request r) {
        JsonObject o = ok();
        o.addProperty("time", store.pasteTime);
        return o;
    }

    private Object sections(Http.Request r, List<Store.Section> sections, String key, String itemsKey) {
        JsonArray a = new JsonArray();
        for (Store.Section s : sections) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("name", s.name);
            o.addProperty("url", media(r, "section_" + s.id + ".png"));
            o.addProperty("selected_url", media(r, "section_" + s.id + "_on.png"));
            JsonArray items = new JsonArray();
            for (Store.PasteItem i : s.items) {
                items.add(item(r, i));
            }
            o.add(itemsKey, items);
            a.add(o);
        }
        JsonObject o = ok();
        o.add(key, a);
        o.addProperty("time", store.pasteTime);
        return o;
    }

    private Object click(Http.Request r) {
        Store.PasteItem item = store.pasteItem(r.longParam("id", -1));
        if (item == null) {
            return notFound("贴纸");
        }
        item.clicks++;
        JsonObject o = ok();
        o.addProperty("clicks", item.clicks);
        return o;
    }

    private Object hotTexts(Http.Request r) {
        JsonObject o = ok();
        o.add("texts", strings(store.hotTexts));
        return o;
    }
}
