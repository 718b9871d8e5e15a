package com.garvifen.gamebox.network;

import android.content.Context;

import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.RealLoginResult;
import com.garvifen.gamebox.domain.RegisterResult;
import com.garvifen.gamebox.domain.YzmResult;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;

import static com.garvifen.gamebox.network.OkHttpClientManager.params;

/**
 * The app's synchronous requests, called off the main thread: each returns the parsed answer, or
 * null when the request fails.
 */
public class GetDataImpl {
    private static GetDataImpl instance;
    private final Context context;

    private GetDataImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GetDataImpl getInstance(Context context) {
        if (instance == null) instance = new GetDataImpl(context);
        return instance;
    }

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
}
