/*
 * Shows the current user's paged payment records in a list, filtered by the selected tab. init
 * wires the back navigation, the list and the tabs, then loads the first page. Choosing a tab
 * resets the shared pagecode to 1 and reloads, and the adapter's load-more listener calls getData
 * for the next page. GetData fetches in the background; on the main thread it either replaces the
 * list (page 1) or appends to it, then advances pagecode and sets the load-more state from the
 * server's page counters.
 */
package com.garvifen.gamebox.ui;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivityBillBinding;
import com.garvifen.gamebox.domain.PayRecordsResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 */
public class BillActivity extends BaseDataBindingActivity<ActivityBillBinding> {

    /**
     * Next page to request; it starts at 1, a tab change resets it to 1, and it advances only
     * after a non-null response, so a failed page is asked for again.
     */
    private int pagecode = 1;
    private ListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        initRv();
        initTab();
        getData();
    }

    private void initRv(){
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(new ArrayList<>());
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initTab(){
        Util.initWancmsTab(mBinding.tab);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagecode = 1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void getData(){
        new GetData().execute();
    }

    private class GetData extends AsyncTask<Void, Void, PayRecordsResult>{
        @Override
        protected PayRecordsResult doInBackground(Void... voids) {
            // The selected tab's position is passed as the record filter, read when the request
            // runs, so the result matches whichever tab is selected at that moment.
            return GetDataImpl.getInstance(mContext).searchPtbOrder(MyApplication.id, MyApplication.username, pagecode,mBinding.tab.getSelectedTabPosition());
        }

        @Override
        protected void onPostExecute(PayRecordsResult payRecordsResult) {
            super.onPostExecute(payRecordsResult);
            if(payRecordsResult==null||payRecordsResult.getData()==null){
                // When the first page fails, the list is cleared so the empty view shows instead
                // of the previous tab's records.
                if(pagecode==1){
                    listAdapter.setNewData(null);
                }
                listAdapter.getLoadMoreModule().loadMoreFail();
                return;
            }
            if(pagecode == 1){
                listAdapter.setNewData(payRecordsResult.getData().getLists());
            }else {
                if(payRecordsResult.getData().getLists()!=null&&payRecordsResult.getData().getLists().size()>0){
                    listAdapter.addData(payRecordsResult.getData().getLists());
                }
            }
            // The page counter advances even when a later page comes back empty; for example,
            // after page 1 succeeds, the next load-more asks for page 2.
            pagecode ++;
            // Example: now_page 3 with total_page 3 ends load-more, while now_page 2 of 3 leaves
            // it enabled for another request.
            if(payRecordsResult.getData().getNow_page()>=payRecordsResult.getData().getTotal_page()){
                listAdapter.getLoadMoreModule().loadMoreEnd();
            }else {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    private class ListAdapter extends BaseQuickAdapter<PayRecordsResult.DataBean.ListsBean, BaseViewHolder> implements LoadMoreModule{

        ListAdapter(List<PayRecordsResult.DataBean.ListsBean> data) {
            super(R.layout.item_bill, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayRecordsResult.DataBean.ListsBean item) {
            helper.setText(R.id.tv_time,item.getTime()).setText(R.id.tv_money,item.getMoney()).setText(R.id.tv_paypay,item.getOther()).setText(R.id.tv_state,item.getState());
        }
    }
}
