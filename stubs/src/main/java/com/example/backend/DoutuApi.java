/*
 * Stands in for the meme part of the app's backend (psmaster.doutu IMakeModeApi, GifTabApi,
 * ITemplateNewApi, ModuleApi, VideoApi, TextEmotionApi, ISearchApi, IHotApi, IThemeApi): meme
 * templates with classes and tags, hot/new/most-used lists, random picks, search, "cool"
 * templates with their input frames, topics of the board and the hot text lines.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class DoutuApi extends Api {
    private final Random random = new Random();

    DoutuApi(Store store) {
        super(store);
    }

    @Override
    void register(Http.Router router) {
        router.get("psticker/cls", this::classes);
        router.get("psticker/cls/", this::classes);
        router.get("psticker/animation/hot", r -> ranked(r, m -> m.is_gif));
        router.get("psticker/animation/new", r -> newest(r, m -> m.is_gif));
        router.get("psticker/tag/{id}/template", this::tagTemplates);
        router.get("psticker/label/{id}/home/{filter_id}/list/", this::labelTemplates);
        router.get("psticker/random", this::random);
        router.get("psticker/{tid}", this::single);
        router.get("psticker/recommend", this::recommend);
        router.get("psticker/hot", r -> newest(r, m -> m.is_hot));
        router.get("psticker/use_num", r -> ranked(r, m -> true));
        router.get("psticker/new", this::latest);
        router.post("psticker/record", this::record);
        router.get("psticker/pure_text", this::pureText);
        router.get("psticker/search", this::searchMix);
        router.get("template/search/paginate", this::searchMemes);
        router.get("template/search/list/", this::searchMemes);
        router.get("search_all/all", this::searchAll);
        router.get("template/tag", this::hotTags);
        router.get("template/tag/hot", this::hotTopicTags);
        router.get("bbs/search", this::searchTopics);
        router.get("zbtemplate/{id}", this::zbTemplate);
        router.get("zbtemplate/recommend/class/{cid}", r -> templateGroup(r, true));
        router.get("zbtemplate/class/{cid}", r -> templateGroup(r, false));
        router.get("zbtemplate/", this::showOff);
        router.get("area/recommend/cherrypick", r -> board(r, t -> t.essence));
        router.get("bbs/dahui", r -> board(r, t -> "dahui".equals(t.board)));
        router.get("bbs/essence", r -> board(r, t -> t.essence));
        router.get("bbs/new", r -> board(r, t -> true));
        router.get("bbs/seek", r -> board(r, t -> "seek".equals(t.board)));
        router.get("theme/emotion/{theme_id}", this::themeEmotions);
        router.get("theme/template/{theme_id}", this::themeTemplates);
    }

    // ---- lists ----

    private List<Store.Meme> select(Predicate<Store.Meme> filter) {
        List<Store.Meme> list = new ArrayList<>();
        for (Store.Meme m : store.memes.values()) {
            if (filter.test(m)) {
                list.add(m);
            }
        }
        return list;
    }

    private static List<Store.Meme> byUse(List<Store.Meme> list) {
        list.sort(Comparator.comparingInt((Store.Meme m) -> m.use_num).reversed()
                .thenComparing(Comparator.comparingLong((Store.Meme m) -> m.id).reversed()));
        return list;
    }

    private static List<Store.Meme> byTime(List<Store.Meme> list) {
        list.sort(Comparator.comparingLong((Store.Meme m) -> m.id).reversed());
        return list;
    }

    private JsonObject memePage(Http.Request r, Page<Store.Meme> page) {
        return page.reply("templates", m -> meme(r, m));
    }

    /** Most used first; last_id counts the templates already delivered. */
    private Object ranked(Http.Request r, Predicate<Store.Meme> filter) {
        return memePage(r, byOffset(byUse(select(filter)), r.longParam("last_id"), store.pageSize));
    }

    /** Newest first; last_id is the id of the last template delivered. */
    private Object newest(Http.Request r, Predicate<Store.Meme> filter) {
        return memePage(r, byKeyDesc(select(filter), m -> m.id, r.longParam("last_id"), store.pageSize));
    }

    private Object recommend(Http.Request r) {
        Long lastId = r.longParam("last_id");
        // The feed shows a page's templates under their group's header and would drop the rest of
        // a group carried by the next page, so a feed page runs on to the end of its last group.
        List<Store.Meme> next = byTime(select(m -> lastId == null || lastId <= 0 || m.id < lastId));
        int size = store.pageSize;
        while (size < next.size() && Objects.equals(next.get(size).group_name, next.get(size - 1).group_name)) {
            size++;
        }
        JsonObject o = memePage(r, byKeyDesc(next, m -> m.id, lastId, size));
        boolean first = lastId == null || lastId <= 0;
        o.addProperty("ps_display", first);
        if (first) {
            List<Store.Template> recommended = new ArrayList<>();
            for (Store.Template t : store.templates.values()) {
                if (t.recommend) {
                    recommended.add(t);
                }
            }
            recommended.sort(Comparator.comparingInt((Store.Template t) -> t.use_times).reversed());
            JsonArray ps = new JsonArray();
            for (int i = 0; i < recommended.size() && i < 3; i++) {
                Store.Template t = recommended.get(i);
                JsonObject p = new JsonObject();
                p.addProperty("id", t.id);
                p.addProperty("pic", media(r, "cover_" + t.id + "_thumb.png"));
                p.addProperty("tag", tabName(t));
                p.addProperty("title", t.title);
                p.addProperty("url", r.base + "center/template_recommend/" + t.recommend_id);
                ps.add(p);
            }
            o.addProperty("ps_entrance", "P图模板");
            o.addProperty("ps_templates_num", store.templates.size());
            o.add("ps_templates", ps);
        }
        o.add("ads", new JsonArray());
        return o;
    }

    private String tabName(Store.Template t) {
        for (Store.Tab tab : store.tabs) {
            if (t.tabs.contains(tab.id)) {
                return tab.name;
            }
        }
        return "";
    }

    private Object latest(Http.Request r) {
        JsonObject o = (JsonObject) newest(r, m -> true);
        addAnnounce(o);
        return o;
    }

    private void addAnnounce(JsonObject o) {
        if (store.announce != null) {
            JsonObject a = new JsonObject();
            a.addProperty("title", store.announce.title);
            a.addProperty("text", store.announce.text);
            o.add("announce", a);
        }
    }

    private Object single(Http.Request r) {
        Store.Meme m = store.memes.get(r.longParam("tid", -1));
        return m == null ? new Http.Status(404, notFound("模板")) : meme(r, m);
    }

    private Object random(Http.Request r) {
        List<Store.Meme> list = select(m -> !m.is_gif);
        Collections.shuffle(list, random);
        JsonObject o = ok();
        o.add("templates", memes(r, list.subList(0, Math.min(list.size(), store.pageSize))));
        return o;
    }

    private Object record(Http.Request r) {
        Store.Meme m = store.memes.get(r.longParam("template_id", -1));
        if (m == null) {
            return notFound("模板");
        }
        m.use_num++;
        JsonObject rec = new JsonObject();
        rec.addProperty("template_id", m.id);
        rec.addProperty("text", r.string("text"));
        rec.addProperty("url", r.string("url"));
        Store.User me = me(r);
        rec.addProperty("user", me == null ? 0 : me.id);
        store.memeRecords.add(rec);
        return ok();
    }

    private Object pureText(Http.Request r) {
        JsonObject o = ok();
        o.add("hot_lines", strings(store.hotLines));
        return o;
    }

    // ---- classes and tags ----

    private JsonObject tagSet(Http.Request r, Store.Tag tag) {
        List<Store.Meme> list = byUse(select(m -> m.tags.contains(tag.id)));
        JsonObject o = new JsonObject();
        o.addProperty("id", tag.id);
        o.addProperty("name", tag.name);
        o.addProperty("num", list.size());
        if (!list.isEmpty()) {
            o.add("cover", memeThumb(r, list.get(0)));
        }
        return o;
    }

    private Object classes(Http.Request r) {
        JsonArray a = new JsonArray();
        for (Store.Cls c : store.classes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            JsonArray tags = new JsonArray();
            for (Long id : c.tags) {
                Store.Tag tag = store.tags.get(id);
                if (tag != null) {
                    tags.add(tagSet(r, tag));
                }
            }
            o.add("tag_list", tags);
            a.add(o);
        }
        JsonObject o = ok();
        o.add("cls_list", a);
        return o;
    }

    /** seq 0: most used first; seq 1: newest first. last_id / page is a page number from 0. */
    private JsonObject pageOfTag(Http.Request r, Predicate<Store.Meme> filter, String pageParam) {
        List<Store.Meme> list = select(filter);
        if (r.longParam("seq", 0) == 1) {
            byTime(list);
        } else {
            byUse(list);
        }
        long page = Math.max(0, r.longParam(pageParam, 0));
        int size = store.pageSize;
        Page<Store.Meme> p = byOffset(list, page * size, size);
        JsonObject o = ok();
        o.add("templates", memes(r, p.items));
        o.addProperty("last_id", page);
        return o;
    }

    private Object tagTemplates(Http.Request r) {
        long id = r.longParam("id", -1);
        if (!store.tags.containsKey(id)) {
            return notFound("分类");
        }
        JsonObject o = pageOfTag(r, m -> m.tags.contains(id), "last_id");
        Set<Long> related = new LinkedHashSet<>();
        for (Store.Meme m : select(m -> m.tags.contains(id))) {
            related.addAll(m.tags);
        }
        related.remove(id);
        JsonArray tagList = new JsonArray();
        for (Long t : related) {
            JsonObject item = new JsonObject();
            item.addProperty("id", t);
            item.addProperty("name", store.tags.get(t).name);
            tagList.add(item);
        }
        o.add("tag_list", tagList);
        return o;
    }

    private Object labelTemplates(Http.Request r) {
        long id = r.longParam("id", -1);
        long filter = r.longParam("filter_id", -1);
        return pageOfTag(r, m -> m.tags.contains(id) && m.tags.contains(filter), "page");
    }

    // ---- search ----

    private boolean matches(Store.Meme m, String content) {
        if (contains(m.title, content) || contains(m.text, content) || contains(m.group_name, content)) {
            return true;
        }
        for (String s : m.with_text) {
            if (contains(s, content)) {
                return true;
            }
        }
        for (Long t : m.tags) {
            Store.Tag tag = store.tags.get(t);
            if (tag != null && contains(tag.name, content)) {
                return true;
            }
        }
        return false;
    }

    /** Meme templates holding the content, most used first; none for an empty content. */
    private List<Store.Meme> memesMatching(String content) {
        return byUse(select(m -> !content.isEmpty() && matches(m, content)));
    }

    private Object searchMix(Http.Request r) {
        String content = r.string("content").trim();
        List<Store.Meme> hits = memesMatching(content);
        List<Store.Zb> zbHits = new ArrayList<>();
        for (Store.Zb z : store.zbtemplates.values()) {
            if (!content.isEmpty() && (contains(z.desc, content) || contains(z.title, content))) {
                zbHits.add(z);
            }
        }
        Long lastId = r.longParam("last_id");
        Page<Store.Meme> page = byOffset(hits, lastId, store.pageSize);
        JsonArray zb = new JsonArray();
        if (lastId == null || lastId <= 0) {
            for (Store.Zb z : zbHits) {
                JsonObject o = new JsonObject();
                o.addProperty("id", z.id);
                o.addProperty("desc", z.desc);
                o.addProperty("type", z.kind);
                o.addProperty("url", media(r, "zb_" + z.id + "_preview.png"));
                zb.add(o);
            }
        }
        JsonObject o = memePage(r, page);
        o.add("zbtemplates", zb);
        o.addProperty("count", hits.size() + zbHits.size());
        o.addProperty("content", content);
        return o;
    }

    private Object searchMemes(Http.Request r) {
        String content = r.string("content").trim();
        List<Store.Meme> hits = memesMatching(content);
        JsonObject o = memePage(r, byOffset(hits, r.longParam("last_id"), store.pageSize));
        o.addProperty("total", hits.size());
        o.addProperty("content", content);
        return o;
    }

    private Object searchAll(Http.Request r) {
        String content = r.string("content").trim();
        JsonArray list = new JsonArray();
        for (Store.Meme m : memesMatching(content)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "template");
            o.addProperty("id", m.id);
            o.addProperty("title", m.title);
            list.add(o);
        }
        for (Store.Topic t : topicsMatching(content)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "topic");
            o.addProperty("id", t.id);
            o.addProperty("title", t.title);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("rt", true);
        o.addProperty("message", "");
        o.add("list", list);
        return o;
    }

    /** Tags with how many templates carry each, most first. */
    private Object hotTags(Http.Request r) {
        List<JsonObject> sets = new ArrayList<>();
        for (Store.Tag t : store.tags.values()) {
            sets.add(tagSet(r, t));
        }
        sets.sort(Comparator.comparingInt((JsonObject t) -> t.get("num").getAsInt()).reversed());
        JsonArray a = new JsonArray();
        sets.forEach(a::add);
        JsonObject o = ok();
        o.add("tags", a);
        return o;
    }

    /** Board themes with how many topics each has, most first. */
    private Object hotTopicTags(Http.Request r) {
        List<Store.Theme> themes = new ArrayList<>(store.themes.values());
        themes.sort(Comparator.comparingInt((Store.Theme t) -> topicCount(t.id)).reversed());
        JsonArray a = new JsonArray();
        for (Store.Theme t : themes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
            o.addProperty("num", topicCount(t.id));
            a.add(o);
        }
        JsonObject o = ok();
        o.add("tags", a);
        return o;
    }

    private int topicCount(long theme) {
        int n = 0;
        for (Store.Topic t : store.topics.values()) {
            if (t.theme == theme) {
                n++;
            }
        }
        return n;
    }

    // ---- cool templates ----

    private Object zbTemplate(Http.Request r) {
        Store.Zb z = store.zbtemplates.get(r.longParam("id", -1));
        if (z == null) {
            return notFound("模板");
        }
        JsonObject o = ok();
        o.addProperty("title", z.title);
        o.addProperty("preview", media(r, "zb_" + z.id + "_preview.png"));
        o.addProperty("pic", media(r, "zb_" + z.id + ("gif".equals(z.kind) ? ".gif" : ".png")));
        if ("video".equals(z.kind)) {
            o.addProperty("url", media(r, "zb_" + z.id + ".avi"));
        }
        o.add("frames", z.frames.deepCopy());
        return o;
    }

    private JsonObject zbCard(Http.Request r, Store.Zb z) {
        JsonObject o = new JsonObject();
        o.addProperty("id", z.id);
        o.addProperty("title", z.title);
        o.addProperty("desc", z.desc);
        o.addProperty("type", z.kind);
        o.addProperty("preview", media(r, "zb_" + z.id + "_preview.png"));
        o.addProperty("url", media(r, "zb_" + z.id + "_preview.png"));
        return o;
    }

    private Object templateGroup(Http.Request r, boolean recommended) {
        long cid = r.longParam("cid", -1);
        List<Store.Zb> list = new ArrayList<>();
        for (Store.Zb z : store.zbtemplates.values()) {
            if (recommended || z.cls == cid) {
                list.add(z);
            }
        }
        JsonObject o = byKeyDesc(list, z -> z.id, r.longParam("last_id"), store.pageSize)
                .reply("templates", z -> zbCard(r, z));
        addAnnounce(o);
        JsonObject update = new JsonObject();
        update.addProperty("num", list.size());
        update.addProperty("time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(store.startTime)));
        o.add("update", update);
        return o;
    }

    private Object showOff(Http.Request r) {
        List<Store.Zb> list = new ArrayList<>(store.zbtemplates.values());
        Page<Store.Zb> page = byOffset(list, r.longParam("page", 0) * store.pageSize, store.pageSize);
        JsonArray top = new JsonArray();
        for (Store.Zb z : page.items) {
            top.add(zbCard(r, z));
        }
        JsonObject o = ok();
        o.add("ads", new JsonArray());
        o.add("module", new JsonArray());
        o.add("top", top);
        return o;
    }

    // ---- board ----

    private List<Store.Topic> topics(Predicate<Store.Topic> filter) {
        List<Store.Topic> list = new ArrayList<>();
        for (Store.Topic t : store.topics.values()) {
            if (filter.test(t)) {
                list.add(t);
            }
        }
        return list;
    }

    /** Topics whose title or content holds the content, newest first. */
    private List<Store.Topic> topicsMatching(String content) {
        List<Store.Topic> list = topics(t -> !content.isEmpty() && (contains(t.title, content) || contains(t.content, content)));
        list.sort(Comparator.comparingLong((Store.Topic t) -> t.id).reversed());
        return list;
    }

    /** PlazaRjo.TopicListItem. */
    private JsonObject topic(Http.Request r, Store.Topic t, Store.User me) {
        Store.Theme theme = store.themes.get(t.theme);
        Store.User owner = store.users.get(t.owner);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("liked", me != null && t.likes.contains(me.id));
        o.addProperty("comment_count", 0);
        o.addProperty("strip_comment", 0);
        o.addProperty("emotion_count", t.emotions);
        o.addProperty("content", t.content);
        o.addProperty("title", t.title);
        o.addProperty("type", 0);
        o.addProperty("essence", t.essence);
        o.addProperty("like_count", t.likes.size());
        o.addProperty("td", t.theme);
        o.addProperty("th", theme == null ? "" : theme.name);
        o.addProperty("update_time", t.time);
        o.addProperty("create_time", t.time);
        JsonObject ownerJson = new JsonObject();
        ownerJson.addProperty("name", owner == null ? "" : owner.name);
        o.add("owner", ownerJson);
        JsonArray emotions = new JsonArray();
        for (int i = 1; i <= t.emotions; i++) {
            emotions.add(media(r, "topic_" + t.id + "_" + i + ".png"));
        }
        o.add("emotions", emotions);
        o.addProperty("population", t.likes.size());
        return o;
    }

    private Object board(Http.Request r, Predicate<Store.Topic> filter) {
        Store.User me = me(r);
        return byKeyDesc(topics(filter), t -> t.id, r.longParam("last_id"), store.pageSize)
                .reply("bbss", t -> topic(r, t, me));
    }

    private Object searchTopics(Http.Request r) {
        String content = r.string("content").trim();
        List<Store.Topic> hits = topicsMatching(content);
        Store.User me = me(r);
        JsonObject o = byOffset(hits, r.longParam("last_id"), store.pageSize).reply("bbss", t -> topic(r, t, me));
        o.addProperty("count", hits.size());
        o.addProperty("content", content);
        return o;
    }

    /** Emotion folders of a theme: the server keeps no folders, so the list is empty. */
    private Object themeEmotions(Http.Request r) {
        if (!store.themes.containsKey(r.longParam("theme_id", -1))) {
            return notFound("主题");
        }
        JsonObject o = ok();
        o.add("folders", new JsonArray());
        o.addProperty("total", 0);
        o.addProperty("search_time", System.currentTimeMillis());
        o.addProperty("last_id", r.longParam("last_id", 0));
        return o;
    }

    /** Meme templates of a theme: the theme id is read as a tag id. */
    private Object themeTemplates(Http.Request r) {
        long tag = r.longParam("theme_id", -1);
        return newest(r, m -> m.tags.contains(tag));
    }
}
