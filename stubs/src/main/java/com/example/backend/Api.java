/*
 * Shared parts of the stand-in for the app's backend: the response envelope the app reads (rt,
 * message, error_code, last_id), paging by last_id, absolute URLs, the signed-in user from the
 * "ticket" header, and the JSON shapes of objects several endpoints return (users, meme templates,
 * template cards). JSON keys are those of the app's Gson adapters.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToLongFunction;

abstract class Api {
    /** error_code of an answer to a call that needs a signed-in user and has none. */
    static final int NOT_SIGNED_IN = 401;
    static final int NOT_FOUND = 404;
    static final int BAD_REQUEST = 400;
    /** error_code the app reads as "this template needs a newer app". */
    static final int NEEDS_UPGRADE = 1001;

    final Store store;

    Api(Store store) {
        this.store = store;
    }

    abstract void register(Http.Router router);

    // ---- envelope ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("rt", true);
        o.addProperty("message", "");
        o.addProperty("error_code", 0);
        o.addProperty("last_id", 0);
        return o;
    }

    static JsonObject fail(String message, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("rt", false);
        o.addProperty("message", message);
        o.addProperty("error_code", code);
        o.addProperty("last_id", 0);
        return o;
    }

    static JsonObject notSignedIn() {
        return fail("请先登录", NOT_SIGNED_IN);
    }

    static JsonObject notFound(String what) {
        return fail(what + "不存在", NOT_FOUND);
    }

    // ---- signed-in user ----

    Store.User me(Http.Request r) {
        return store.userByTicket(r.header("ticket"));
    }

    // ---- paging ----

    static final class Page<T> {
        final List<T> items;
        final long lastId;

        Page(List<T> items, long lastId) {
            this.items = items;
            this.lastId = lastId;
        }

        /** ok() with the items in their JSON shape under key (a null shape leaves one out) and last_id. */
        JsonObject reply(String key, Function<T, JsonElement> shape) {
            JsonArray a = new JsonArray();
            for (T t : items) {
                JsonElement e = shape.apply(t);
                if (e != null) {
                    a.add(e);
                }
            }
            JsonObject o = ok();
            o.add(key, a);
            o.addProperty("last_id", lastId);
            return o;
        }
    }

    /**
     * Paging by a key, largest first: the next page holds the items whose key is below last_id;
     * the answer's last_id is the key of its last item (unchanged when empty).
     */
    static <T> Page<T> byKeyDesc(Collection<T> items, ToLongFunction<T> key, Long lastId, int size) {
        List<T> sortedDesc = new ArrayList<>(items);
        sortedDesc.sort(Comparator.comparingLong(key).reversed());
        List<T> page = new ArrayList<>();
        for (T t : sortedDesc) {
            if (page.size() >= size) {
                break;
            }
            if (lastId == null || lastId <= 0 || key.applyAsLong(t) < lastId) {
                page.add(t);
            }
        }
        long next = page.isEmpty() ? (lastId == null ? 0 : lastId) : key.applyAsLong(page.get(page.size() - 1));
        return new Page<>(page, next);
    }

    /**
     * Paging over a ranked list (by use count, by relevance): last_id is the number of items
     * already delivered, and the answer's last_id is where the next page starts.
     */
    static <T> Page<T> byOffset(List<T> ranked, Long lastId, int size) {
        int from = lastId == null || lastId < 0 ? 0 : (int) Math.min(lastId, ranked.size());
        int to = Math.min(ranked.size(), from + size);
        return new Page<>(new ArrayList<>(ranked.subList(from, to)), to);
    }

    int pageSize(Http.Request r, String countParam) {
        Long count = r.longParam(countParam);
        return count != null && count > 0 ? (int) Math.min(count, 100) : store.pageSize;
    }

    // ---- URLs ----

    /** An absolute URL for a stored reference: absolute stays, "media/..." and uploads get the base. */
    String url(Http.Request r, String ref) {
        if (ref == null || ref.isEmpty()) {
            return null;
        }
        if (ref.startsWith("http://") || ref.startsWith("https://")) {
            return ref;
        }
        if (ref.startsWith("media/") || ref.startsWith("storage/")) {
            return r.base + ref;
        }
        if (store.uploads.containsKey(ref)) {
            return r.base + "storage/" + ref;
        }
        return r.base + "media/" + ref;
    }

    static String media(Http.Request r, String name) {
        return r.base + "media/" + name;
    }

    String avatar(Http.Request r, Store.User u) {
        if (u == null) {
            return null;
        }
        return u.avatar == null || u.avatar.isEmpty() ? media(r, "avatar_" + u.id + ".png") : url(r, u.avatar);
    }

    // ---- shapes ----

    /** model.account.User: id, name, avatar, gender, mobile. */
    JsonObject user(Http.Request r, Store.User u) {
        JsonObject o = new JsonObject();
        if (u == null) {
            return o;
        }
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", avatar(r, u));
        o.addProperty("gender", u.gender);
        o.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        return o;
    }

    /** doutu ChatUser: id as text, name, avatar, gender, birthday, nickname (set by the viewer). */
    JsonObject chatUser(Http.Request r, Store.User u, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("name", u.name);
        o.addProperty("avatar", avatar(r, u));
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("nickname", viewer == null ? "" : viewer.nicknames.getOrDefault(u.id, ""));
        return o;
    }

    /** Cover of a template card: effect_pic, effect_thumb, effect_video, width, height. */
    JsonObject cover(Http.Request r, Store.Template t) {
        JsonObject o = new JsonObject();
        o.addProperty("width", Media.size("cover"));
        o.addProperty("height", Media.size("cover"));
        o.addProperty("effect_pic", media(r, "cover_" + t.id + "." + t.media));
        o.addProperty("effect_thumb", media(r, "cover_" + t.id + "_thumb.png"));
        o.addProperty("effect_video", media(r, "cover_" + t.id + ".avi"));
        return o;
    }

    /** DiscoverTemplate / TemplateCenterItem card. */
    JsonObject card(Http.Request r, Store.Template t) {
        Store.User author = store.users.get(t.author);
        JsonObject o = new JsonObject();
        o.addProperty("use_times", t.use_times);
        o.addProperty("recommend_id", t.recommend_id);
        o.addProperty("id", t.id);
        o.addProperty("type", t.type);
        o.addProperty("author_name", author == null ? "" : author.name);
        o.addProperty("author_avatar", avatar(r, author));
        o.add("cover", cover(r, t));
        o.addProperty("title", t.title);
        o.addProperty("description", t.description);
        o.addProperty("audio_name", t.audio_name == null ? "" : t.audio_name);
        return o;
    }

    /** model.template.Template: id, url (media), items, bgm (audio), frame_info. */
    JsonObject templateContent(Http.Request r, Store.Template t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("url", media(r, "template_" + t.id + "." + t.media));
        o.add("items", t.items.deepCopy());
        JsonArray frames = new JsonArray();
        if ("gif".equals(t.media)) {
            o.addProperty("bgm", media(r, "bgm_" + t.id + ".wav"));
            for (int i = 0; i < Media.GIF_FRAMES; i++) {
                frames.add(pair(i, Media.GIF_DELAY_MS));
            }
        } else {
            // A still template has no music, but the app's Template requires the key.
            o.addProperty("bgm", "");
            frames.add(pair(0, 1000));
        }
        o.add("frame_info", frames);
        return o;
    }

    private static JsonArray pair(int a, int b) {
        JsonArray p = new JsonArray();
        p.add(a);
        p.add(b);
        return p;
    }

    /** Comment: id, user, time, text, image, thumb_image, like_times, liked, comments, comment_number. */
    JsonObject comment(Http.Request r, Store.Comment c, Store.User me, boolean withReplies) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.add("user", user(r, store.users.get(c.user)));
        o.addProperty("time", c.time);
        o.addProperty("text", c.text);
        if (c.image != null && !c.image.isEmpty()) {
            o.addProperty("image", url(r, c.image));
            o.addProperty("thumb_image", url(r, c.image));
        }
        o.addProperty("like_times", c.likes.size());
        o.addProperty("liked", me != null && c.likes.contains(me.id));
        List<Store.Comment> replies = store.replies(c.id);
        if (withReplies) {
            JsonArray a = new JsonArray();
            for (int i = replies.size() - 1; i >= 0 && a.size() < 2; i--) {
                a.add(comment(r, replies.get(i), me, false));
            }
            o.add("comments", a);
        }
        o.addProperty("comment_number", replies.size());
        return o;
    }

    /** NewPicRjo.News: id, curl, full_url, format. */
    JsonObject pic(Http.Request r, long id, String thumbName, String fullName) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("curl", media(r, thumbName));
        o.addProperty("full_url", media(r, fullName));
        o.addProperty("format", fullName.substring(fullName.lastIndexOf('.') + 1));
        return o;
    }

    /** MakeModuleRjo.Template (meme template). */
    JsonObject meme(Http.Request r, Store.Meme m) {
        String full = "meme_" + m.id + (m.is_gif ? ".gif" : ".png");
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("title", m.title);
        o.addProperty("text", m.text);
        JsonArray withText = new JsonArray();
        for (String s : m.with_text) {
            withText.add(s);
        }
        o.add("with_text", withText);
        o.addProperty("is_hot", m.is_hot);
        o.add("thumb", memeThumb(r, m));
        o.add("pic", pic(r, m.id, full, full));
        o.addProperty("group_name", m.group_name);
        o.addProperty("time", m.time);
        o.addProperty("use_num", m.use_num);
        o.addProperty("is_gif", m.is_gif);
        o.addProperty("style", m.style);
        o.addProperty("text_angle", m.text_angle);
        JsonArray fonts = new JsonArray();
        for (Long f : m.text_font) {
            fonts.add(f);
        }
        o.add("text_font", fonts);
        JsonArray position = new JsonArray();
        for (Integer p : m.position) {
            position.add(p);
        }
        o.add("position", position);
        if (!m.tags.isEmpty() && store.tags.containsKey(m.tags.get(0))) {
            o.addProperty("tag", store.tags.get(m.tags.get(0)).name);
        }
        if (m.is_gif) {
            o.addProperty("gif_thumb", media(r, "meme_" + m.id + "_thumb.gif"));
        }
        o.addProperty("play_tag", m.play_tag);
        return o;
    }

    /** The thumb of a meme template: the small picture and the full one. */
    JsonObject memeThumb(Http.Request r, Store.Meme m) {
        return pic(r, m.id, "meme_" + m.id + "_thumb.png", "meme_" + m.id + (m.is_gif ? ".gif" : ".png"));
    }

    JsonArray memes(Http.Request r, List<Store.Meme> list) {
        JsonArray a = new JsonArray();
        for (Store.Meme m : list) {
            a.add(meme(r, m));
        }
        return a;
    }

    static boolean contains(String haystack, String needle) {
        return haystack != null && haystack.toLowerCase().contains(needle.toLowerCase());
    }

    static JsonElement strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) {
            a.add(s);
        }
        return a;
    }
}
