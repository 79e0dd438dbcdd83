/*
 * Stands in for the side services the app calls: the upload host (model.file.FileUploadService),
 * the ad host (psmaster.ads.ChatAdApi: every ad slot answers "switched off"), the money-package ad
 * (model.ad.MoneyPackageService: the seed's title, an icon and a small page it serves), WeChat's
 * web API (model.login.WxService: sign-in refused), the online config heartbeat
 * (model.onlineconfig.OnlineConfigApi) and the reward orders (model.payment.IPaymentApi: an order
 * is paid only when a result for it arrives, which the billing stand-in never sends unless a test
 * makes it).
 */
package com.example.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

final class ServiceApi extends Api {
    ServiceApi(Store store) {
        super(store);
    }

    @Override
    void register(Http.Router router) {
        router.post("storage/image/mobile_upload", this::upload);

        router.get("appconf/ptu_popup", r -> adOff());
        router.get("appconf/ptu_recommend_banner", r -> adOff());
        router.get("appconf/ptu_template_center", r -> adOff());
        router.post("appconf/record_promotion", r -> adClick(r, "promotion:" + r.string("location")));
        router.post("appconf/record_p_button", r -> adClick(r, "p_button"));
        router.get("money_package_ad", this::moneyPackage);
        router.get("money_package/page", this::moneyPackagePage);

        router.get("sns/oauth2/access_token", r -> wxRefused(40029, "invalid code"));
        router.get("sns/userinfo", r -> wxRefused(40001, "invalid credential, access_token is invalid"));

        router.get("appconf/heartbeat", this::heartbeat);

        router.post("payment/reward/order", this::createOrder);
        router.post("payment/reward/result", this::orderResult);
    }

    /** Stores the file of the "image" part; its path and URL are served under storage/. */
    private Object upload(Http.Request r) {
        Http.Part part = r.part("image");
        if (part == null || part.body.length == 0) {
            return fail("没有收到图片", BAD_REQUEST);
        }
        String path = store.storeUpload(part.body, part.fileName, part.contentType);
        JsonObject o = ok();
        o.addProperty("file_path", path);
        o.addProperty("full_url", r.base + "storage/" + path);
        return o;
    }

    private static JsonObject adOff() {
        JsonObject o = ok();
        o.addProperty("switch", "off");
        return o;
    }

    /** MoneyPackageAdResponse: title, ad_url (the page below) and icon (a media it makes). */
    private Object moneyPackage(Http.Request r) {
        JsonObject o = ok();
        o.addProperty("title", store.moneyPackage.title);
        o.addProperty("ad_url", r.base + "money_package/page");
        o.addProperty("icon", media(r, store.moneyPackage.icon));
        return o;
    }

    /** The ad's page: its title and text. */
    private Object moneyPackagePage(Http.Request r) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + store.moneyPackage.title
                + "</title></head><body><h1>" + store.moneyPackage.title + "</h1><p>"
                + store.moneyPackage.text + "</p></body></html>";
        return new Http.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object adClick(Http.Request r, String key) {
        store.adClicks.merge(key, 1, Integer::sum);
        return ok();
    }

    private static JsonObject wxRefused(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    private Object heartbeat(Http.Request r) {
        JsonObject o = ok();
        o.addProperty("server_time", System.currentTimeMillis());
        o.addProperty("version", store.version);
        o.add("config", store.onlineConfig.deepCopy());
        return o;
    }

    /** RewardOrderResponse: message is the order string handed to the payment SDK. */
    private Object createOrder(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        long total = r.longParam("total_fee", 0);
        if (total <= 0) {
            return fail("金额不正确", BAD_REQUEST);
        }
        Store.Order order = store.newOrder(me.id, (int) total, (int) r.longParam("payment", 0),
                (int) r.longParam("template_id", 0));
        JsonObject o = ok();
        o.addProperty("message", "out_trade_no=" + order.tradeNo
                + "&total_amount=" + String.format("%d.%02d", total / 100, total % 100)
                + "&subject=reward-" + order.templateId);
        return o;
    }

    /** Marks the order named in the payment result paid, once, if it belongs to the caller. */
    private Object orderResult(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        if (!r.has("sign") || !r.has("sign_type")) {
            return fail("缺少签名", BAD_REQUEST);
        }
        String tradeNo;
        String code;
        try {
            JsonObject result = new JsonParser().parse(r.string("alipay_trade_app_pay_response")).getAsJsonObject();
            tradeNo = result.has("out_trade_no") ? result.get("out_trade_no").getAsString() : "";
            code = result.has("code") ? result.get("code").getAsString() : "";
        } catch (RuntimeException e) {
            return fail("支付结果无法解析", BAD_REQUEST);
        }
        Store.Order order = store.orders.get(tradeNo);
        if (order == null || order.user != me.id) {
            return notFound("订单");
        }
        if (!"10000".equals(code)) {
            return fail("支付未成功", BAD_REQUEST);
        }
        if (order.paid) {
            return fail("订单已支付", BAD_REQUEST);
        }
        order.paid = true;
        return ok();
    }
}
