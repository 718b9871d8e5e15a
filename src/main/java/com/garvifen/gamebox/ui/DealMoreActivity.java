/*
 * Shows a paged list of deals and opens a deal's detail when its row is tapped; the list can be
 * narrowed by a game name passed in the "gameName" extra. init wires the adapter, registers
 * getDealList as the load-more listener and loads the first page. Each successful response either
 * replaces the list (page 1) or extends it. It then advances the page counter and tells the
 * load-more module whether more pages remain.
 */
package com.garvifen.gamebox.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealAdapter;
import com.garvifen.gamebox.databinding.ActivityDealMoreBinding;
import com.garvifen.gamebox.domain.DealBean;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealMoreActivity extends BaseDataBindingActivity<ActivityDealMoreBinding> {
    private DealAdapter dealAdapter;
    /**
     * Stays empty when no extra is given, and is sent as the name filter on every request.
     */
    private String gameName = "";
    /**
     * The next page to request. It only goes up after a successful response, so a failed load
     * retries the same page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_more;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        if (getIntent().getStringExtra("gameName") != null) gameName = getIntent().getStringExtra("gameName");
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        mBinding.rv.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> DealDetailActivity.startSelf(context, dealAdapter.getItem(position).getId(), DealDetailActivity.DD_ALL_SELLING));
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        getDealList();
    }

    private void getDealList() {
        // gameName and page are read when the call is made, so each load-more requests the current
        // page.
        NetWork.getInstance().requestDealList(gameName, MyApplication.id, "0", "0", String.valueOf(page), new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                dealAdapter.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealBean response) {
                if (response == null) {
                    dealAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // A positive A value counts as success. Anything else marks the load as failed.
                if (Integer.parseInt(response.getA()) > 0) {
                    // Keeps only entries whose id is not already in the adapter, checking each new
                    // item against every item already shown.
                    List<DealBean.CBean.ListsBean> template = new ArrayList<>();
                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                        boolean isRepeat = false;
                        for (int j = 0; j < dealAdapter.getData().size(); j++) {
                            if (response.getC().getLists().get(i).getId().equals(dealAdapter.getData().get(j).getId())) {
                                isRepeat = true;
                                break;
                            }
                        }
                        if (!isRepeat) {
                            template.add(response.getC().getLists().get(i));
                        }
                    }
                    // Page 1 replaces the list with the full response and ignores the filtered
                    // copy. Later pages append only new ids: for example, a page with ids 5, 6 and
                    // 7 while 7 is already shown adds just 5 and 6.
                    if (page == 1) {
                        dealAdapter.setNewInstance(response.getC().getLists());
                    } else {
                        if (template.size() != 0) {
                            dealAdapter.addData(template);
                        }
                    }
                    page++;
                    // Paging stops once the server's current page reaches its total. For example,
                    // now_page 3 of total_page 3 ends further load-more calls.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        dealAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        dealAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    dealAdapter.getLoadMoreModule().loadMoreFail();
                    LogUtils.e("获取商品列表返回数据失败");
                }
            }
        });
    }
}
