package com.garvifen.gamebox.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is a group of games shown in its own nested vertical list.
 */
public class MainRecommendAdapter extends BaseQuickAdapter<List<MainDataResult.GameBean>, BaseViewHolder> {

    List<List<MainDataResult.GameBean>> datas;

    public MainRecommendAdapter(List<List<MainDataResult.GameBean>> data) {
        super(R.layout.weekhot_list_item, data);
        datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<MainDataResult.GameBean> item) {
        RecyclerView rv = helper.getView(R.id.list);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        // The nested adapter gets a copy, so changes it makes to its list do not alter the outer
        // data.
        List<MainDataResult.GameBean> beans = new ArrayList<>();
        beans.addAll(item);
        RecommendGameAdapter gameAdapter = new RecommendGameAdapter(beans);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the game from the group itself; a null H5 counts as not H5, as in the nested
            // adapter.
            Util.skipGame(getContext(),item.get(position).getId() + "","1".equals(item.get(position).getH5()));
        });
        rv.setAdapter(gameAdapter);
        // The bottom view shows on the last row only; other rows hide it, as a recycled holder may
        // have shown it.
        if (datas.size() - 1 == helper.getAdapterPosition()) helper.getView(R.id.view).setVisibility(View.VISIBLE);
        else helper.getView(R.id.view).setVisibility(View.GONE);
    }
}
