/*
 * Shows the coupons the user holds as a paged list. getData is the only loader: onCreate calls it
 * once for the first page, and the adapter's load-more module calls it again whenever the list
 * scrolls to its end. The field page is shared between these calls and holds the next page to ask
 * for. Each response either replaces the list (first page) or appends to it, then tells the
 * load-more module whether more pages remain.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.CounponHallResult;
import com.garvifen.gamebox.domain.MyCouponResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.view.Navigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import okhttp3.Request;

/**
 * 我的优惠券: the coupons the user has taken in the coupon hall.
 */
public class MyCouponRecordActivity extends BaseActivity {
    private ListAdapter listAdapter;
    /**
     * Next page to request; it starts at 1 and only advances after a response with usable data, so
     * a failed load asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle("我的优惠券");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter();
        rv.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);
        // The listener takes no argument because getData reads the page field itself.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getMyCoupons(page, new OkHttpClientManager.ResultCallback<MyCouponResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MyCouponResult response) {
                // A null body or a body without its C part counts as a failed load, and page is
                // left unchanged.
                if (response == null || response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The first page replaces whatever the adapter holds; later pages are added below
                // it.
                if (page == 1) {
                    listAdapter.setNewInstance(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // If the server reports now_page 3 and total_page 3, loading ends; with now_page 2
                // of 3 the module waits for the next scroll.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * The adapter must implement LoadMoreModule for getLoadMoreModule to be usable on it; rows are
     * coupon-hall list items.
     */
    private static class ListAdapter extends BaseQuickAdapter<CounponHallResult.CBean.ListsBeanX.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter() {
            super(R.layout.discount_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CounponHallResult.CBean.ListsBeanX.ListsBean item) {
            // Every row gets the same background image; only the amount, threshold, name and
            // expiry text change per coupon.
            helper.setImageResource(R.id.li1, R.mipmap.wancms_discount_item_bg1)
                    .setText(R.id.coupon_number, "¥" + item.getCoupon_money())
                    .setText(R.id.need_number, "满" + item.getPay_money() + "可用")
                    .setText(R.id.discount_name, item.getName())
                    .setText(R.id.endtime, "有效期至" + item.getTime());
        }
    }
}
