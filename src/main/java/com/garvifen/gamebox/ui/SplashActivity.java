/*
 * Launch screen that stays up to four seconds, then opens MainActivity and, when the launching
 * intent carried an actionId, a target screen on top of it. The actionId switch runs first and
 * fills actionIntent. For a game jump it may instead exchange the game id over the network, and
 * that callback opens the game itself, so the timed jump is scheduled only while changingId is
 * false. One second in, a splash picture and its game id are fetched, and tapping the picture or
 * the skip text jumps early and cancels the timer. Creation also registers a local receiver for
 * pushed messages and sends the push tags and registration id.
 */
package com.garvifen.gamebox.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ImgResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.ExampleUtil;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

public class SplashActivity extends BaseActivity {

    private Intent startActivityIntent;
    private ImageView imageView;
    /**
     * Game id used by the game jump and by a tap on the splash picture. It starts as "1" and is
     * replaced by the launch intent's "gid" extra or by the splash response.
     */
    private String gid = "1";
    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.garvifen.gamebox.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private Timer timer;  // 定时器
    private Timer imageTimer;
    private boolean changingId;  // changeId() makes the jump, not the timer
    private Intent actionIntent = null;

    //快捷启动提示
    private TextView tv_jump;
    private Context context;
    private int actionId;  // 行为id { 3 ：去指定游戏，4 ：去金币商城, 5:去储值，6：去客服，7：去活动，8：去小号回收，9：去优惠券大厅}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = SplashActivity.this;
        startActivityIntent = new Intent(this, MainActivity.class);
        actionId = getIntent().getIntExtra("actionId", 0);
        LogUtils.e("康康actionId"+actionId);
        if (actionId != 0) {
            switch (actionId) {
                // toGame() may call changeId(), which makes the jump itself once the id is
                // exchanged, so the four-second jump is then not scheduled.
                case 3:  // 去指定游戏
                    toGame();
                    break;
                case 4:  // 去金币商城
                    // Coin mall, top-up and account recycling need a logged-in user. Without one,
                    // the login screen opens instead and a toast says why.
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, MallActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能前往金币商城兑换商品", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:  // 去储值
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, PtbActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能充值平台币", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6:  // 去客服
                    actionIntent = new Intent(this, ServiceActivity.class);
                    break;
                case 7:  // 去活动
                    actionIntent = new Intent(this, EventActivity.class);
                    break;
                case 8:  // 去小号回收
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, AccountRecycleActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能小号回收", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 9:  // 优惠券大厅
                    actionIntent = new Intent(this, CouponHallActivity.class);
                    break;
                // Unknown ids leave actionIntent null, so only MainActivity is opened.
                default:
                    break;
            }
        }

        setContentView(R.layout.activity_splash);
        imageView = (ImageView) findViewById(R.id.iv_splash);

        // The picture request starts on the Timer's own thread one second after creation, not on
        // the main thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                getImageUrl();
            }
        };
        // This Timer is kept in a field so that onDestroy cancels it.
        imageTimer = new Timer();
        imageTimer.schedule(timerTask, 1000);
        TimerTask jumpTask = new TimerTask() {
            @Override
            public void run() {
                // MainActivity is started first and the action screen after it, so the action
                // screen lands on top. finish() then takes the splash off the back stack.
                startActivity(startActivityIntent);
                if (actionIntent != null) {
                    startActivity(actionIntent);
                }
                finish();
            }
        };
        timer = new Timer();
        // This line must come after the actionId switch, because changingId is only set by
        // changeId() during that switch.
        if (!changingId) timer.schedule(jumpTask, 4000);

        //for receive customer msg from jpush server
        registerMessageReceiver();
        // The tags are the agent id, the game id and "box". Because they go into a set, equal
        // values collapse into one tag.
        Set<String> tags = new HashSet<>();
        String agentId = APPUtil.getAgentId(this);
        String gameId = MyApplication.gameId;
        tags.add(agentId);
        tags.add(gameId);
        tags.add("box");
        // Only a response code of 0 is logged. Other codes are not retried here.
        JPushInterface.setTags(getApplicationContext(), tags,
                (responseCode, alias, tagSet) -> {
                    if (responseCode == 0) {
                        LogUtils.e("设置成功");
                    }
                });
        LogUtils.e("极光推送参数="+JPushInterface.getRegistrationID(getApplicationContext()));
        // Reports this device's push registration id with platform "android", the current username
        // and "box". Both the error and the response are ignored.
        NetWork.getInstance().getJpushUrl(JPushInterface.getRegistrationID(getApplicationContext()), "android", MyApplication.username, "box", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
            }
        });

        // 点击快捷启动
        tv_jump = (TextView)findViewById(R.id.tv_jump);
        tv_jump.setOnClickListener(v -> {
            log("开始");
            startActivity(startActivityIntent);
            if (actionIntent != null) {
                startActivity(actionIntent);
            }
            // Cancelling the timer keeps the four-second task from opening the same screens a
            // second time.
            timer.cancel();
            log("结束");
            finish();
        });
    }

    /**
     * Asks for the splash picture for this phone type. Field b is loaded as the picture and field
     * c becomes gid. An error, a null response or a status other than "1" leaves the default
     * picture and attaches no tap handler.
     */
    private void getImageUrl() {
        NetWork.getInstance().requestImg(MyApplication.phoneType, new OkHttpClientManager.ResultCallback<ImgResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ImgResult response) {
                if (response == null) return;
                if (response.getA().equals("1")) {  //请求成功
                    gid = response.getC();
                    // The bundled splash drawable shows while the picture loads and stays if
                    // loading fails.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_splash).error(R.drawable.bg_splash);
                    // Any exception from starting the load is swallowed, and the tap handler below
                    // is still attached.
                    try {
                        Glide.with(SplashActivity.this)
                                .load(response.getB())
                                .apply(options)
                                .into(imageView);
                    } catch (Exception e) {

                    }
                    // A tap cancels the timed jump and opens MainActivity. When gid is non-empty,
                    // it then opens the game through Util.skipGame, using the id this response
                    // just set, and closes the splash.
                    imageView.setOnClickListener(v -> {
                        timer.cancel();
                        startActivity(startActivityIntent);
                        if (!TextUtils.isEmpty(gid)) {
                            Util.skipGame(context, gid, false);
                        }
                        finish();
                    });
                }
            }
        });
    }

    /**
     * 去指定游戏
     */
    private void toGame() {
        actionIntent = new Intent(this, GameDetailActivity.class);
        // A missing "gid" extra falls back to "1". The "deal" extra counts as true only when it
        // equals 1.
        gid = getIntent().getStringExtra("gid")==null?"1":getIntent().getStringExtra("gid");  // 游戏id
        boolean isDeal = (getIntent().getIntExtra("deal", 0)==1);  // 是否是交易账号
        actionIntent.putExtra("isDeal", isDeal);
        actionIntent.putExtra("h5", false);
        // flag为true时直接使用该游戏id，否则先换取游戏id
        if (getIntent().getBooleanExtra("flag", false)) {
            actionIntent.putExtra("gid", gid);
        } else {
            changeId();
        }
    }

    /**
     * 切换游戏id
     */
    private void changeId() {
        // This is set before the request so that onCreate, which runs next, skips scheduling the
        // timed jump.
        changingId = true;
        NetWork.getInstance().changeGid(gid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // When the exchange fails, only MainActivity opens and the requested game is
                // dropped.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));  // 跳转主页
                finish();
            }

            @Override
            public void onResponse(ABCResult response) {
                // On success, the exchanged id from field c goes on the game intent, which opens
                // on its own with no MainActivity below it. A null response falls back to
                // MainActivity.
                if (response != null) {
                    actionIntent.putExtra("gid", response.getC());
                    startActivity(actionIntent);
                } else {

                    startActivity(new Intent(SplashActivity.this, MainActivity.class));  // 跳转主页
                }
                finish();
            }
        });
    }

    /**
     * The receiver is registered with LocalBroadcastManager, so only in-app broadcasts carrying
     * MESSAGE_RECEIVED_ACTION reach it. onDestroy unregisters it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    private void setCustomMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Builds a "message : <text>" line, adds an "extras : <value>" line when extras
                // are non-empty, and shows the result in a toast. Any exception while handling is
                // swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCustomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister and stop the image request and the four-second jump so none outlives the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        imageTimer.cancel();
        timer.cancel();
        super.onDestroy();
    }
}
