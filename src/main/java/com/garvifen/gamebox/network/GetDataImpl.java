package com.garvifen.gamebox.network;

import android.content.Context;

import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.GiftCode;
import com.garvifen.gamebox.domain.RealLoginResult;
import com.garvifen.gamebox.domain.RegisterResult;
import com.garvifen.gamebox.domain.YzmResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.GoldCoinResult;
import com.garvifen.gamebox.domain.PayRecordsResult;
import com.garvifen.gamebox.domain.ResultCode;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.garvifen.gamebox.network.OkHttpClientManager.params;

/**
 * The app's synchronous requests, called off the main thread: each returns the parsed answer, or
 * null when the request fails.
 */
public class GetDataImpl {
    /**
     * A single instance per process, holding only the application context.
     */
    private static GetDataImpl instance;
    private final Context context;

    private GetDataImpl(Context context) {
        // The application context is kept so the shared instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * This is synchronized so two threads cannot create two instances. The first caller's context
     * is the one kept, and later ones are ignored.
     */
    public static synchronized GetDataImpl getInstance(Context context) {
        if (instance == null) instance = new GetDataImpl(context);
        return instance;
    }

    /**
     * Any failure, whether network, HTTP or parsing, is logged and turned into null, so every
     * caller must check for null.
     */
    private <T> T post(String url, Class<T> type, String... keysAndValues) {
        try {
            String json = OkHttpClientManager.getInstance().postSync(url, params(keysAndValues));
            return OkHttpClientManager.getInstance().getGson().fromJson(json, type);
        } catch (Exception e) {
            LogUtils.e(url + " " + e);
            return null;
        }
    }

    /** Takes a coupon for the logged-in user. */
    public ABCResult ReceiveDjq(String couponId) {
        return post(HttpUrl.Receive_Coupon, ABCResult.class, "uid", MyApplication.id, "username", MyApplication.username, "couponid", couponId);
    }

    /** Takes a code of a gift for the user; a user gets one code per gift. */
    public GiftCode getCodeUrl(String giftId, String uid, boolean isH5) {
        // The h5 flag goes as "1" or "0".
        return post(HttpUrl.getCode, GiftCode.class, "id", giftId, "uid", uid, "h5", isH5 ? "1" : "0");
    }

    /** Likes a comment of a game, or takes the like back when the user has liked it. */
    public ABResult likeCommentUrl(String gid, String commentId) {
        return likeCommentUrl(false, gid, commentId);
    }

    public ABResult likeCommentUrl(boolean isH5, String gid, String commentId) {
        // H5 games use their own url, but the fields sent are the same.
        return post(isH5 ? HttpUrl.get_H5likegamedetailcomments_url : HttpUrl.get_likegamedetailcomments_url, ABResult.class,
                "uid", MyApplication.id, "gid", gid, "id", commentId);
    }

    public RealLoginResult requestLoginUrl(String username, String password, String agentId) {
        return post(HttpUrl.login_url, RealLoginResult.class, "username", username, "password", password, "agentid", agentId);
    }

    public RegisterResult requestNormalRegisterUrl(String username, String password, String agentId) {
        return post(HttpUrl.normal_register_url, RegisterResult.class, "username", username, "password", password, "agentid", agentId);
    }

    /** Signs up by phone with the SMS code sent to it (type "4"); the phone is the account's name. */
    public YzmResult requestPhoneResgisterUrl(String phone, String code, String password, String agentId) {
        return post(HttpUrl.phone_register_url, YzmResult.class, "phone", phone, "code", code, "password", password, "agentid", agentId);
    }

    /** Claims a finished task's reward (credited as gold coins). */
    public ABResult AchieveTask(String tid, String id) {
        return post(HttpUrl.ACHIEVE_TASK, ABResult.class, "uid", MyApplication.id, "tid", tid, "id", id);
    }

    /** The user's gold coins and voucher balance. */
    public GoldCoinResult getCoinUrl() {
        return post(HttpUrl.get_mall_coin_url, GoldCoinResult.class, "uid", MyApplication.id);
    }

    /** Exchanges gold coins (needCoin, as the screen shows it) for djq voucher yuan of game gid. */
    public ABResult getexchangeCoinUrl(String needCoin, String djq, String gid) {
        // The coin amount goes through unchanged.
        return post(HttpUrl.get_exchange_coin_url, ABResult.class, "uid", MyApplication.id, "coin", needCoin, "djq", djq, "gid", gid);
    }

    /** The platform-coin balance; json holds the request's fields (d: the user id). */
    public String getTTB(String json) {
        try {
            JSONObject request = new JSONObject(json);
            List<String> keysAndValues = new ArrayList<>();
            // Each field of json becomes one form pair, sent in the order keys() gives. A
            // non-string value goes as its string form, for example {"d":42} gives d=42.
            for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
                String key = keys.next();
                keysAndValues.add(key);
                keysAndValues.add(request.getString(key));
            }
            JSONObject answer = postJson(HttpUrl.get_getptb_url, keysAndValues.toArray(new String[0]));
            // A failed request and a bad answer both end in null, the same as the catch below.
            if (answer == null) return null;
            ResultCode result = new ResultCode();
            result.parseTTBJson(answer);
            // Only the parsed message reaches the caller; the rest of the answer is dropped.
            return result.msg;
        } catch (Exception e) {
            LogUtils.e("getTTB " + e);
            return null;
        }
    }

    /** Starts an Alipay VIP order: code "1" and data, the order string for the Alipay SDK. */
    public ResultCode alipayVip(String type, String money, String username, String agentId, String orderid, String appId, String imei, String productname) {
        // Null when the request fails or the answer is not a JSON object.
        JSONObject answer = postJson(HttpUrl.aliViPpay_url, payParams(type, money, username, agentId, orderid, appId, imei, productname));
        if (answer == null) return null;
        ResultCode result = new ResultCode();
        result.parseAlipayJson(answer);
        return result;
    }

    /** Starts a WeChat (app) VIP order: code "1" and data, the pay request's fields as JSON. */
    public ResultCode wechatVip(String type, String money, String username, String agentId, String outTradeNo, String appId, String imei, String productname) {
        return wechatPay(HttpUrl.wxvippay_url, payParams(type, money, username, agentId, outTradeNo, appId, imei, productname));
    }

    /** Starts a WeChat H5 order (VIP or platform coins): code "1" and data, its pay page. */
    public ResultCode wechatH5(boolean isVip, String type, String money, String username, String agentId, String outTradeNo, String appId, String imei, String productname) {
        return wechatPay(isVip ? HttpUrl.wxvippay_url2 : HttpUrl.wxpay_url2, payParams(type, money, username, agentId, outTradeNo, appId, imei, productname));
    }

    /** Platform-coin bills: tab 0 top-ups, tab 1 spending. */
    public PayRecordsResult searchPtbOrder(String uid, String username, int page, int tab) {
        // Any tab other than 0 asks for spending.
        return post(tab == 0 ? HttpUrl.ptb_record_url : HttpUrl.ptb_gameRecord_url, PayRecordsResult.class,
                "uid", uid, "username", username, "page", String.valueOf(page));
    }

    /**
     * This is shared by all WeChat flavours, which differ only in url and fields.
     */
    private ResultCode wechatPay(String url, String[] params) {
        JSONObject answer = postJson(url, params);
        if (answer == null) return null;
        ResultCode result = new ResultCode();
        result.parseWXJson(answer);
        return result;
    }

    /**
     * The values must follow the key order, because each key is paired with the next value. The
     * agent goes as "agent" here, not "agentid" as at login.
     */
    private static String[] payParams(String type, String money, String username, String agentId, String orderid, String appId, String imei, String productname) {
        return new String[]{"type", type, "money", money, "username", username, "agent", agentId, "orderid", orderid,
                "appid", appId, "imei", imei, "productname", productname};
    }

    /** The answer as a JSON object, or null when the request fails. */
    private JSONObject postJson(String url, String... keysAndValues) {
        try {
            // An answer that is not a JSON object throws here and ends as null.
            return new JSONObject(OkHttpClientManager.getInstance().postSync(url, params(keysAndValues)));
        } catch (Exception e) {
            LogUtils.e(url + " " + e);
            return null;
        }
    }

    /** Starts an Alipay order for deal dealId: code "1" and data, the order string for the Alipay SDK. */
    public ResultCode OfficialDeal(String payWay, String price, String username, String outTradeNo, String agentId, String title, String desc, String dealId) {
        JSONObject answer = postJson(HttpUrl.DEAL_Alipay, dealParams(payWay, price, username, outTradeNo, agentId, title, desc, dealId));
        if (answer == null) return null;
        ResultCode result = new ResultCode();
        result.parseAlipayJson(answer);
        return result;
    }

    /** Starts a WeChat (app) order for deal dealId: code "1" and data, the pay request's fields as JSON. */
    public ResultCode OfficialWXDeal(String payWay, String price, String username, String outTradeNo, String agentId, String title, String desc, String dealId) {
        return wechatPay(HttpUrl.DEAL_WXPAY, dealParams(payWay, price, username, outTradeNo, agentId, title, desc, dealId));
    }

    /** Starts a WeChat H5 order for deal dealId: code "1" and data, its pay page. */
    public ResultCode H5WXDeal(String payWay, String price, String username, String outTradeNo, String agentId, String title, String desc, String dealId) {
        return wechatPay(HttpUrl.DEAL_WXPAY2, dealParams(payWay, price, username, outTradeNo, agentId, title, desc, dealId));
    }

    /**
     * The payWay goes as "type", the price as "money", outTradeNo as "orderid" and dealId as "id".
     * Unlike payParams, no appid or imei is sent.
     */
    private static String[] dealParams(String payWay, String price, String username, String outTradeNo, String agentId, String title, String desc, String dealId) {
        return new String[]{"type", payWay, "money", price, "username", username, "orderid", outTradeNo, "agent", agentId,
                "title", title, "describe", desc, "id", dealId};
    }
}
