/*
 * Holds the app's endpoint addresses as static strings, each formed by joining a base with a
 * relative path. getMode() picks the base from isDebug, and both choices start equal to URL_WWW
 * plus URL_FOLDER. Most fields call getMode() once while the class initializes, in declaration
 * order, so the base fields must stay above every field that uses it. Fields built on URL_Pay, the
 * one field on URL_WWW alone and the absolute third-party templates bypass getMode(). Final fields
 * are fixed after initialization; non-final ones can be reassigned by any caller.
 */
package com.garvifen.gamebox.network;

public class HttpUrl {
    /*网络接口合成的工具类*/
    /*debug模式OFF时: 使用正式包,其他*/

    public static boolean isDebug = false;

    /**
     * A compile-time constant: classes that read H5 get false copied in when they are compiled, so
     * editing it requires recompiling those readers.
     */
    public static final boolean H5 = false;

    /*官网的域名; the gamebox.server system property points it elsewhere*/
    public static final String URL_WWW = System.getProperty("gamebox.server", "https://sdk.boxvendor.example/");
    /**
     * Its trailing slash makes every base built from it end in '/', which Retrofit in API requires
     * and which lets the paths below be appended directly.
     */
    public static final String URL_FOLDER = "cdcloud2/";
    /*正式/测试子域名*/
    public static String URL_RELEASE = URL_WWW + URL_FOLDER;
    /*支付*/
    public static String URL_Pay = URL_WWW + URL_FOLDER;
    /**
     * The three bases hold equal strings at startup, so getMode() returns the same text for either
     * flag value unless one of these non-final fields is reassigned.
     */
    public static String URL_DEBUG = URL_WWW + URL_FOLDER;

    /**
     * Reads isDebug and the chosen base field on every call, whereas each field below stored its
     * result once during class initialization.
     */
    public static String getMode() {
        // Any assignment to isDebug from another class first runs this class's static initializer,
        // so the getMode() results stored below are taken with isDebug still false.
        if (isDebug) {
            return URL_DEBUG;
        }
        // Example: with isDebug false, DEAL_LIST equals URL_WWW + "cdcloud2/" +
        // "transaction/transactionlists".
        return URL_RELEASE;
    }

    /**
     * Returns the same flag getMode() uses, so debug logging and the debug base switch together
     * with one assignment.
     */
    public static boolean getLog() {
        return isDebug;
    }

    /*TAG*/
    public static final String TAG_BOX = "wancms";

    /*交易列表*/
    public static final String DEAL_LIST = getMode() + "transaction/transactionlists";
    /*交易列表h5*/
    public static final String DEAL_LIST_H5 = getMode() + "gameindex/h5transactionlists";
    /*交易记录*/
    public static final String DEAL_RECORD = getMode() + "transaction/trades";
    /*交易详情*/
    public static final String DEAL_DETAIL = getMode() + "transaction/details";
    /*交易搜索游戏列表*/
    public static final String SEARCHER_GAME = getMode() + "transaction/searchxiaohaogamelists";
    /*发布账号搜素游戏列表*/
    public static final String DEALSELL_GAME = getMode() + "transaction/gamelists";
    /*发布账号搜素小号列表*/
    public static final String DEALSELL_XIAOHAO = getMode() + "transaction/xiaohaolists";
    /*下架*/
    public static final String DEALSELL_OFF = getMode() + "transaction/off";
    /*获取验证码*/
    public static final String DEALSELL_YZM = getMode() + "user/yzm3";

    /**
     * 金猪充值
     * 标识 :"jinzhu"
     */
    public static final String DEAL_JZPAY = getMode() + "pigpay/buy";

    /*欢迎页的*/
    public static final String get_img = getMode() + "user/getloading";

    //绑定手机号
    public static final String getcheckBinding = getMode() + "user/phoneBangState";

    //解除绑定
    public static final String getchangeBinding = getMode() + "user/jieBinding";

    //获取返利信息
    public static final String getRebateMessage = getMode() + "gm/checkFanli";

    //提交返利信息
    public static final String submitRebateInfo = getMode() + "gm/applyFanli";

    //获取返利记录
    public static final String getRebateRecord = getMode() + "gm/listFanli";


    //支付宝充值
    public static final String DEAL_Alipay = getMode() + "xxpay/alipay";
    //微信充值
    public static final String DEAL_WXPAY = getMode() + "xxpay/wxpay";
    //微信充值
    public static final String DEAL_WXPAY2 = getMode() + "xxpay2/wxpay";
    //游戏类型游戏列表
    public static final String url_game_Type = getMode() + "game/gamestypes";
    //全部游戏列表、新版
    public static final String All_Get_Game = getMode() + "gameindex/alltypegame";
    //用户评论上传积分
    public static final String Game_Details_Send_Score = getMode() + "game/gamescore";
    //查看自己提交的问题
    public static final String get_My_Compaint = getMode() + "Userexpand/myquestion";

    /**
     * welcome/about is a different path from get_customer_url's user/about, so the two fields are
     * not interchangeable.
     */
    public static final String getInvateMessage = getMode() + "welcome/about";

    /*切换服务器数据*/
    public static final String get_gamedetails_changegame = getMode() + "game/gamechange";

    /*首页，主页新游网络*/
    public static final String get_synewgame_url = getMode() + "game/homegamelists";
    /*精选游戏里面分开推荐数据*/
    public static final String video_game_list = getMode() + "gameindex/videogame";

    /*新手任务*/
    public static final String GET_NOVICE_TASK = getMode() + "Task/Junior";
    /*勋章任务*/
    public static final String GET_MEDAL_TASK = getMode() + "Task/medal";
    /*日常任务*/
    public static final String GET_DAILY_TASK = getMode() + "Task/daily";
    /*任务绑定*/
    public static final String ACHIEVE_TASK = getMode() + "Task/achieve";

    /*游戏分类界面总的*/
    public static final String Game_Type_All = getMode() + "game/gamestypesall";
    /*查询游戏*/
    public static final String LookUp_Game_All = getMode() + "game/toSearchall";
    /*查询游戏热门游戏*/
    public static final String LookUP_Hot_Game = getMode() + "game/searchall";

    /**
     * Non-final, like many fields from here on: any code may reassign it, and a reassigned value
     * is a whole new string, not recomputed from getMode().
     */
    public static String get_type_game = getMode() + "game/allTypeGame";  //游戏分类游戏列表

    /**
     * Its path starts with one/ rather than the game/ prefix of its neighbours, resolving to
     * URL_WWW + "cdcloud2/one/game".
     */
    public static String get_download_url = getMode() + "one/game";  //获取游戏下载地址

    public static String get_slide_url = getMode() + "game/gameSlide";//免费游戏专区的专题数据

    /**
     * A separate path from get_synewgame_url's game/homegamelists even though both carry home
     * new-game comments.
     */
    public static String get_newgame_url = getMode() + "game/newgame";//首页新游网络

    public static String get_vouchers_url = getMode() + "Pay/djq_remain";//判断有无可用代金券

    public static String get_hotgame_url = getMode() + "game/gamepk";//游戏PK主页

    /**
     * Its H5 counterpart get_recommend_h5_url differs only by the h5 prefix on the last segment:
     * game/h5index.
     */
    public static String get_recommend_url = getMode() + "game/index";//推荐游戏

    /**
     * game/getserver is not the same path as get_game_server_url's game/detailserver; choose the
     * field by path, not by the similar names.
     */
    public static String get_server_url = getMode() + "game/getserver";//获取游戏服务器

    /**
     * Differs from LookUp_Game_All only by the trailing all in toSearchall, and from
     * LookUP_Hot_Game's game/searchall by the to prefix.
     */
    public static String get_search_url = getMode() + "game/toSearch";

    /**
     * Uses the gameindex/ prefix, whereas the H5 detail field get_h5_gamedetail_url uses
     * game/h5gameDetails.
     */
    public static String get_gamedetail_url = getMode() + "gameindex/gamedetails";//获取游戏详情地址总接口

    /**
     * The comment endpoints spell their prefix differently: Comments/ here, h5comments/ in
     * get_answer_comment and H5comments/ in the H5 fields, each kept exactly as written.
     */
    public static String get_gamedetailcomments_url = getMode() + "Comments/get";//获取游戏详情 关于游戏
    //答题专区的关于游戏接口
    public static String get_answer_comment = getMode()+"h5comments/get";

    public static String get_Segamedetailcomments_url = getMode() + "Comments/listscomments";//获取游戏子类型的游戏评论数量

    public static String get_likegamedetailcomments_url = getMode() + "Comments/good";//游戏点赞

    public static String get_H5likegamedetailcomments_url = getMode() + "H5comments/good";//游戏点赞

    /**
     * Pairs with send_h5gamedetailcomment_url, which posts to H5comments/commit; both end in
     * commit after a different prefix.
     */
    public static String send_gamedetailcomments_url = getMode() + "Comments/commit";//游戏提交文字评论

    public static String send_h5gamedetailcomment_url = getMode() + "H5comments/commit";

    /**
     * gameindex/gameshequ sits under gameindex/ rather than the shequ/ prefix used by the post
     * fields further down.
     */
    public static String get_gamedetails_comment = getMode() + "gameindex/gameshequ";//游戏详情 游戏评论

    public static String get_H5Segamedetailcomments_url = getMode() + "H5comments/listscomments";//h5游戏获取游戏子类型的游戏评论数量

    public static String normal_register_url = getMode() + "user/GeneralReg";//普通注册接口

    /**
     * user/yzm is separate from DEALSELL_YZM's user/yzm3; only the trailing digit tells the two
     * paths apart.
     */
    public static String yzm_url = getMode() + "user/yzm";// 注册的获取验证码接口

    public static String forgetpwd_url = getMode() + "user/forgetPassword";//找回密码

    public static String phone_register_url = getMode() + "user/register";//手机快速注册

    /**
     * Example: with the default base this is URL_WWW + "cdcloud2/user/login".
     */
    public static String login_url = getMode() + "user/login";//用户登录

    /**
     * Reading and submitting the same status use different paths: user/is_check here and
     * user/idcheck in setAuthentication.
     */
    public static String getAuthentication = getMode() + "user/is_check";//获取用户是否实名认证

    public static String setAuthentication = getMode() + "user/idcheck";//提交实名认证

    public static String getCode = getMode() + "gift/getCode";//获取礼包CDK

    public static String getMygift = getMode() + "user/mygift";//获取我的 礼包

    /**
     * Separate from getcheckBinding (user/phoneBangState) and getchangeBinding (user/jieBinding)
     * despite the related names.
     */
    public static String getBinding = getMode() + "user/phoneBinding";//获取是否绑定

    public static String getGameDetialGiftBag = getMode() + "game/gameGift";//游戏详情页面礼包列表

    /**
     * The four getMessage fields share the Information/ prefix and differ only in the last
     * segment.
     */
    public static String getMessage1 = getMode()+"Information/news";//获取插件 一：最强新闻

    public static String getMessage2 = getMode()+"Information/activitys";//获取插件 二：游戏活动

    public static String getMessage3 = getMode()+"Information/raiders";//获取插件 三：

    public static String getMessage4 = getMode()+"Information/beauty";//获取插件 四：电竞妹子

    /**
     * Holds the same path string as get_h5_game_server, so both fields resolve to one endpoint.
     */
    public static String get_game_H5server_url=getMode()+"game/h5detailserver";//H5游戏详情中获取玩游戏的服务器列表

    public static String get_game_server_url = getMode() + "game/detailserver";//游戏详情 下载游戏 中获取游戏服务器列表

    public static String get_gameDetailsInfomation_url = getMode() + "game/getInfomation";//获取游戏详情 游戏优惠和游戏活动的内容

    public static String get_changename_url = getMode() + "user/setName";//修改用户名接口

    public static String get_checkIsVip_url = getMode() + "Supermember/getSupermember";//查询是否SVIP会员

    public static String get_getptb_url = getMode() + "user/get_money";//领取平台币接口

    public static String set_pass_url = getMode() + "user/setPass";//修改密码接口

    public static String get_customer_url = getMode() + "user/about";//获取关于我们 服务内容网络

    public static String agreement_url = getMode() + "user/information";//用户协议

    public static String privacy_url = getMode() + "user/yinsi";//隐私声明

    /**
     * Built on URL_Pay rather than getMode(), so the debug flag never changes it; with the
     * starting values it still equals getMode() + "Wxpay/wxpay".
     */
    public static String wxpay_url = URL_Pay + "Wxpay/wxpay";//微信支付

    public static String wxpay_url2 = URL_Pay + "Wxpay2/wxpay";//微信h5支付

    /**
     * Built on getMode() instead of URL_Pay, so the VIP payment fields and the URL_Pay payment
     * fields take their base from different fields even though the starting values match.
     */
    public static String wxvippay_url = getMode() + "Vippay/wxpay";//微信VIP支付

    public static String wxvippay_url2 = getMode() + "Vippay2/wxpay";//微信VIPH5支付

    public static String alipay_url = URL_Pay + "Alipay/alipay";//支付宝支付

    public static String aliViPpay_url = getMode() + "Vippay/alipay";//支付宝VIP支付

    /**
     * jzpay/pay is not DEAL_JZPAY's pigpay/buy; the two fields reach different paths.
     */
    public static String JZpay_url = getMode() + "jzpay/pay";//金猪VIP支付

    public static String search_ptb_url = getMode() + "Pay/index";//平台币搜索记录

    public static String ptb_record_url = getMode() + "Pay/ptbRecord";//平台币充值记录

    public static String ptb_gameRecord_url = getMode() + "Pay/gameRecord";//平台币消费记录

    public static String get_invate_url = getMode() + "Invited/getlist";//获取邀请记录

    /**
     * Example: resolves to URL_WWW + "cdcloud2/Update/versionCode".
     */
    public static String get_update_url = getMode() + "Update/versionCode";//获取更新地址

    /**
     * Skips URL_FOLDER: URL_WWW is followed directly by the path, so this sits outside the folder
     * that every getMode() and URL_Pay field lives under.
     */
    public static String get_jpush_url = URL_WWW + "Apicloud/Getjpush/start";//获取极光推送信息

    public static String get_mall_index_url = getMode() + "Shop/index";//获取积分商城首页数据

    public static String get_mall_detail_url = getMode() + "Shop/gift";//商品详情

    public static String get_mall_list_url = getMode() + "Shop/listgift";//商品列表/积分明细 列表

    public static String get_exchage_record_url = getMode() + "Shop/score";//积分商城兑换记录

    public static String get_Main_data = getMode()+"gameindex/gameindex";//新版主页数据

    /**
     * One of the few final fields in this stretch, so unlike its neighbours it cannot be
     * reassigned at runtime.
     */
    public static final String vip_intro = getMode() + "welcome/vip";      //vip仙境

    public static String get_mall_dogift_url = getMode() + "Shop/dogift";//商品兑换

    public static String get_mall_score_url = getMode() + "Shop/checkjf";//检查积分是否够去兑换

    public static String get_mall_coin_url = getMode() + "GoldCoin/getcoin";//获取金币

    public static String get_exchange_coin_url = getMode() + "GoldCoin/exchangedjq";//兑换金币（代金券）

    public static String put_address__url = getMode() + "Shop/addaddress";//添加收货人地址

    public static String get_make_score__url = getMode() + "Shop/task";//赚取更多积分

    /**
     * Separate from URL_DAILY_ATTENDANCE's Qiandao/index; this sign-in path stays under Shop/.
     */
    public static String get_mall_sign__url = getMode() + "Shop/signin";//积分商城签到

    public static String mall_gettask_url = getMode() + "Shop/gettask";

    public static String exchange_game_url = getMode() + "GoldCoin/gamelist";//开服双倍列表

    /**
     * An absolute URL that bypasses getMode(), URL_WWW and the debug flag; the upper-case words in
     * its query are placeholders left in the literal, not real values.
     */
    public static String GET_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me?access_token=ACCESSTOKEN&unionid=1";//用openid，换取unionid

    /**
     * Also absolute; its query carries several upper-case placeholders, one of them for a secret,
     * and no real values are stored here.
     */
    public static String GET_CODE_REQUEST = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";//获取code

    public static String GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";//获取 user img

    /**
     * The OfficialTrans/ fields share a prefix with the path API.RetrofitAPI.dealRecycle posts to,
     * but they read getMode() once here, while API reads it on its first Retrofit() call.
     */
    public static final String get_recycle_game = getMode() + "OfficialTrans/gamelists";//官方回收游戏列表

    public static final String get_detail_account = getMode() + "OfficialTrans/xiaohaoInfo";//官方回收账号列表

    public static final String get_recycle_record = getMode() + "OfficialTrans/trades";//回收交易记录

    public static final String redeem_accoutn = getMode() + "OfficialTrans/redemption";//回收赎回

    /**
     * These Task/ fields share a prefix with GET_NOVICE_TASK, GET_MEDAL_TASK, GET_DAILY_TASK and
     * ACHIEVE_TASK.
     */
    public static final String get_try_task = getMode() + "Task/Trial";//获取试玩任务列表

    public static final String get_try_task_detail = getMode() + "Task/trialInfo";//获取试玩任务详情

    public static final String get_try_task_record = getMode() + "Task/logInfo";//获取试玩记录详情

    public static final String accept_try_task = getMode() + "Task/getTrial";//接受试玩任务

    public static final String get_task_reward = getMode() + "Task/achieveTrial";//领取试玩任务赏金

    public static final String get_topic_detail = getMode() + "Topic/indexInfo";//首页模块

    public static final String send_topic_comment = getMode() + "Topic/addcooonets";//首页模块

    /**
     * Lowercase topic/ here, in set_topic_comment_good and in get_past_topic, versus Topic/ in the
     * two fields above.
     */
    public static final String get_topic_comment_detail = getMode() + "topic/listscomments";//首页模块

    public static final String set_topic_comment_good = getMode() + "topic/good";//首页模块

    public static final String get_past_topic = getMode() + "topic/indexList";//获取以往模块

    public static final String get_video_list = getMode() + "video/index";//视频列表

    public static final String get_video_like_list = getMode() + "video/my_foot";//视频足迹

    public static final String set_video_good = getMode() + "video/good";//视频评论点赞

    /**
     * comment_commit and the post fields below share the shequ/ prefix; it ends in commit like the
     * game comment submission paths.
     */
    public static String comment_commit = getMode() + "shequ/commit";//我要发表帖

    public static String get_post_list = getMode() + "shequ/lists";//获取 加精 置顶 最新列表

    public static String get_care_post_list = getMode() + "shequ/mylists";//获取 圈子关注 列表

    public static String collect_post = getMode() + "shequ/collect";//收藏帖子

    public static String get_post_detail = getMode() + "shequ/commentsinfo";//获取帖子详情

    public static String delete_post = getMode() + "shequ/del";//删除帖子

    public static String get_post_comments = getMode() + "shequ/listscomments";//获取帖子评论列表

    public static String get_topic_list = getMode() + "shequ/topiclists";//获取话题列表

    /**
     * The Userexpand/ fields share their prefix with the uploadPostPic and SubitComPlaint
     * multipart calls in API.
     */
    public static String get_collect_post = getMode() + "Userexpand/collectioncomments";//获取收藏帖子列表

    public static String get_my_post = getMode() + "Userexpand/mycomments";//获取我的帖子

    public static String get_information_my = getMode() + "Userexpand/my";//用户中心

    public static String set_care = getMode() + "Userexpand/attention";//关注与取消

    public static String report_post = getMode() + "Userexpand/report";//举报帖子与评论

    /**
     * Counpon_Hall_Djq and Counpon_My_Record use lowercase coupon/, while Receive_Coupon uses
     * Coupon/.
     */
    public static String Counpon_Hall_Djq = getMode()+"coupon/center";//代金券大厅

    public static String Counpon_My_Record = getMode()+"coupon/mycoupons";//我的优惠券

    public static String Receive_Coupon= getMode()+"Coupon/getcoupon";//优惠券领取

    public static String Get_Main_Record=getMode()+"game/appad";//每日公告

    public static String share_post = getMode()+"Userexpand//makeshareurlcomments";//分享链接

    public static String get_fans_list = getMode() + "Userexpand/fans";//用户粉丝

    public static String get_care_list = getMode() + "Userexpand/collect";//用户关注

    public static String get_book_game_list = getMode() + "booking/yuyuelist";//预约游戏

    public static String booking_game = getMode() + "booking/booking";//预约游戏

    /**
     * The message fields use lowercase update/, while get_update_url and get_fanli_url use
     * Update/.
     */
    public static String get_list_news = getMode() + "update/listnews";//获取消息内容

    public static String set_news_read = getMode() + "update/news";//消息点击已读

    public static String get_news_unread = getMode() + "update/weidu";//获取未读消息

    /**
     * The twelve fields from here through get_coin_buy_dialog are final and each joins getMode()
     * with a Treasure/ path.
     */
    public static final String get_coin_list_recommend = getMode() + "Treasure/index";  //金币专区推荐列表
    public static final String get_coin_list_hot = getMode() + "Treasure/hotindex";  //金币专区火热列表
    public static final String get_coin_list_speed = getMode() + "Treasure/completeindex";  //金币专区速度列表
    public static final String get_coin_rotation_image = getMode() + "Treasure/carousel";  //金币专区轮播图
    public static final String get_coin_top = getMode() + "Treasure/getlog";  //金币专区开奖提示
    public static final String get_coin_details = getMode() + "Treasure/qinfo";  //金币专区详情
    public static final String get_coin_details_now = getMode() + "Treasure/logs";  //金币专区参与记录
    public static final String get_coin_details_history = getMode() + "Treasure/history";  //金币专区往期记录
    public static final String get_coin_my_record = getMode() + "Treasure/user_logs";  //金币专区我的记录
    public static final String get_coin_start_prize = getMode() + "Treasure/treasure_info";  //金币专区等待精彩开奖数据
    public static final String get_coin_add_prize = getMode() + "Treasure/get_treasure";  //金币专区领取预付款
    public static final String get_coin_buy_dialog = getMode() + "Treasure/qgetinfo";  //金币专区底部弹框

    /**
     * game/week and game/day have H5 twins, get_h5_game_week and get_h5_game_day, under
     * game/h5week and game/h5day.
     */
    public static String get_game_week = getMode()+"game/week";//获取每周热门游戏（付费游戏排行）

    public static String get_game_day = getMode()+"game/day";//获取每日热门游戏（付费游戏排行）

    public static String get_game_played = getMode() + "game/mygame";//玩过的游戏

    public static String get_fanli_url = getMode() + "Update/fanliCollection";//返利

    /**
     * gameindex/gamedetailsfuli extends get_gamedetail_url's gamedetails path with a trailing
     * fuli.
     */
    public static String Game_Details_Fuli = getMode() + "gameindex/gamedetailsfuli";//游戏详情福利

    /**
     * 获取游戏类型H5游戏
     * 标识 :"h5gametype"
     */
    public static final String url_gameh5_Type = getMode() + "game/h5gamestypes";
    /*h5的新游的数据*/
    public static final String get_synewgame_h5_url = getMode() + "game/h5homegamelists";
    /**
     * 分类游戏
     * 分类游戏
     * 标识 :"h5gameclassification"
     */
    public static String get_type_h5_game = getMode() + "game/h5allTypeGame";
    /**
     * H5专题
     * 标识 :"h5gamesubject"
     */
    public static String get_slide_h5_url = getMode() + "game/h5gameSlide";
    /**
     * 新游
     * 标识 :"h5gamemc"
     */
    public static String get_newgame_urlh5 = getMode() + "game/h5newgame";

    /**
     * h5游戏开服
     * 标识 :"h5gamekoufu"
     */
    public static String get_hotgame_h5_url = getMode() + "game/h5gamepk";

    /**
     * h5游戏推荐
     * 标识 :"无"
     */
    public static String get_recommend_h5_url = getMode() + "game/h5index";

    /**
     * h5游戏详情
     * 标识 :"h5gamedetail"
     */
    public static String get_h5_gamedetail_url = getMode() + "game/h5gameDetails";
    /*h5游戏每周热门游戏*/
    public static String get_h5_game_week = getMode()+"game/h5week";

    /*h5游戏每日热门游戏*/
    public static String get_h5_game_day = getMode()+"game/h5day";

    /**
     * Follows the H5 pattern: the last segment gains an h5 prefix, so mygame becomes h5mygame.
     */
    public static String get_h5_game_played = getMode() + "game/h5mygame";//h5游戏玩过的游戏
    /*h5游戏详情 游戏资讯*/
    public static String get_h5_game_infomation = getMode()+"game/h5getInfomation";

    /*h5游戏详情 游戏下载服务器获取*/
    public static String get_h5_game_server = getMode()+"game/h5detailserver";

    /**
     * The Monthcard/ fields are final, so each keeps the getMode() value captured at
     * initialization; GET_VIP_PRICE resolves to URL_WWW + "cdcloud2/Monthcard/mc_get_day".
     */
    public static final String GET_VIP_PRICE = getMode()+"Monthcard/mc_get_day";//月卡VIP价格

    public static final String GET_VIP_STATUS = getMode()+"Monthcard/McStatus";//月卡VIP 状态数据

    public static final String GET_VIP_REWARD = getMode()+"Monthcard/getCoupon";//领取月卡每日代金券

    /**
     * Lowercase pay/ here, while search_ptb_url and the other payment record fields use Pay/.
     */
    public static final String GET_VOUCHER_RECORD = getMode()+"pay/gameDjqRecord";//代金券记录列表

    public static final String GET_CHANGE_GID = getMode()+"game/changeGid";//修改游戏梯度

    public static final String GET_COLLECTION_DETAIL = getMode()+"compilation/index";//礼包合集 游戏详情数据

    public static final String URL_DAILY_ATTENDANCE = getMode()+"Qiandao/index";//每日签到的详情数据

    /**
     * Index/getpayway sits under Index/, a prefix no other field here uses.
     */
    public static final String URL_WECHAT_PAYWAY = getMode()+"Index/getpayway";//微信支付判断


}
