/*
 * Stands in for the template part of the app's backend (model.template.network.ITemplateService
 * and model.ps.IPBBSService): discover lists, template tabs, template content, use counters,
 * search with hot words, comments and replies with likes, bookmarks, template info, paste
 * templates, change-head templates and the paid photo-edit request board.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class TemplateApi extends Api {
    TemplateApi(Store store) {
        super(store);
    }

    @Override
    void register(Http.Router router) {
        router.get("changehead/template", this::changeHeadTemplates);
        router.get("template/template/{id}", this::templateContent);
        router.post("changehead/template/{id}/use_count/incr", r -> useCount(r, "changehead"));
        router.post("template/template/{id}/use_count/incr", r -> useCount(r, "template"));
        router.post("paster/template/{id}/use_count/incr", r -> useCount(r, "paster"));
        router.get("paster/template/{id}", this::pasteTemplate);
        router.get("template/template_recommend", r -> cards(r, true));
        router.get("center/template_new", r -> cards(r, false));
        router.get("template/template_found", r -> cards(r, false));
        router.get("center/template_recommend/{rid}", this::singleCard);
        router.get("center/template_recommend/{rid}/comment", this::comments);
        router.post("center/template_recommend/{rid}/comment", this::addComment);
        router.post("center/template_recommend/{rid}/like", this::likeTemplate);
        router.post("center/template_recommend_comment/{id}/like", r -> likeComment(r, false));
        router.post("center/template_recommend_answer/{id}/like", r -> likeComment(r, true));
        router.get("center/template_recommend_comment/{id}/answer", this::replies);
        router.post("center/template_recommend_comment/{id}/answer", this::addReply);
        router.get("template/tab", this::tabs);
        router.get("template/tab/{tabId}/templates", this::tabTemplates);
        router.get("template/search_words", this::searchWords);
        router.get("template/search", this::search);
        router.get("template/template_recommend/favorite", this::bookmarks);
        router.post("template/template_recommend/{rid}/favorite", r -> bookmark(r, true));
        router.post("template/template_recommend/{rid}/unfavorite", r -> bookmark(r, false));
        router.get("template/template_recommend/{rid}/info", this::info);
        router.get("payment/content", this::paymentContents);
        router.post("payment/content", this::addPaymentContent);
        router.post("payment/content/{id}/like", this::likePaymentContent);
    }

    private List<Store.Template> select(Predicate<Store.Template> filter) {
        List<Store.Template> list = new ArrayList<>();
        for (Store.Template t : store.templates.values()) {
            if (filter.test(t)) {
                list.add(t);
            }
        }
        return list;
    }

    private Object cards(Http.Request r, boolean recommendedOnly) {
        return cardPage(r, select(t -> !recommendedOnly || t.recommend), store.pageSize);
    }

    /** Template cards, newest (largest recommend_id) first. */
    private JsonObject cardPage(Http.Request r, List<Store.Template> list, int size) {
        return byKeyDesc(list, t -> t.recommend_id, r.longParam("last_id"), size).reply("templates", t -> card(r, t));
    }

    private Object singleCard(Http.Request r) {
        Store.Template t = store.templateByRecommendId(r.longParam("rid", -1));
        if (t == null) {
            return new Http.Status(404, notFound("模板"));
        }
        return card(r, t);
    }

    private Object templateContent(Http.Request r) {
        Store.Template t = store.templates.get(r.longParam("id", -1));
        if (t == null) {
            return notFound("模板");
        }
        Long version = Http.toLong(r.header("version"));
        long appVersion = version == null ? 0 : version;
        if (t.min_version > 0 && appVersion < t.min_version) {
            return fail("升级到新版本才能使用这个模板", NEEDS_UPGRADE);
        }
        JsonObject o = ok();
        o.add("template", templateContent(r, t));
        o.addProperty("thumb", media(r, "cover_" + t.id + "_thumb.png"));
        return o;
    }

    private Object useCount(Http.Request r, String kind) {
        Store.Template t = store.templates.get(r.longParam("id", -1));
        if (t == null) {
            return notFound("模板");
        }
        switch (kind) {
            case "changehead":
                t.changehead_uses++;
                break;
            case "paster":
                if (t.paste == null) {
                    return notFound("贴纸模板");
                }
                t.paste_uses++;
                break;
            default:
                break;
        }
        t.use_times++;
        JsonObject o = ok();
        o.addProperty("use_times", t.use_times);
        return o;
    }

    private Object pasteTemplate(Http.Request r) {
        Store.Template t = store.templates.get(r.longParam("id", -1));
        if (t == null || t.paste == null) {
            return notFound("贴纸模板");
        }
        JsonArray pasters = new JsonArray();
        for (Long id : t.paste.pasters) {
            Store.PasteItem item = store.pasteItem(id);
            if (item != null) {
                pasters.add(PasteApi.item(r, item));
            }
        }
        JsonObject o = ok();
        o.add("pasters", pasters);
        o.addProperty("word", t.paste.word);
        o.addProperty("color", t.paste.color);
        o.addProperty("border_color", t.paste.border_color);
        return o;
    }

    private Object changeHeadTemplates(Http.Request r) {
        return byKeyDesc(select(t -> t.changehead), t -> t.id, r.longParam("last_id"), store.pageSize)
                .reply("templates", t -> {
                    JsonObject w = new JsonObject();
                    w.addProperty("thumb", media(r, "cover_" + t.id + "_thumb.png"));
                    w.add("template", templateContent(r, t));
                    return w;
                });
    }

    private Object tabs(Http.Request r) {
        JsonArray a = new JsonArray();
        for (Store.Tab tab : store.tabs) {
            JsonObject t = new JsonObject();
            t.addProperty("id", tab.id);
            t.addProperty("name", tab.name);
            a.add(t);
        }
        JsonObject o = ok();
        o.add("tabs", a);
        return o;
    }

    private Object tabTemplates(Http.Request r) {
        long tab = r.longParam("tabId", -1);
        return cardPage(r, select(t -> t.tabs.contains(tab)), pageSize(r, "count"));
    }

    /** Hot words: the seed words and every searched text, most searched first. */
    private Object searchWords(Http.Request r) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(store.searchCounts.entrySet());
        entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        JsonArray words = new JsonArray();
        for (int i = 0; i < entries.size() && i < 10; i++) {
            words.add(entries.get(i).getKey());
        }
        JsonObject o = ok();
        o.add("words", words);
        return o;
    }

    /** Templates whose title, description, audio name, author or tab name holds the content. */
    private Object search(Http.Request r) {
        String content = r.string("content").trim();
        if (content.isEmpty()) {
            return fail("请输入搜索内容", BAD_REQUEST);
        }
        if (r.longParam("last_id") == null) {
            store.searchCounts.merge(content, 1, Integer::sum);
        }
        return cardPage(r, select(t -> matches(t, content)), store.pageSize);
    }

    private boolean matches(Store.Template t, String content) {
        Store.User author = store.users.get(t.author);
        if (contains(t.title, content) || contains(t.description, content) || contains(t.audio_name, content)
                || (author != null && contains(author.name, content))) {
            return true;
        }
        for (Store.Tab tab : store.tabs) {
            if (t.tabs.contains(tab.id) && contains(tab.name, content)) {
                return true;
            }
        }
        return false;
    }

    // ---- bookmarks and info ----

    private Object bookmarks(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        List<Store.Bookmark> mine = new ArrayList<>();
        for (Store.Bookmark b : store.bookmarks) {
            if (b.user == me.id) {
                mine.add(b);
            }
        }
        return byKeyDesc(mine, b -> b.seq, r.longParam("last_id"), store.pageSize).reply("templates", b -> {
            Store.Template t = store.templateByRecommendId(b.recommend_id);
            return t == null ? null : card(r, t);
        });
    }

    private Object bookmark(Http.Request r, boolean add) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        long rid = r.longParam("rid", -1);
        if (store.templateByRecommendId(rid) == null) {
            return notFound("模板");
        }
        if (add) {
            return store.bookmark(me.id, rid) ? ok() : fail("已经收藏过了", BAD_REQUEST);
        }
        return store.unbookmark(me.id, rid) ? ok() : fail("还没有收藏", BAD_REQUEST);
    }

    private Object info(Http.Request r) {
        Store.Template t = store.templateByRecommendId(r.longParam("rid", -1));
        if (t == null) {
            return notFound("模板");
        }
        Store.User me = me(r);
        JsonObject o = ok();
        o.addProperty("favorite", me != null && store.findBookmark(me.id, t.recommend_id) != null);
        o.addProperty("liked", me != null && t.likes.contains(me.id));
        o.addProperty("like_number", t.likes.size());
        o.addProperty("bookmark_number", store.bookmarkCount(t.recommend_id));
        o.addProperty("comment_number", store.topComments(t.recommend_id).size());
        return o;
    }

    private Object likeTemplate(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        Store.Template t = store.templateByRecommendId(r.longParam("rid", -1));
        if (t == null) {
            return notFound("模板");
        }
        if (!store.likeTemplate(t, me.id)) {
            return fail("已经赞过了", BAD_REQUEST);
        }
        JsonObject o = ok();
        o.addProperty("like_number", t.likes.size());
        return o;
    }

    // ---- comments ----

    private JsonObject commentPage(Http.Request r, List<Store.Comment> all, boolean withReplies) {
        Store.User me = me(r);
        Long lastId = r.longParam("last_id");
        Page<Store.Comment> page = byKeyDesc(all, c -> c.id, lastId, store.pageSize);
        JsonArray comments = new JsonArray();
        for (Store.Comment c : page.items) {
            comments.add(comment(r, c, me, withReplies));
        }
        JsonArray hot = new JsonArray();
        if (lastId == null || lastId <= 0) {
            List<Store.Comment> liked = new ArrayList<>();
            for (Store.Comment c : all) {
                if (!c.likes.isEmpty()) {
                    liked.add(c);
                }
            }
            liked.sort((a, b) -> Integer.compare(b.likes.size(), a.likes.size()));
            for (int i = 0; i < liked.size() && i < 3; i++) {
                hot.add(comment(r, liked.get(i), me, withReplies));
            }
        }
        JsonObject o = ok();
        o.add("hot_comments", hot);
        o.add("comments", comments);
        o.addProperty("last_id", page.lastId);
        return o;
    }

    private Object comments(Http.Request r) {
        long rid = r.longParam("rid", -1);
        if (store.templateByRecommendId(rid) == null) {
            return notFound("模板");
        }
        return commentPage(r, store.topComments(rid), true);
    }

    private Object replies(Http.Request r) {
        Store.Comment parent = store.comments.get(r.longParam("id", -1));
        if (parent == null || parent.parent != 0) {
            return notFound("评论");
        }
        return commentPage(r, store.replies(parent.id), false);
    }

    private Object addComment(Http.Request r) {
        long rid = r.longParam("rid", -1);
        if (store.templateByRecommendId(rid) == null) {
            return notFound("模板");
        }
        return storeComment(r, rid, 0);
    }

    private Object addReply(Http.Request r) {
        Store.Comment parent = store.comments.get(r.longParam("id", -1));
        if (parent == null || parent.parent != 0) {
            return notFound("评论");
        }
        return storeComment(r, parent.recommend_id, parent.id);
    }

    private Object storeComment(Http.Request r, long rid, long parent) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        String text = r.string("text").trim();
        String image = r.string("url").trim();
        if (text.isEmpty() && image.isEmpty()) {
            return fail("评论内容不能为空", BAD_REQUEST);
        }
        Store.Comment c = new Store.Comment();
        c.recommend_id = rid;
        c.parent = parent;
        c.user = me.id;
        c.text = text;
        c.image = image.isEmpty() ? null : image;
        c.time = System.currentTimeMillis();
        store.addComment(c);
        JsonObject o = ok();
        o.addProperty("id", c.id);
        return o;
    }

    private Object likeComment(Http.Request r, boolean reply) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        Store.Comment c = store.comments.get(r.longParam("id", -1));
        if (c == null || (c.parent != 0) != reply) {
            return notFound(reply ? "回复" : "评论");
        }
        if (!store.likeComment(c, me.id)) {
            return fail("已经赞过了", BAD_REQUEST);
        }
        JsonObject o = ok();
        o.addProperty("like_times", c.likes.size());
        return o;
    }

    // ---- paid photo-edit requests ----

    /** PBBSContent: id, owner, title, price, create_time, qq, like_count, before/after_emotions, switch, liked. */
    private JsonObject paymentContent(Http.Request r, Store.PaymentContent p, Store.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.add("owner", user(r, store.users.get(p.owner)));
        o.addProperty("title", p.title);
        o.addProperty("price", p.price);
        o.addProperty("create_time", p.time);
        o.addProperty("qq", p.qq);
        o.addProperty("like_count", p.likes.size());
        JsonArray before = new JsonArray();
        for (String s : p.beforeUrls) {
            before.add(url(r, s));
        }
        JsonArray after = new JsonArray();
        for (String s : p.afterUrls) {
            after.add(url(r, s));
        }
        o.add("before_emotions", before);
        o.add("after_emotions", after);
        o.addProperty("switch", p.need_money);
        o.addProperty("liked", me != null && p.likes.contains(me.id));
        return o;
    }

    private Object paymentContents(Http.Request r) {
        Store.User me = me(r);
        return byKeyDesc(store.paymentContents.values(), p -> p.id, r.longParam("last_id"), store.pageSize)
                .reply("contents", p -> paymentContent(r, p, me));
    }

    private Object addPaymentContent(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        String title = r.string("title").trim();
        List<String> before = splitList(r.string("before_emotions"));
        List<String> after = splitList(r.string("after_emotions"));
        if (title.isEmpty() || before.isEmpty()) {
            return fail("请填写描述并上传图片", BAD_REQUEST);
        }
        Store.PaymentContent p = new Store.PaymentContent();
        p.id = store.newId();
        p.owner = me.id;
        p.title = title;
        p.qq = r.string("qq");
        p.need_money = r.bool("switch");
        try {
            p.price = p.need_money ? Math.round(Double.parseDouble(r.string("price").trim())) : 0;
        } catch (NumberFormatException e) {
            return fail("价格不正确", BAD_REQUEST);
        }
        p.beforeUrls.addAll(before);
        p.afterUrls.addAll(after);
        p.time = System.currentTimeMillis();
        store.paymentContents.put(p.id, p);
        JsonObject o = ok();
        o.addProperty("id", p.id);
        return o;
    }

    private static List<String> splitList(String s) {
        List<String> list = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    private Object likePaymentContent(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        Store.PaymentContent p = store.paymentContents.get(r.longParam("id", -1));
        if (p == null) {
            return notFound("内容");
        }
        if (!p.likes.add(me.id)) {
            return fail("已经赞过了", BAD_REQUEST);
        }
        JsonObject o = ok();
        o.addProperty("like_count", p.likes.size());
        return o;
    }
}
