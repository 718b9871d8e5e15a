/*
 * Shows one account deal (pictures, price, server, description and the game it belongs to) and the
 * action bar that fits how the screen was opened. The int passed to startSelf picks the bottom
 * area: public buying for a deal on sale or sold, or the owner's status with modify, take-down or
 * how-to-use actions. initViews binds views, sets up the action bar, builds the recommendation
 * grid and then calls request. Its response fills the deal and game sections in that order, and
 * the game part then loads other deals for the same game. The deal fields saved on the way are
 * later put into the payment intent.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealAdapter;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.DealBean;
import com.garvifen.gamebox.domain.DealDetail;
import com.garvifen.gamebox.fragment.DialogDealHowtouse;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealDetailActivity extends BaseActivity implements View.OnClickListener{

    private static final String ID = "id";
    private static final String MODEL = "model";

    /**
     * Values 0 to 5 are the owner's views and also serve as indexes into the parallel status
     * arrays in initViews, so their order must match those arrays. The two public values sit
     * outside that range and are handled by their own switch cases.
     */
    public static final int DD_MINE_OFFSHELF = 0;
    public static final int DD_MINE_EXAMINE_FAIL = 1;
    public static final int DD_MINE_EXAMINE = 2;
    public static final int DD_MINE_SELLING = 3;
    public static final int DD_MINE_SELLOUT = 4;
    public static final int DD_MINE_BUY = 5;
    public static final int DD_ALL_SELLING = 10;
    public static final int DD_ALL_SELLOUT = 20;

    private LinearLayout container;
    private ImageView gameImage;
    private TextView gameName;
    private TextView gameSize;
    private TextView gameType;
    private TextView deviceType;
    private TextView gameDownload;

    private TextView tvType;//类型
    private TextView putAwayTime;
    private TextView number;
    private TextView zone;
    private TextView price;
    private TextView infoTitle;
    private TextView infoContent;
    private TextView textViewDayHint;

    private TextView textViewModelDes;
    private ConstraintLayout mLayoutModelA;
    private ConstraintLayout mLayoutModelB;
    private Button btnBuy;

    private TextView textViewStatus;
    private LinearLayout llModify;
    private TextView textViewModify;
    private LinearLayout llOffshelf;
    private TextView textViewOffshelf;
    private LinearLayout llHowtouse;
    private TextView textViewHowtouse;
    
    private String gameId;

    private String mID;
    private int mModel;

    private String mGameName;
    private String mDealId;//详情ID
    private String mDealPic;
    private String mDealPrice;
    private String mDealTitle;
    private String mDealDesc;

    private TextView tvMore;
    /**
     * Starts with no data and is filled by getMoreData with other deals for the same game.
     */
    private DealAdapter dealAdapter;//更多推荐
    /**
     * Never read or written in this class.
     */
    public boolean available = false;
    /**
     * Uses the two extras that onCreate and onNewIntent read back. The model must be one of the
     * DD_ constants above; any other int matches no switch case in initViews, so the bottom area
     * keeps its inflated state.
     */
    public static void startSelf(Context context, String id, int model) {
        Intent intent = new Intent(context, DealDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        APPUtil.settoolbar(getWindow(), this);
        Intent intent = getIntent();
        mID = intent.getStringExtra(ID);
        // With no model extra the screen falls back to the sold-out public view, where buying is
        // shown as unavailable.
        mModel = intent.getIntExtra(MODEL, DD_ALL_SELLOUT);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mID = intent.getStringExtra(ID);
        mModel = intent.getIntExtra(MODEL, DD_ALL_SELLOUT);
        // addImageToContainer only appends, so the previous deal's pictures must be removed before
        // reloading. Otherwise they would stay above the new ones.
        container.removeAllViews();
        initViews();
    }

    private void initViews() {
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);

        container = (LinearLayout) findViewById(R.id.container_image_show);
        gameImage = (ImageView) findViewById(R.id.image_game);
        gameName = (TextView) findViewById(R.id.text_game_name);
        gameSize = (TextView) findViewById(R.id.text_game_size);
        gameType = (TextView) findViewById(R.id.text_game_type);
        deviceType = (TextView) findViewById(R.id.text_device_type);
        gameDownload = (TextView) findViewById(R.id.cbv_game_download);
        gameDownload.setOnClickListener(this);

        tvType = findViewById(R.id.tv_type);
        putAwayTime = (TextView) findViewById(R.id.text_putaway_time);
        number = (TextView) findViewById(R.id.text_number_content);
        zone = (TextView) findViewById(R.id.text_zone_content);
        price = (TextView) findViewById(R.id.text_price);
        infoTitle = (TextView) findViewById(R.id.text_info_title);
        infoContent = (TextView) findViewById(R.id.text_info_content);
        textViewDayHint = (TextView) findViewById(R.id.text_day_hint);

        textViewModelDes = (TextView) findViewById(R.id.text_model_des);
        mLayoutModelA = (ConstraintLayout) findViewById(R.id.bottom_zone_model_a);
        mLayoutModelB = (ConstraintLayout) findViewById(R.id.bottom_zone_model_b);
        btnBuy = (Button) findViewById(R.id.btn_buy);

        textViewStatus = (TextView) findViewById(R.id.text_status);
        llModify = (LinearLayout) findViewById(R.id.ll_modify);
        textViewModify = (TextView) findViewById(R.id.text_modify);
        llOffshelf = (LinearLayout) findViewById(R.id.ll_offshelf);
        textViewOffshelf = (TextView) findViewById(R.id.text_offshelf);
        llHowtouse = (LinearLayout) findViewById(R.id.ll_howtouse);
        textViewHowtouse = (TextView) findViewById(R.id.text_howtouse);

        textViewModify.setOnClickListener(this);
        textViewOffshelf.setOnClickListener(this);
        textViewHowtouse.setOnClickListener(this);

        tvMore = findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);

        // These four arrays run in parallel and are indexed by the DD_MINE_ value. For
        // DD_MINE_EXAMINE (2), modify and take-down are visible and how-to-use is hidden. For
        // DD_MINE_BUY (5), only how-to-use is visible.
        String[] statusString = {"已下架",
                "审核未通过", "审核中",
                "出售中", "已出售",
                "已购买"};
        int[] statusTextColor = {R.color.color_text_3, R.color.common_red,
                R.color.color_text_1, R.color.color_text_1, R.color.color_text_1, R.color.color_text_1};
        int[] llModifyVisibility = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
        int[] llOffshelfVisibility = {View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        int[] llHowtouseVisibility = {View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE};

        switch (mModel) {
            // The click listener for btnBuy is attached only in the selling case. In this sold-out
            // case the button just gets its label and grey tint.
            case DD_ALL_SELLOUT:
                mLayoutModelA.setVisibility(View.VISIBLE);
                mLayoutModelB.setVisibility(View.GONE);
                btnBuy.setText("角色已售出");
                btnBuy.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                textViewModelDes.setText("已出售");
                break;
            case DD_ALL_SELLING:
                mLayoutModelA.setVisibility(View.VISIBLE);
                mLayoutModelB.setVisibility(View.GONE);
                btnBuy.setText("立即购买");
                btnBuy.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                btnBuy.setEnabled(true);
                btnBuy.setOnClickListener(this);
                textViewModelDes.setText("信息已审核");
                break;
            case DD_MINE_OFFSHELF:
            case DD_MINE_EXAMINE_FAIL:
            case DD_MINE_EXAMINE:
            case DD_MINE_SELLING:
            case DD_MINE_SELLOUT:
            case DD_MINE_BUY:
                // INVISIBLE rather than GONE keeps the space of the public bottom area while the
                // owner's area is shown.
                textViewModelDes.setVisibility(View.GONE);
                mLayoutModelA.setVisibility(View.INVISIBLE);
                mLayoutModelB.setVisibility(View.VISIBLE);
                textViewStatus.setText(statusString[mModel]);
                textViewStatus.setTextColor(getResources().getColor(statusTextColor[mModel]));
                llModify.setVisibility(llModifyVisibility[mModel]);
                llOffshelf.setVisibility(llOffshelfVisibility[mModel]);
                llHowtouse.setVisibility(llHowtouseVisibility[mModel]);
                break;
        }

        // The adapter must exist before request runs, because the response chain ends in
        // getMoreData, which fills dealAdapter.
        initMore();
        request();
    }

    /**
     * On success this fills the deal and game sections and greys out buying when flag is "0"; on
     * error a toast says the deal could not be loaded and the screen stays empty.
     */
    private void request(){
        NetWork.getInstance().requestDealDetail(MyApplication.id,mID, new OkHttpClientManager.ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
                Toast.makeText(DealDetailActivity.this,"获取商品详情失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(DealDetail response) {
                showDealData(response.getC().getTransaction_info());
                showGameData(response.getC().getGameinfo());

                // A flag of "0" disables the button even when the selling view enabled it, so a
                // deal listed as selling can still be shown as not buyable.
                if(response.getC().getFlag().equals("0")){
                    btnBuy.setEnabled(false);
                    btnBuy.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));

                }
            }
        });
    }

    /**
     * Saves price, title, description, id and first picture for the payment intent built in
     * onClick. It uses getPic().get(0), so it expects at least one picture. Each picture is then
     * added below the others in the list's order.
     */
    private void showDealData(DealDetail.CBean.TransactionInfoBean bean){
        tvType.setText(bean.getDeviceinfo());
        mDealPrice = bean.getPrices();
        mDealTitle = bean.getTitle();
        mDealDesc = bean.getDescribe();
        mDealId = bean.getId();
        mDealPic = bean.getPic().get(0);
        putAwayTime.setText(bean.getTime());
        price.setText(bean.getPrices());
        number.setText(bean.getNickname());//小号
        zone.setText(bean.getServer());//区服
        // Joins the day count and the recharge total from the response into one hint sentence.
        textViewDayHint.setText("此小号已经创建"+bean.getDay()+"天"+"，累计充值"+bean.getHint()+"元");

        infoTitle.setText(bean.getTitle());
        infoContent.setText(bean.getDescribe());

        for(String url:bean.getPic()){
            addImageToContainer(url);
        }

    }

    /**
     * Runs after showDealData in onResponse, so mDealId is already set when getMoreData compares
     * ids against it. It stores mGameName before calling getMoreData because that request filters
     * by game name.
     */
    private void showGameData(DealDetail.CBean.GameinfoBean bean) {
        gameId = bean.getId();
        Glide.with(this).load(bean.getPic1()).into(gameImage);
        gameName.setText(bean.getGamename());
        mGameName = bean.getGamename();
        gameSize.setText(bean.getGamesize());
        gameType.setText(bean.getGametype());
        deviceType.setText(bean.getDevice_type2());

        getMoreData();
    }

    private void addImageToContainer(String url) {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is a raw pixel value, not dp.
        params.topMargin = 10;
        image.setLayoutParams(params);
        // With full width and wrap-content height, adjusting view bounds lets the image height
        // follow the picture's aspect ratio.
        image.setAdjustViewBounds(true);
        Glide.with(this).load(url).into(image);
        container.addView(image);
    }

    // 下架
    private void offShelfListenerImpl() {
        // Uses mID, the id this screen was opened with, not the mDealId returned in the response.
        NetWork.getInstance().requestDealsealOff(mID,MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(DealDetailActivity.this,"提交下架失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // The result code arrives as a string. Zero or above counts as success, which
                // opens the deal record screen and closes this one. A negative code shows the
                // server message from getB instead.
                int responseCode = Integer.parseInt(response.getA());
                if(responseCode>=0){
                    Toast.makeText(DealDetailActivity.this,"下架成功",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, DealRecordActivity.class);
                    startActivity(intent);
                    finish();

                }else{
                    Toast.makeText(DealDetailActivity.this,response.getB(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initMore() {
        RecyclerView rvMore = findViewById(R.id.rv_more);
        // Two columns. A tap reopens this activity with the tapped id in the public selling model,
        // which goes through onNewIntent or onCreate depending on how the activity is launched.
        rvMore.setLayoutManager(new GridLayoutManager(this,2));
        dealAdapter = new DealAdapter(R.layout.item_deal_market,null);
        rvMore.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            startSelf(context,dealAdapter.getItem(position).getId(),DD_ALL_SELLING);
        });
    }

    private void getMoreData(){

        // Always asks for page "1" of the current game's deals. Only that first page is shown
        // here; tvMore leads to DealMoreActivity for the rest.
        NetWork.getInstance().requestDealList(mGameName,MyApplication.id,"0","0","1", new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealBean response) {
                if(response==null){//数据为空，空指针错误NullPointerException
                    return;
                }

                int responseCode = Integer.parseInt(response.getA());
                // Unlike the take-down call, this needs a code above zero. A code of zero leaves
                // the grid as it was.
                if(responseCode>0){
                    if(response.getC().getTotal_page()>1){
                        tvMore.setVisibility(View.VISIBLE);
                    }

                    //去除当前页面数据
                    List<DealBean.CBean.ListsBean> finalList = new ArrayList<>();
                    // Removes only the first entry whose id equals mDealId, so the deal on screen
                    // is not also recommended under itself.
                    for(int i=0;i<response.getC().getLists().size();i++){
                        if(response.getC().getLists().get(i).getId().equals(mDealId)){
                            response.getC().getLists().remove(i);
                            break;
                        }
                    }

                    for(int i=0;i<response.getC().getLists().size();i++){
                        boolean isHaved = false;//数据集合中是否已经存在
                        for(int j=0;j<dealAdapter.getData().size();j++){
                            if(response.getC().getLists().get(i).getId().equals(dealAdapter.getData().get(j).getId())){
                                    isHaved = true;
                                    break;
                                }
                        }
                            if(!isHaved)
                                finalList.add(response.getC().getLists().get(i));
                    }

                    // Replaces the grid's data with the server list minus the current deal, so
                    // each reload shows only the latest first page.
                    dealAdapter.setNewInstance(response.getC().getLists());
                    
                }
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbv_game_download:
                Util.skipGame(this,gameId,false);
                break;
            // Opens the sell screen in modify mode for this deal and closes this screen.
            case R.id.text_modify:
                DealSellActivity.startSelfModify(this, mID);
                finish();
                break;
            case R.id.text_offshelf:
                offShelfListenerImpl();
                break;
            case R.id.text_howtouse:
                DialogDealHowtouse.showDialog(getSupportFragmentManager());
                break;
            case R.id.btn_buy:{
                // Logged-in users go to payment with the six deal values saved by showDealData.
                // Before the detail response arrives, those extras are still null. Others get a
                // toast and the login screen.
                if(MyApplication.isLogined){
                    Intent intent = new Intent(this,DealPayActivity.class);
                    intent.putExtra("DEAL_ID",mDealId);
                    intent.putExtra("DEAL_PIC",mDealPic);
                    intent.putExtra("DEAL_GAMENAME",mGameName);
                    intent.putExtra("DEAL_TITLE",mDealTitle);
                    intent.putExtra("DEAL_DESC",mDealDesc);
                    intent.putExtra("DEAL_PRICE",mDealPrice);
                    startActivityForResult(intent,200);
                }else{
                    Toast.makeText(this
                            ,"请先登陆!"
                            ,Toast.LENGTH_SHORT).show();
                    Intent loginIntent=new Intent(context,LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            }
            case R.id.tv_more:{
                startActivity(new Intent(this, DealMoreActivity.class).putExtra("gameName", mGameName));
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes the screen whenever the payment screen started with request code 200 returns,
        // whatever its result code.
        if(requestCode==200){
            finish();
        }
    }

    /**
     * Binds each picture URL into the iv_pic view of one list row.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(List<String> data) {
            super(R.layout.post_detail_pic_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_pic);
            Glide.with(getContext()).load(item).into(imageView);
        }
    }
}
