package com.garvifen.gamebox.network;

import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.BookGameListResult;
import com.garvifen.gamebox.domain.CollectionResult;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.domain.VideoGameResult;
import com.garvifen.gamebox.util.MyApplication;

import java.util.Map;

import static com.garvifen.gamebox.network.OkHttpClientManager.params;

/**
 * The app's asynchronous requests: each posts its parameters and hands the parsed answer to the
 * callback on the main thread.
 */
public class NetWork {
    private static NetWork instance;

    public static synchronized NetWork getInstance() {
        if (instance == null) instance = new NetWork();
        return instance;
    }

    private <T> void post(String url, Map<String, String> params, OkHttpClientManager.ResultCallback<T> callback) {
        OkHttpClientManager.getInstance().postAsyn(url, params, callback);
    }

    /** The splash image: a = "1" when there is one, b its url, c the game it links to. */
    public void requestImg(String phoneType, OkHttpClientManager.ResultCallback<ImgResult> callback) {
        post(HttpUrl.get_img, params("phoneType", phoneType), callback);
    }

    /** Registers the device's push id for the user. */
    public void getJpushUrl(String registrationId, String system, String username, String type, OkHttpClientManager.ResultCallback<String> callback) {
        post(HttpUrl.get_jpush_url, params("registrationid", registrationId, "system", system, "username", username, "type", type), callback);
    }

    /** Exchanges a pushed game id for the box's game id (c). */
    public void changeGid(String gid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.GET_CHANGE_GID, params("gid", gid), callback);
    }

    public void getCounponHallData(String page, OkHttpClientManager.ResultCallback<CounponHallResult> callback) {
        post(HttpUrl.Counpon_Hall_Djq, params("uid", MyApplication.id, "page", page), callback);
    }

    /** A page of the games with a video. */
    public void getVideoGame(int page, OkHttpClientManager.ResultCallback<VideoGameResult> callback) {
        post(HttpUrl.video_game_list, params("page", String.valueOf(page)), callback);
    }

    /** A page of the games open for booking, marked booked for the user. */
    public void getBookGameList(int page, OkHttpClientManager.ResultCallback<BookGameListResult> callback) {
        post(HttpUrl.get_book_game_list, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    /** The home page of an edition (0, 1, 2): banner, lists, servers, coupons, collections. */
    public void getMainData(int edition, OkHttpClientManager.ResultCallback<MainDataResult> callback) {
        post(HttpUrl.get_Main_data, params("edition", String.valueOf(edition)), callback);
    }

    /** A collection with its games. */
    public void getCollectionDetail(String id, OkHttpClientManager.ResultCallback<CollectionResult> callback) {
        post(HttpUrl.GET_COLLECTION_DETAIL, params("id", id), callback);
    }
}
