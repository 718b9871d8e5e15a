package com.garvifen.gamebox.network;

import android.content.Context;

import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.GiftCode;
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

    /** Takes a code of a gift for the user; a user gets one code per gift. */
    public GiftCode getCodeUrl(String giftId, String uid, boolean isH5) {
        return post(HttpUrl.getCode, GiftCode.class, "id", giftId, "uid", uid, "h5", isH5 ? "1" : "0");
    }

    /** Likes a comment of a game, or takes the like back when the user has liked it. */
    public ABResult likeCommentUrl(String gid, String commentId) {
        return likeCommentUrl(false, gid, commentId);
    }

    public ABResult likeCommentUrl(boolean isH5, String gid, String commentId) {
        return post(isH5 ? HttpUrl.get_H5likegamedetailcomments_url : HttpUrl.get_likegamedetailcomments_url, ABResult.class,
                "uid", MyApplication.id, "gid", gid, "id", commentId);
    }
}
