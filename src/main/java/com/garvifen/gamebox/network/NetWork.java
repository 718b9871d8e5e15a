package com.garvifen.gamebox.network;

import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ChangeGameResult;
import com.garvifen.gamebox.domain.CommentsResult;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.GameDetail;
import com.garvifen.gamebox.domain.GameDtailsCommentResult;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.domain.NewServerResult;
import com.garvifen.gamebox.domain.WelfareResult;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.domain.ApkModel;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.GameTypeResult;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.domain.ServiceListResult;
import com.garvifen.gamebox.util.MyApplication;

import java.util.List;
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

    /** A game's detail for the user: header, scores, coupons, introduction. */
    public void getGameDetail(boolean isH5, String gid, OkHttpClientManager.ResultCallback<GameDetail> callback) {
        post(HttpUrl.get_gamedetail_url, params("gid", gid, "uid", MyApplication.id, "h5", isH5 ? "1" : "0"), callback);
    }

    /** Other games for the detail's "guess you like" row; each call gives another batch. */
    public void getGameDetailsChangeGame(String gid, String phoneType, String agentId, OkHttpClientManager.ResultCallback<List<ChangeGameResult>> callback) {
        post(HttpUrl.get_gamedetails_changegame, params("gid", gid, "phoneType", phoneType, "agentId", agentId), callback);
    }

    /** A game's welfare for the user: coupons, gifts, activities, rebate text. */
    public void getGameDateilsFuli(boolean isH5, String gid, String imei, String phoneType, OkHttpClientManager.ResultCallback<WelfareResult> callback) {
        post(HttpUrl.Game_Details_Fuli, params("gid", gid, "uid", MyApplication.id, "h5", isH5 ? "1" : "0", "imei", imei, "phoneType", phoneType), callback);
    }

    /** A page of a game's comments, with its scores and strategy articles. */
    public void getH5CommentUrl(boolean isH5, String gid, int page, OkHttpClientManager.ResultCallback<GameDtailsCommentResult> callback) {
        post(HttpUrl.get_gamedetails_comment, params("gid", gid, "uid", MyApplication.id, "h5", isH5 ? "1" : "0", "page", String.valueOf(page)), callback);
    }

    /** A game's servers. */
    public void requestGameDetailServerUrl(boolean isH5, String gid, OkHttpClientManager.ResultCallback<List<NewServerResult>> callback) {
        post(isH5 ? HttpUrl.get_game_H5server_url : HttpUrl.get_game_server_url, params("gid", gid), callback);
    }

    /** A page of a comment's replies. */
    public void getCommentReplies(boolean isH5, String id, int page, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        post(isH5 ? HttpUrl.get_H5Segamedetailcomments_url : HttpUrl.get_Segamedetailcomments_url,
                params("id", id, "uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    /** A page of a game's questions, each with its answers. */
    public void getGameAnswers(String gid, int page, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        post(HttpUrl.get_answer_comment, params("gid", gid, "page", String.valueOf(page)), callback);
    }

    /** Books a game that is not out yet for the user. */
    public void bookGame(String gid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.booking_game, params("uid", MyApplication.id, "gid", gid), callback);
    }

    /** A page of the hall: an edition's games of a type, by order "1" most played, "2" newest, "3" best scored. */
    public void getAllGameData(String edition, int page, String order, String typeName, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        post(HttpUrl.All_Get_Game, params("edition", edition, "page", String.valueOf(page), "order", order, "type", typeName), callback);
    }

    /** The game types (of H5 games or of the others), all games first. */
    public void getGameTypeAll(boolean isH5, OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        post(HttpUrl.Game_Type_All, params("h5", isH5 ? "1" : "0"), callback);
    }

    /** The rankings of an edition: its games most played (hot) or newest first. */
    public void getRankData(int edition, boolean isHot, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getAllGameData(String.valueOf(edition), page, isHot ? "1" : "2", "全部游戏", callback);
    }

    /** The server-opening table of a type: 3 today, 2 the coming days, 4 opened before. */
    public void getServiceList(int page, int type, OkHttpClientManager.ResultCallback<ServiceListResult> callback) {
        post(HttpUrl.get_server_url, params("page", String.valueOf(page), "type", String.valueOf(type)), callback);
    }

    /** The most played games, shown before a search. */
    public void getHotSearchGames(OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        post(HttpUrl.LookUP_Hot_Game, params(), callback);
    }

    /** A page of the games whose name holds the keyword. */
    public void searchGames(String keyword, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        post(HttpUrl.LookUp_Game_All, params("keyword", keyword, "page", String.valueOf(page)), callback);
    }

    /** A game's apk and its download address. */
    public void getDownloadUrl(String gid, OkHttpClientManager.ResultCallback<ApkModel.Result> callback) {
        post(HttpUrl.get_download_url, params("gid", gid, "uid", MyApplication.id), callback);
    }
}
