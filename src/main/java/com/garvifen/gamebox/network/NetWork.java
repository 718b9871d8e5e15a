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
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.BookGameListResult;
import com.garvifen.gamebox.domain.CollectionResult;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.DealBean;
import com.garvifen.gamebox.domain.DealDetail;
import com.garvifen.gamebox.domain.DealRecordBean;
import com.garvifen.gamebox.domain.DealsellGame;
import com.garvifen.gamebox.domain.DealsellXiaohao;
import com.garvifen.gamebox.domain.FilterGameBean;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.domain.RecycleGameResult;
import com.garvifen.gamebox.domain.RecycleRecordResult;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.domain.VideoGameResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.ComplaintResult;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.FlzyResult;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.domain.InviteResult;
import com.garvifen.gamebox.domain.MessageResult;
import com.garvifen.gamebox.domain.MyGiftResult;
import com.garvifen.gamebox.domain.RebateResult;
import com.garvifen.gamebox.domain.ServiceResult;
import com.garvifen.gamebox.domain.YzmResult;
import com.garvifen.gamebox.ui.post.MyResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.domain.ApkModel;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.ExchangeGameResult;
import com.garvifen.gamebox.domain.GameTypeResult;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.domain.VideoGameResult;
import com.garvifen.gamebox.domain.MallExchangeResult;
import com.garvifen.gamebox.domain.MallResult;
import com.garvifen.gamebox.domain.MessageNewsResult;
import com.garvifen.gamebox.domain.MyCouponResult;
import com.garvifen.gamebox.domain.PayWayResult;
import com.garvifen.gamebox.domain.ServiceListResult;
import com.garvifen.gamebox.domain.TaskRecordResult;
import com.garvifen.gamebox.domain.TaskResult;
import com.garvifen.gamebox.domain.TaskTryResult;
import com.garvifen.gamebox.domain.TreasureResult;
import com.garvifen.gamebox.domain.VoucherResult;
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

import java.util.List;
import java.util.Map;

import static com.garvifen.gamebox.network.OkHttpClientManager.params;

/**
 * The app's asynchronous requests: each posts its parameters and hands the parsed answer to the
 * callback on the main thread.
 */
public class NetWork {
    /**
     * A single stateless instance; every call goes straight to OkHttpClientManager.
     */
    private static NetWork instance;

    public static synchronized NetWork getInstance() {
        if (instance == null) instance = new NetWork();
        return instance;
    }

    /**
     * Results reach the callback as parsed by OkHttpClientManager for the callback's type. A
     * String callback gets the raw answer.
     */
    private <T> void post(String url, Map<String, String> params, OkHttpClientManager.ResultCallback<T> callback) {
        OkHttpClientManager.getInstance().postAsyn(url, params, callback);
    }

    /** The splash image: a = "1" when there is one, b its url, c the game it links to. */
    public void requestImg(String phoneType, OkHttpClientManager.ResultCallback<ImgResult> callback) {
        post(HttpUrl.get_img, params("phoneType", phoneType), callback);
    }

    /** Registers the device's push id for the user. */
    public void getJpushUrl(String registrationId, String system, String username, String type, OkHttpClientManager.ResultCallback<String> callback) {
        // The String callback gets the answer unparsed.
        post(HttpUrl.get_jpush_url, params("registrationid", registrationId, "system", system, "username", username, "type", type), callback);
    }

    /** Exchanges a pushed game id for the box's game id (c). */
    public void changeGid(String gid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.GET_CHANGE_GID, params("gid", gid), callback);
    }

    public void getCounponHallData(String page, OkHttpClientManager.ResultCallback<CounponHallResult> callback) {
        // Sends the current MyApplication.id, whatever it holds when this is called, as with every
        // uid read from it below.
        post(HttpUrl.Counpon_Hall_Djq, params("uid", MyApplication.id, "page", page), callback);
    }

    /** A game's detail for the user: header, scores, coupons, introduction. */
    public void getGameDetail(boolean isH5, String gid, OkHttpClientManager.ResultCallback<GameDetail> callback) {
        // The h5 flag goes as "1" or "0".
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
        // Only gid is sent, so the server list is the same for every user.
        post(isH5 ? HttpUrl.get_game_H5server_url : HttpUrl.get_game_server_url, params("gid", gid), callback);
    }

    /** A page of a comment's replies. */
    public void getCommentReplies(boolean isH5, String id, int page, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        // The H5 and other comment replies use different urls with the same fields.
        post(isH5 ? HttpUrl.get_H5Segamedetailcomments_url : HttpUrl.get_Segamedetailcomments_url,
                params("id", id, "uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    /** A page of a game's questions, each with its answers. */
    public void getGameAnswers(String gid, int page, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        // No uid is sent, so the answers are the same for every user.
        post(HttpUrl.get_answer_comment, params("gid", gid, "page", String.valueOf(page)), callback);
    }

    /** Books a game that is not out yet for the user. */
    public void bookGame(String gid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.booking_game, params("uid", MyApplication.id, "gid", gid), callback);
    }

    /** A page of the video feed; a logged-in user's footprints record the videos served. */
    public void getVideoList(int page, OkHttpClientManager.ResultCallback<VideoResult> callback) {
        // page + "" gives the same text as String.valueOf(page).
        post(HttpUrl.get_video_list, params("uid", MyApplication.id, "page", page + ""), callback);
    }

    /** A page of the user's video footprints. */
    public void getVideoLikeList(int page, OkHttpClientManager.ResultCallback<VideoResult> callback) {
        post(HttpUrl.get_video_like_list, params("uid", MyApplication.id, "page", page + ""), callback);
    }

    /** A page of a game's video comments. */
    public void getVideoComments(String gameid, int page, OkHttpClientManager.ResultCallback<VideoCommentResult> callback) {
        // This url is built from getMode() plus a path rather than an HttpUrl constant, so it
        // follows the same mode as the rest.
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

    /** A page of a post's comments, oldest first. */
    public void getPostComments(String id, int page, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        post(HttpUrl.get_post_comments, params("uid", MyApplication.id, "id", id, "page", page + ""), callback);
    }

    /** Writes the user's comment on the post id. */
    public void commitPostComment(String id, String content, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.comment_commit, params("uid", MyApplication.id, "id", id, "content", content), callback);
    }

    /** The share link of the post id: c. */
    public void getPostShareUrl(String id, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.share_post, params("uid", MyApplication.id, "id", id), callback);
    }

    /** A page of the user's fans, or with care of the users the user follows. */
    public void getFansList(boolean care, int page, OkHttpClientManager.ResultCallback<FansResult> callback) {
        // The care flag only picks the url; the fields sent are the same.
        post(care ? HttpUrl.get_care_list : HttpUrl.get_fans_list, params("uid", MyApplication.id, "page", page + ""), callback);
    }

    /** Follows the user fid, or stops following: c is then "1" or "0". */
    public void setCare(String fid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.set_care, params("uid", MyApplication.id, "fid", fid), callback);
    }

    /**
     * A page of deals: gameName "" for every game; order "0" newest first, "1" cheapest first,
     * "2" dearest first; status "0" on sale, "1" sold.
     */
    public void requestDealList(String gameName, String uid, String order, String status, String page, OkHttpClientManager.ResultCallback<DealBean> callback) {
        // This overload always asks for the non-H5 list.
        requestDealList(false, gameName, uid, order, status, page, callback);
    }

    public void requestDealList(boolean isH5, String gameName, String uid, String order, String status, String page, OkHttpClientManager.ResultCallback<DealBean> callback) {
        // gameName goes as given, so "" sends an empty gamename.
        post(isH5 ? HttpUrl.DEAL_LIST_H5 : HttpUrl.DEAL_LIST, params("gamename", gameName, "uid", uid, "order", order, "status", status, "page", page), callback);
    }

    public void requestDealDetail(String uid, String dealId, OkHttpClientManager.ResultCallback<DealDetail> callback) {
        post(HttpUrl.DEAL_DETAIL, params("uid", uid, "id", dealId), callback);
    }

    /** Takes the seller's deal off sale; a = "1" done, a negative code refused. */
    public void requestDealsealOff(String dealId, String uid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.DEALSELL_OFF, params("id", dealId, "uid", uid), callback);
    }

    /** Sends the user the SMS code that selling and recycling ask for. */
    public void requestDealsellYZM(String uid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.DEALSELL_YZM, params("uid", uid), callback);
    }

    /** Games whose names contain gameName, for the deal filter. */
    public void requestGameList(String gameName, OkHttpClientManager.ResultCallback<FilterGameBean> callback) {
        post(HttpUrl.SEARCHER_GAME, params("gamename", gameName), callback);
    }

    /** The user's deal records of one tab (DealRecordActivity.DEAL_*). */
    public void requestDealRecord(String uid, int type, String page, OkHttpClientManager.ResultCallback<DealRecordBean> callback) {
        // The tab goes as decimal text, for example 2 gives "2".
        post(HttpUrl.DEAL_RECORD, params("uid", uid, "type", String.valueOf(type), "page", page), callback);
    }

    /** The games in which the user has sub-accounts to sell. */
    public void requestDealsellGame(String uid, OkHttpClientManager.ResultCallback<DealsellGame> callback) {
        post(HttpUrl.DEALSELL_GAME, params("uid", uid), callback);
    }

    /** The user's sub-accounts in a game that can be put on sale (or are in the deal dealId). */
    public void requestDealsellXiaohao(String uid, String gid, String dealId, OkHttpClientManager.ResultCallback<DealsellXiaohao> callback) {
        // The deal id goes as "id" next to the game id gid.
        post(HttpUrl.DEALSELL_XIAOHAO, params("uid", uid, "gid", gid, "id", dealId), callback);
    }

    /** The games in which the user has sub-accounts the platform takes back. */
    public void requestRecycleGame(String uid, OkHttpClientManager.ResultCallback<RecycleGameResult> callback) {
        post(HttpUrl.get_recycle_game, params("uid", uid), callback);
    }

    /** The user's sub-accounts in a game, each with the coins recycling it fetches. */
    public void requestRecycleXiaohao(String uid, String gid, OkHttpClientManager.ResultCallback<DealsellXiaohao> callback) {
        // Recycling reuses the sell sub-account answer shape.
        post(HttpUrl.get_detail_account, params("uid", uid, "gid", gid), callback);
    }

    public void requestRecycleRecord(String uid, String page, OkHttpClientManager.ResultCallback<RecycleRecordResult> callback) {
        post(HttpUrl.get_recycle_record, params("uid", uid, "page", page), callback);
    }

    /** Buys a recycled sub-account back for the coins it fetched. */
    public void requestRedeem(String id, String uid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.redeem_accoutn, params("id", id, "uid", uid), callback);
    }

    /** The user centre: profile and counters. */
    public void getMyInfo(OkHttpClientManager.ResultCallback<MyResult> callback) {
        // This sends the username as well as the uid.
        post(HttpUrl.get_information_my, params("uid", MyApplication.id, "username", MyApplication.username), callback);
    }

    /** Sends an SMS code to phone; type "4" sign-up, "1" binding the phone, "2" unbinding it. */
    public void requestYzmUrl(String phone, String type, OkHttpClientManager.ResultCallback<YzmResult> callback) {
        post(HttpUrl.yzm_url, params("phone", phone, "type", type), callback);
    }

    public void getNewsList(int page, OkHttpClientManager.ResultCallback<MessageResult> callback) {
        post(HttpUrl.get_list_news, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    public void setNewsRead(String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.set_news_read, params("uid", MyApplication.id, "id", id), callback);
    }

    /** The number of unread messages (c). */
    public void getNewsUnread(OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.get_news_unread, params("uid", MyApplication.id), callback);
    }

    public void getMyGift(int page, OkHttpClientManager.ResultCallback<MyGiftResult> callback) {
        post(HttpUrl.getMygift, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    public void getInviteList(int page, OkHttpClientManager.ResultCallback<InviteResult> callback) {
        post(HttpUrl.get_invate_url, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    /** The recharges a rebate can still be asked for. */
    public void getRebateMessage(int page, OkHttpClientManager.ResultCallback<RebateResult> callback) {
        post(HttpUrl.getRebateMessage, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    public void submitRebateInfo(String rechargeId, String server, String role, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.submitRebateInfo, params("uid", MyApplication.id, "id", rechargeId, "server", server, "role", role), callback);
    }

    public void getRebateRecord(int page, OkHttpClientManager.ResultCallback<RebateResult> callback) {
        post(HttpUrl.getRebateRecord, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    public void getMyComplaint(int page, OkHttpClientManager.ResultCallback<ComplaintResult> callback) {
        post(HttpUrl.get_My_Compaint, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    public void getCustomer(OkHttpClientManager.ResultCallback<ServiceResult> callback) {
        // Sends no fields at all.
        post(HttpUrl.get_customer_url, params(), callback);
    }

    public void getFanliCollection(OkHttpClientManager.ResultCallback<FlzyResult> callback) {
        post(HttpUrl.get_fanli_url, params("uid", MyApplication.id), callback);
    }

    /** The phone bound to the account (c), "" when none. */
    public void getBindingState(OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.getcheckBinding, params("uid", MyApplication.id), callback);
    }

    public void bindPhone(String phone, String code, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.getBinding, params("uid", MyApplication.id, "phone", phone, "code", code), callback);
    }

    public void unbindPhone(String code, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.getchangeBinding, params("uid", MyApplication.id, "code", code), callback);
    }

    public void setPass(String oldPass, String newPass, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.set_pass_url, params("uid", MyApplication.id, "oldpass", oldPass, "newpass", newPass), callback);
    }

    /** The real-name check: a "1" and c the masked name and id card once checked. */
    public void getAuthentication(OkHttpClientManager.ResultCallback<ABCResult> callback) {
        post(HttpUrl.getAuthentication, params("uid", MyApplication.id), callback);
    }

    public void setAuthentication(String name, String idCard, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.setAuthentication, params("uid", MyApplication.id, "name", name, "idcard", idCard), callback);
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
        // The edition goes as decimal text, while getAllGameData takes it as text already.
        post(HttpUrl.get_Main_data, params("edition", String.valueOf(edition)), callback);
    }

    /** A collection with its games. */
    public void getCollectionDetail(String id, OkHttpClientManager.ResultCallback<CollectionResult> callback) {
        post(HttpUrl.GET_COLLECTION_DETAIL, params("id", id), callback);
    }

    /** Daily (taskType 1) or newbie (2) tasks with the user's state. */
    public void requestTaskList(int taskType, OkHttpClientManager.ResultCallback<TaskResult> callback) {
        // Any taskType other than 1 asks for the newbie tasks.
        post(taskType == 1 ? HttpUrl.GET_DAILY_TASK : HttpUrl.GET_NOVICE_TASK, params("uid", MyApplication.id), callback);
    }

    /** The trial tasks with the user's state. */
    public void getTryTaskList(OkHttpClientManager.ResultCallback<TaskTryResult> callback) {
        post(HttpUrl.get_try_task, params("uid", MyApplication.id), callback);
    }

    /** The user's trial-task records. */
    public void getTryTaskRecord(OkHttpClientManager.ResultCallback<TaskRecordResult> callback) {
        post(HttpUrl.get_try_task_record, params("uid", MyApplication.id), callback);
    }

    public void acceptTryTask(String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.accept_try_task, params("uid", MyApplication.id, "id", id), callback);
    }

    public void getTryTaskReward(String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.get_task_reward, params("uid", MyApplication.id, "id", id), callback);
    }

    /** The games whose vouchers gold coins exchange for. */
    public void getexchangeGameUrl(OkHttpClientManager.ResultCallback<ExchangeGameResult> callback) {
        post(HttpUrl.exchange_game_url, params(), callback);
    }

    public void getVoucherRecord(int page, OkHttpClientManager.ResultCallback<VoucherResult> callback) {
        post(HttpUrl.GET_VOUCHER_RECORD, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    /** The treasure-hunt items still open. */
    public void getCoinList(int page, OkHttpClientManager.ResultCallback<TreasureResult> callback) {
        post(HttpUrl.get_coin_list_recommend, params("page", String.valueOf(page)), callback);
    }

    /** Buys one share of a treasure-hunt item; the answer (a CoinBuyAnswerResult) as it came. */
    public void buyCoinShare(String id, OkHttpClientManager.ResultCallback<String> callback) {
        // The String callback gets the raw answer, and the caller parses it.
        post(HttpUrl.get_coin_buy_dialog, params("uid", MyApplication.id, "id", id), callback);
    }

    /** The user's treasure-hunt records: type "0" all, "1" running, "2" won, "3" lost. */
    public void getCoinMyRecord(String type, int page, OkHttpClientManager.ResultCallback<TreasureResult> callback) {
        post(HttpUrl.get_coin_my_record, params("uid", MyApplication.id, "type", type, "page", String.valueOf(page)), callback);
    }

    public void getMallListUrl(int page, OkHttpClientManager.ResultCallback<MallExchangeResult> callback) {
        post(HttpUrl.get_mall_list_url, params("page", String.valueOf(page)), callback);
    }

    public void getMallDetail(String id, OkHttpClientManager.ResultCallback<MallResult> callback) {
        post(HttpUrl.get_mall_detail_url, params("id", id), callback);
    }

    /** Exchanges the user's points for one goods item. */
    public void exchangeMall(String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        post(HttpUrl.get_mall_dogift_url, params("uid", MyApplication.id, "id", id), callback);
    }

    /** Events of a category: type 1 news, 2 activities, 3 guides, 4 pictures. */
    public void getGameMessageUrl(int type, int page, OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        // The array index is type - 1, so type 3 picks getMessage3.
        String[] urls = {HttpUrl.getMessage1, HttpUrl.getMessage2, HttpUrl.getMessage3, HttpUrl.getMessage4};
        // A type outside 1..4 throws ArrayIndexOutOfBoundsException here, before any request is
        // sent.
        post(urls[type - 1], params("page", String.valueOf(page)), callback);
    }

    public void getMyCoupons(int page, OkHttpClientManager.ResultCallback<MyCouponResult> callback) {
        post(HttpUrl.Counpon_My_Record, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }

    /** How WeChat payments run (PayWayResult.wxtype). */
    public void getWechatPayWay(OkHttpClientManager.ResultCallback<PayWayResult> callback) {
        post(HttpUrl.URL_WECHAT_PAYWAY, params(), callback);
    }

    /** A page of the hall: an edition's games of a type, by order "1" most played, "2" newest, "3" best scored. */
    public void getAllGameData(String edition, int page, String order, String typeName, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // The edition is sent as the caller gives it. The type name narrows the hall to that type.
        post(HttpUrl.All_Get_Game, params("edition", edition, "page", String.valueOf(page), "order", order, "type", typeName), callback);
    }

    /** The game types (of H5 games or of the others), all games first. */
    public void getGameTypeAll(boolean isH5, OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        post(HttpUrl.Game_Type_All, params("h5", isH5 ? "1" : "0"), callback);
    }

    /** The rankings of an edition: its games most played (hot) or newest first. */
    public void getRankData(int edition, boolean isHot, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // Rankings are the hall query with the all-games type name and order "1" for hot or "2"
        // for newest.
        getAllGameData(String.valueOf(edition), page, isHot ? "1" : "2", "全部游戏", callback);
    }

    /** The server-opening table of a type: 3 today, 2 the coming days, 4 opened before. */
    public void getServiceList(int page, int type, OkHttpClientManager.ResultCallback<ServiceListResult> callback) {
        // The type goes as decimal text, for example 3 gives "3" for today.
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
        // The uid goes with the gid, so the answer can depend on the user.
        post(HttpUrl.get_download_url, params("gid", gid, "uid", MyApplication.id), callback);
    }

    /** A page of the games the user has played. */
    public void getGamePlayed(int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        post(HttpUrl.get_game_played, params("uid", MyApplication.id, "page", String.valueOf(page)), callback);
    }
}
