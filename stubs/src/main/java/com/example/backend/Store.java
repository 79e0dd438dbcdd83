/*
 * Stands in for the database of the app's backend: users and tickets, templates with tabs,
 * comments and replies, likes, bookmarks, messages, stickers, meme templates, uploaded files,
 * orders. It is filled from the seed file backend/seed.json; every answer of the server is worked
 * out from it, and the calls that change something change it. One lock (the Store itself) guards
 * it; the handlers run inside synchronized (store).
 */
package com.example.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All state is built once from the seed in the constructor. Each ago_min becomes a time that many
 * minutes before startTime, and seeded likes, comments and bookmarks go through the same methods
 * that live calls use, so seeded likes and comments also leave messages. New users and comments
 * take ids from one counter, which addComment raises past any seeded comment id; messages,
 * bookmarks and uploads each have their own counter. Lookups by anything other than a map key scan
 * the collections in insertion order.
 */
final class Store {
    // ---- entities (field names are the seed file's keys) ----

    static final class User {
        long id;
        String name;
        String avatar;
        int gender;
        String mobile;
        String whatsup;
        long birthday;
        int pt;
        String pt_id;
        String device_id;
        String push_token;
        boolean vip;
        int vip_type;
        long vip_expire;
        String pt_info;
        Set<Long> following = new LinkedHashSet<>();
        Set<Long> blocked = new LinkedHashSet<>();
        Map<Long, String> nicknames = new HashMap<>();
        int newFollowers;
    }

    static final class Tab {
        long id;
        String name;
    }

    static final class Paste {
        String word;
        String color;
        String border_color;
        List<Long> pasters = new ArrayList<>();
    }

    static final class Template {
        long id;
        long recommend_id;
        int type;
        String media;
        String title;
        String description;
        long author;
        String audio_name;
        int use_times;
        int ago_min;
        long time;
        boolean recommend;
        boolean changehead;
        int min_version;
        List<Long> tabs = new ArrayList<>();
        JsonArray items = new JsonArray();
        Paste paste;
        int paste_uses;
        int changehead_uses;
        Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Comment {
        long id;
        long recommend_id;
        long user;
        long parent;
        String text;
        String image;
        int ago_min;
        long time;
        Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Bookmark {
        long seq;
        long user;
        long recommend_id;
    }

    static final class Message {
        long id;
        long to;
        long from;
        long time;
        String text;
        String image;
        long recommendId;
        long comment;
        boolean like;
    }

    static final class PasteItem {
        long id;
        String name;
        String word;
        String color;
        String border_color;
        int clicks;
    }

    static final class Section {
        long id;
        String name;
        List<PasteItem> items = new ArrayList<>();
    }

    static final class PaymentContent {
        long id;
        long owner;
        String title;
        long price;
        String qq;
        int before;
        int after;
        List<String> beforeUrls = new ArrayList<>();
        List<String> afterUrls = new ArrayList<>();
        boolean need_money;
        int ago_min;
        long time;
        Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Tag {
        long id;
        String name;
    }

    static final class Cls {
        long id;
        String name;
        List<Long> tags = new ArrayList<>();
    }

    static final class Meme {
        long id;
        String title;
        String text;
        List<String> with_text = new ArrayList<>();
        boolean is_hot;
        String group_name;
        int use_num;
        boolean is_gif;
        boolean play_tag;
        int style;
        int text_angle;
        List<Long> text_font = new ArrayList<>();
        List<Integer> position = new ArrayList<>();
        List<Long> tags = new ArrayList<>();
        int ago_min;
        long time;
    }

    static final class Zb {
        long id;
        String kind;
        String title;
        String desc;
        long cls;
        JsonArray frames = new JsonArray();
    }

    static final class Theme {
        long id;
        String name;
    }

    static final class Topic {
        long id;
        long owner;
        String title;
        String content;
        String board;
        boolean essence;
        long theme;
        int emotions;
        int ago_min;
        long time;
        Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Announce {
        String title;
        String text;
    }

    /** The money-package ad: its title, the media name of its icon and the text of its page. */
    static final class MoneyPackage {
        String title;
        String icon;
        String text;
    }

    static final class Order {
        String tradeNo;
        long user;
        int totalFen;
        int payment;
        int templateId;
        boolean paid;
    }

    static final class Upload {
        byte[] bytes;
        String contentType;
    }

    private static final class Link {
        long user;
        long recommend_id;
        long comment;
        long content;
    }

    private static final class Seed {
        int version;
        JsonObject online_config;
        int page_size;
        List<User> users = new ArrayList<>();
        List<Tab> tabs = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Link> comment_likes = new ArrayList<>();
        List<Link> template_likes = new ArrayList<>();
        List<Link> bookmarks = new ArrayList<>();
        List<String> search_words = new ArrayList<>();
        List<String> hot_texts = new ArrayList<>();
        long paste_time;
        List<Section> paste_sections = new ArrayList<>();
        List<Section> face_sections = new ArrayList<>();
        List<PaymentContent> payment_contents = new ArrayList<>();
        List<Link> payment_likes = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Cls> classes = new ArrayList<>();
        Announce announce;
        MoneyPackage money_package;
        List<String> hot_lines = new ArrayList<>();
        List<Meme> memes = new ArrayList<>();
        List<Zb> zbtemplates = new ArrayList<>();
        List<Theme> themes = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
    }

    // ---- state ----

    final long startTime = System.currentTimeMillis();
    int version;
    JsonObject onlineConfig;
    int pageSize;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tickets = new HashMap<>();
    final List<Tab> tabs = new ArrayList<>();
    final Map<Long, Template> templates = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<Bookmark> bookmarks = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    /** Search words with how often each was searched, in first-seen order. */
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    List<String> hotTexts;
    long pasteTime;
    List<Section> pasteSections;
    List<Section> faceSections;
    final Map<Long, PaymentContent> paymentContents = new LinkedHashMap<>();
    final Map<Long, Tag> tags = new LinkedHashMap<>();
    List<Cls> classes;
    Announce announce;
    MoneyPackage moneyPackage;
    List<String> hotLines;
    final Map<Long, Meme> memes = new LinkedHashMap<>();
    final List<JsonObject> memeRecords = new ArrayList<>();
    final Map<Long, Zb> zbtemplates = new LinkedHashMap<>();
    final Map<Long, Theme> themes = new LinkedHashMap<>();
    final Map<Long, Topic> topics = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Sent SMS codes by device id: {mobile, code}. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> deviceTags = new HashMap<>();
    final List<String[]> reports = new ArrayList<>();
    final Map<String, Integer> adClicks = new HashMap<>();

    private long nextId = 1000;
    private long nextBookmarkSeq = 1;
    private long nextMessageId = 1;
    private int nextUpload = 1;
    private final SecureRandom random = new SecureRandom();

    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            Seed seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            return new Store(seed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Store(Seed seed) {
        version = seed.version;
        onlineConfig = seed.online_config == null ? new JsonObject() : seed.online_config;
        pageSize = seed.page_size > 0 ? seed.page_size : 10;
        for (User u : seed.users) {
            users.put(u.id, u);
        }
        tabs.addAll(seed.tabs);
        for (Template t : seed.templates) {
            t.time = ago(t.ago_min);
            templates.put(t.id, t);
        }
        for (Link l : seed.template_likes) {
            Template t = templateByRecommendId(l.recommend_id);
            if (t != null) {
                likeTemplate(t, l.user);
            }
        }
        for (Comment c : seed.comments) {
            c.time = ago(c.ago_min);
            addComment(c);
        }
        for (Link l : seed.comment_likes) {
            Comment c = comments.get(l.comment);
            if (c != null) {
                likeComment(c, l.user);
            }
        }
        for (Link l : seed.bookmarks) {
            bookmark(l.user, l.recommend_id);
        }
        for (String w : seed.search_words) {
            searchCounts.put(w, 0);
        }
        hotTexts = seed.hot_texts;
        pasteTime = seed.paste_time;
        pasteSections = seed.paste_sections;
        faceSections = seed.face_sections;
        for (PaymentContent p : seed.payment_contents) {
            p.time = ago(p.ago_min);
            for (int i = 1; i <= p.before; i++) {
                p.beforeUrls.add("media/pbbs_" + p.id + "_before" + i + ".png");
            }
            for (int i = 1; i <= p.after; i++) {
                p.afterUrls.add("media/pbbs_" + p.id + "_after" + i + ".png");
            }
            paymentContents.put(p.id, p);
        }
        for (Link l : seed.payment_likes) {
            PaymentContent p = paymentContents.get(l.content);
            if (p != null) {
                p.likes.add(l.user);
            }
        }
        for (Tag t : seed.tags) {
            tags.put(t.id, t);
        }
        classes = seed.classes;
        announce = seed.announce;
        moneyPackage = seed.money_package;
        hotLines = seed.hot_lines;
        for (Meme m : seed.memes) {
            m.time = ago(m.ago_min);
            memes.put(m.id, m);
        }
        for (Zb z : seed.zbtemplates) {
            zbtemplates.put(z.id, z);
        }
        for (Theme t : seed.themes) {
            themes.put(t.id, t);
        }
        for (Topic t : seed.topics) {
            t.time = ago(t.ago_min);
            topics.put(t.id, t);
        }
    }

    private long ago(int minutes) {
        return startTime - minutes * 60_000L;
    }

    long newId() {
        return ++nextId;
    }

    // ---- users and tickets ----

    String issueTicket(User user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String ticket = sb.toString();
        tickets.put(ticket, user.id);
        return ticket;
    }

    User userByTicket(String ticket) {
        if (ticket == null || ticket.isEmpty()) {
            return null;
        }
        Long id = tickets.get(ticket);
        return id == null ? null : users.get(id);
    }

    User userByPlatform(int pt, String ptId) {
        for (User u : users.values()) {
            if (u.pt == pt && ptId.equals(u.pt_id)) {
                return u;
            }
        }
        return null;
    }

    User userByDevice(String deviceId) {
        for (User u : users.values()) {
            if (u.pt == 0 && deviceId.equals(u.device_id)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String name) {
        User u = new User();
        u.id = newId();
        u.name = name;
        users.put(u.id, u);
        return u;
    }

    // ---- templates ----

    Template templateByRecommendId(long recommendId) {
        for (Template t : templates.values()) {
            if (t.recommend_id == recommendId) {
                return t;
            }
        }
        return null;
    }

    /** Adds a like; false if the user had liked it already. A new like tells the author. */
    boolean likeTemplate(Template t, long user) {
        if (!t.likes.add(user)) {
            return false;
        }
        if (t.author != user) {
            Message m = message(t.author, user, t.title, "media/cover_" + t.id + "_thumb.png");
            m.recommendId = t.recommend_id;
            m.like = true;
        }
        return true;
    }

    // ---- comments ----

    /** Stores a comment or a reply and tells the owner of what it answers. */
    Comment addComment(Comment c) {
        if (c.id == 0) {
            c.id = newId();
        } else {
            nextId = Math.max(nextId, c.id);
        }
        comments.put(c.id, c);
        long to;
        long about;
        if (c.parent != 0) {
            Comment parent = comments.get(c.parent);
            to = parent.user;
            about = parent.id;
        } else {
            Template t = templateByRecommendId(c.recommend_id);
            to = t == null ? 0 : t.author;
            about = c.id;
        }
        if (to != 0 && to != c.user) {
            Message m = message(to, c.user, c.text, c.image);
            m.time = c.time;
            m.recommendId = c.recommend_id;
            m.comment = about;
        }
        return c;
    }

    boolean likeComment(Comment c, long user) {
        if (!c.likes.add(user)) {
            return false;
        }
        if (c.user != user) {
            Message m = message(c.user, user, c.text, c.image);
            m.recommendId = c.recommend_id;
            m.comment = c.id;
            m.like = true;
        }
        return true;
    }

    List<Comment> replies(long parent) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.parent == parent) {
                list.add(c);
            }
        }
        return list;
    }

    List<Comment> topComments(long recommendId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.parent == 0 && c.recommend_id == recommendId) {
                list.add(c);
            }
        }
        return list;
    }

    private Message message(long to, long from, String text, String image) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.to = to;
        m.from = from;
        m.time = System.currentTimeMillis();
        m.text = text;
        m.image = image;
        messages.add(m);
        return m;
    }

    // ---- bookmarks ----

    Bookmark findBookmark(long user, long recommendId) {
        for (Bookmark b : bookmarks) {
            if (b.user == user && b.recommend_id == recommendId) {
                return b;
            }
        }
        return null;
    }

    boolean bookmark(long user, long recommendId) {
        if (findBookmark(user, recommendId) != null) {
            return false;
        }
        Bookmark b = new Bookmark();
        b.seq = nextBookmarkSeq++;
        b.user = user;
        b.recommend_id = recommendId;
        bookmarks.add(b);
        return true;
    }

    boolean unbookmark(long user, long recommendId) {
        return bookmarks.remove(findBookmark(user, recommendId));
    }

    int bookmarkCount(long recommendId) {
        int n = 0;
        for (Bookmark b : bookmarks) {
            if (b.recommend_id == recommendId) {
                n++;
            }
        }
        return n;
    }

    // ---- stickers ----

    PasteItem pasteItem(long id) {
        for (List<Section> group : List.of(pasteSections, faceSections)) {
            for (Section s : group) {
                for (PasteItem i : s.items) {
                    if (i.id == id) {
                        return i;
                    }
                }
            }
        }
        return null;
    }

    // ---- uploads ----

    String storeUpload(byte[] bytes, String fileName, String contentType) {
        String ext = "jpg";
        if (fileName != null && fileName.contains(".")) {
            ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        } else if (contentType != null && contentType.contains("png")) {
            ext = "png";
        } else if (contentType != null && contentType.contains("gif")) {
            ext = "gif";
        }
        String path = "image/" + (nextUpload++) + "." + ext;
        Upload u = new Upload();
        u.bytes = bytes;
        u.contentType = contentType == null || contentType.endsWith("/*")
                ? Media.contentType(path) : contentType;
        uploads.put(path, u);
        return path;
    }

    // ---- orders ----

    Order newOrder(long user, int totalFen, int payment, int templateId) {
        Order o = new Order();
        o.tradeNo = "R" + startTime + "-" + (orders.size() + 1);
        o.user = user;
        o.totalFen = totalFen;
        o.payment = payment;
        o.templateId = templateId;
        orders.put(o.tradeNo, o);
        return o;
    }

    String newSmsCode() {
        return String.format("%04d", random.nextInt(10000));
    }
}
