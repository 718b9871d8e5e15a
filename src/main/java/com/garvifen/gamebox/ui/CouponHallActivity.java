/*
 * Shows a paged list of games, each with a horizontal strip of coupons, and lets a logged-in user
 * claim a coupon. init sets up the views and then fetches page 1. Each load-more event calls
 * getData again, and each successful response advances the shared page counter, so pages are
 * requested in order 1, 2, 3. Each game row builds its own DiscountAdapter from the row's coupon
 * list. ReceiveCoupon claims a coupon off the main thread; on success it removes the coupon from
 * its strip, and removes the whole game row once the strip is empty.
 */
package com.garvifen.gamebox.ui;

import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivityCouponHallBinding;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import okhttp3.Request;

/**
 * 优惠券
 */
public class CouponHallActivity extends BaseDataBindingActivity<ActivityCouponHallBinding> {

    /**
     * Next page to request; it starts at 1. It is incremented only after a response whose lists
     * are present, so a failed request or one without lists retries the same page on the next
     * load-more.
     */
    private int page = 1;

    /**
     * Outer list adapter, created in initRv. init runs initView before getData, so the network
     * callbacks can rely on it being set.
     */
    private CouponListAdapter couponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_hall;
    }

    @Override
    protected void init() {
        immersion(R.color.transparent, false);

        initView();

        getData();
    }

    private void initView() {
        setViewFitsSystemWindowsF(mBinding.navigation);
        setViewFitsSystemWindowsF(mBinding.toolbar);
        mBinding.navigation.setFinish(this);

        mBinding.navigation.setMoreClickListener(view -> Util.skipWithLogin(CouponHallActivity.this, MyCouponRecordActivity.class));
        initRv();
    }

    private void initRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; page 1 is later installed with setNewInstance, which replaces the
        // list instead of appending to it.
        couponAdapter = new CouponListAdapter(null);
        mBinding.rv.setAdapter(couponAdapter);
        // Each load-more event fetches whatever page the counter currently holds.
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);

        couponAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Rows with id 0 are drawn as the all-games entry (see convert) and open nothing; only
            // positive ids lead to a game screen.
            if (couponAdapter.getItem(i).getId() > 0) {
                Util.skipGame(CouponHallActivity.this, String.valueOf(couponAdapter.getItem(i).getId()), false);
            }
        });
        // Shown when the adapter holds no rows, for example after page 1 returns an empty list.
        couponAdapter.setEmptyView(R.layout.layout_empty);
    }

    //获取数据
    public void getData() {
        // The page number is sent as text, so page 3 becomes "3".
        NetWork.getInstance().getCounponHallData(page + "", new OkHttpClientManager.ResultCallback<CounponHallResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // Marking the load as failed lets it be retried; page is left unchanged, so the
                // same page is requested again.
                couponAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CounponHallResult response) {
                // A response is used only when it is non-null and getA() equals "1"; anything else
                // marks the load as failed.
                if (response != null && "1".equals(response.getA())) {
                    if (response.getC() != null && response.getC().getLists() != null) {
                        // Page 1 replaces any existing rows and later pages append. An empty later
                        // page adds nothing but still advances the counter.
                        if (page == 1) {
                            couponAdapter.setNewInstance(response.getC().getLists());
                        } else {
                            if (response.getC().getLists().size() > 0) {
                                couponAdapter.addData(response.getC().getLists());
                            }
                        }
                        page++;

                        // Loading stops once the reported current page reaches the total. For
                        // example, now_page 3 of total_page 3 calls loadMoreEnd, so no further
                        // requests fire; otherwise the next scroll to the end triggers another
                        // getData.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            couponAdapter.getLoadMoreModule().loadMoreEnd();

                        } else {
                            couponAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    couponAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Implementing LoadMoreModule gives getLoadMoreModule, which getData uses to report end,
     * completion or failure.
     */
    class CouponListAdapter extends BaseQuickAdapter<CounponHallResult.CBean.ListsBeanX, BaseViewHolder> implements LoadMoreModule {

        /**
         * Shared by every row: a failed image load shows the placeholder, and every image gets
         * rounded corners of 10.
         */
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(10));

        public CouponListAdapter(List<CounponHallResult.CBean.ListsBeanX> data) {
            super(R.layout.coupon_hall_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CounponHallResult.CBean.ListsBeanX item) {
            ImageView ig = helper.getView(R.id.game_item_sdv);
            // Id 0 marks a row that applies to all games. It shows the launcher icon and a fixed
            // title and hides li2 instead of filling in game details.
            if (item.getId() == 0) {
                Glide.with(CouponHallActivity.this).load(R.drawable.ic_launcher).apply(options).into(ig);
                helper.setText(R.id.tv_game_name, "全部游戏");
                helper.setVisible(R.id.li2, false);
            } else {
                Glide.with(CouponHallActivity.this).load(item.getPic1()).apply(options).into(ig);
                helper.setText(R.id.tv_game_name, item.getGamename());
                helper.setText(R.id.game_type, item.getTypeword());
                helper.setText(R.id.game_size, item.getGamesize());
                helper.setText(R.id.game_number, item.getDownloadnum() + "人在玩");
            }

            // A new layout manager and DiscountAdapter are built on every bind, so a recycled row
            // never keeps the previous row's coupons or click listener.
            RecyclerView recyclerView = helper.getView(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(CouponHallActivity.this,
                    LinearLayoutManager.HORIZONTAL,
                    false));

            DiscountAdapter discountAdapter = new DiscountAdapter(item.getLists());
            discountAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (MyApplication.isLogined) {
                    // The coupon and its game row are passed, not their positions, so a claim that
                    // returns after another one removed a row still removes its own. Only logged-in
                    // users can claim a coupon.
                    ReceiveCoupon(item.getLists().get(position).getId() + "", item.getLists().get(position), item, discountAdapter);
                } else {
                    Toast.makeText(CouponHallActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
            });
            recyclerView.setAdapter(discountAdapter);
        }
    }

    class DiscountAdapter extends BaseQuickAdapter<CounponHallResult.CBean.ListsBeanX.ListsBean, BaseViewHolder> {

        public DiscountAdapter(List<CounponHallResult.CBean.ListsBeanX.ListsBean> data) {
            super(R.layout.discount_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CounponHallResult.CBean.ListsBeanX.ListsBean item) {
            // A gid of 0 selects the bg2 background image; any other gid uses bg1.
            if (item.getGid() == 0) {
                helper.setImageResource(R.id.li1, R.mipmap.wancms_discount_item_bg2);
            } else {
                helper.setImageResource(R.id.li1, R.mipmap.wancms_discount_item_bg1);
            }

            helper.setText(R.id.coupon_number, item.getCoupon_money() + "");
            // Produces text such as 满100元可用 for a pay_money of 100.
            helper.setText(R.id.need_number, "满" + item.getPay_money() + "元可用");
            helper.setText(R.id.discount_name, item.getName());
            helper.setText(R.id.endtime, item.getTime());
        }
    }

    /**
     * Claims one coupon in the background. coupon is the claimed entry of its game row, and game is
     * that row in the outer list.
     */
    private void ReceiveCoupon(String id, CounponHallResult.CBean.ListsBeanX.ListsBean coupon, CounponHallResult.CBean.ListsBeanX game, DiscountAdapter adapter) {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                // Runs the claim request off the main thread. A null result is handled as a
                // failure in onPostExecute.
                return GetDataImpl.getInstance(CouponHallActivity.this).ReceiveDjq(id);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result != null) {
                    if (result.getA().equals("1")) {
                        adapter.remove(coupon);
                        // When the last coupon of a game is claimed, its strip becomes empty and
                        // the game row is removed as well. For example, a row with two coupons
                        // disappears after both are claimed.
                        if (adapter.getData().size() == 0) {
                            couponAdapter.remove(game);
                        }

                        Toast.makeText(CouponHallActivity.this, "领取成功查看抵扣券可前往:首页->抵扣券大厅->我的抵扣券记录中查看", Toast.LENGTH_LONG).show();
                    } else {
                        // On any other result, the text from getB() is shown unchanged.
                        Toast.makeText(CouponHallActivity.this, result.getB(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No result came back from the background call, so a generic failure message
                    // is shown.
                    Toast.makeText(CouponHallActivity.this, "领取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
