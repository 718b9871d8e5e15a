package com.garvifen.gamebox.network;

import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.domain.ApkModel;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.GameTypeResult;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.domain.PastTopicResult;
import com.garvifen.gamebox.domain.TopicCommentDetail;
import com.garvifen.gamebox.domain.TopicResult;
import com.garvifen.gamebox.ui.post.FansResult;
import com.garvifen.gamebox.ui.post.PostDetailResult;
import com.garvifen.gamebox.ui.post.PostListResult;
import com.garvifen.gamebox.ui.video.VideoCommentResult;
import com.garvifen.gamebox.ui.video.VideoResult;
import com.garvifen.gamebox.domain.ServiceListResult;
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

    /** A page of the video feed; a logged-in user's footprints record the videos served. */
    public void getVideoList(int page, OkHttpClientManager.ResultCallback<VideoResult> callback) {
        post(HttpUrl.get_video_list, params("uid", MyApplication.id, "page", page + ""), callback);
    }

    /** A page of the user's video footprints. */
    public void getVideoLikeList(int page, OkHttpClientManager.ResultCallback<VideoResult> callback) {
        post(HttpUrl.get_video_like_list, params("uid", MyApplication.id, "page", page + ""), callback);
    }

    /** A page of a game's video comments. */
    public void getVideoComments(String gameid, int page, OkHttpClientManager.ResultCallback<VideoCommentResult> callback) {
        post(HttpUrl.getMode() + "video/comments", params("uid", MyApplication.id, "gameid", gameid, "page", page + ""), callback);
    }

    /** Likes a video comment, or takes the like back: c is then "1" or "0". */
    public void setVideoGood(String commentId, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.set_video_good, params("uid", MyApplication.id, "id", commentId), callback);
    }

    /** The current topic, or the topic id; with its replies. */
    public void getTopicDetail(String id, OkHttpClientManager.ResultCallback<TopicResult> callback) {
        post(HttpUrl.get_topic_detail, params("uid", MyApplication.id, "id", id), callback);
    }

    public void getPastTopic(OkHttpClientManager.ResultCallback<PastTopicResult> callback) {
        post(HttpUrl.get_past_topic, params("uid", MyApplication.id), callback);
    }

    /** A page of the replies to a topic reply. */
    public void getTopicCommentDetail(String commentId, int page, OkHttpClientManager.ResultCallback<TopicCommentDetail> callback) {
        post(HttpUrl.get_topic_comment_detail, params("uid", MyApplication.id, "id", commentId, "page", page + ""), callback);
    }

    /** Likes a topic reply (a = "1"), or takes the like back (another a). */
    public void setTopicCommentGood(String commentId, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.set_topic_comment_good, params("uid", MyApplication.id, "id", commentId), callback);
    }

    /** A page of the community's posts, newest first. */
    public void getPostList(int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        post(HttpUrl.get_post_list, params("uid", MyApplication.id, "page", page + ""), callback);
    }

    public void getPostDetail(String id, OkHttpClientManager.ResultCallback<PostDetailResult> callback) {
        post(HttpUrl.get_post_detail, params("uid", MyApplication.id, "id", id), callback);
    }

    /** A page of the user's fans, or with care of the users the user follows. */
    public void getFansList(boolean care, int page, OkHttpClientManager.ResultCallback<FansResult> callback) {
        post(care ? HttpUrl.get_care_list : HttpUrl.get_fans_list, params("uid", MyApplication.id, "page", page + ""), callback);
    }

    /** Follows the user fid, or stops following: c is then "1" or "0". */
    public void setCare(String fid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.set_care, params("uid", MyApplication.id, "fid", fid), callback);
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
