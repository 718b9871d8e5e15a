/*
 * Lists bookable games page by page and opens a game's detail screen on tap. initView builds the
 * adapter over the shared data list, registers load-more and requests the first page. The page
 * field always holds the next page number: it advances as each request is issued, and onError sets
 * it back. getData's callback appends the results and sets the load-more state from the response's
 * page counters. The adapter renders each game's icon, name, excerpt, discount, booking label and
 * benefit tags.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.BookGameListResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 预约游戏
 */

public class BookGameFastActivity extends BaseFastActivity{
    private RecyclerView rv;
    /**
     * The adapter owns this backing list, and the click handler reads items from it by position,
     * so it must stay the same list instance.
     */
    private List<BookGameListResult.ListsBean> data = new ArrayList<>();
    private int page = 1;
    private BookGameAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("预约游戏");
    }

    @Override
    protected void initView() {
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookGameAdapter(data);
        rv.setAdapter(adapter);
        // The page number is passed and then incremented, so each load-more asks for the page
        // after the last one requested; a failed request sets it back to its own page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(()-> getData(page++));
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The game id and its booking flag are both passed so the detail screen opens with
            // them.
            Intent intent = new Intent(mContext, GameDetailActivity.class);
            intent.putExtra("gid", data.get(position).getId());
            intent.putExtra("book", data.get(position).getBooking());
            mContext.startActivity(intent);
        });

        // The first load requests page 1 and leaves page at 2 for the first load-more.
        getData(page++);
    }

    private void getData(int page){
        NetWork.getInstance().getBookGameList(page, new OkHttpClientManager.ResultCallback<BookGameListResult>() {
            @Override
            public void onResponse(BookGameListResult response) {
                // When the response or its list is null, no rows are added and no load-more state
                // is set.
                if (response != null && response.getLists() != null) {
                    // Items are appended through the adapter to the same list it was built with, so
                    // the new rows are shown and positions in the click handler index into data.
                    adapter.addData(response.getLists());
                    // Example: now_page 4 with total_page 4 ends load-more, while a lower now_page
                    // allows another request.
                    if (response.getNow_page() >= response.getTotal_page()) {
                        //加载完成
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                }

            }

            @Override
            public void onError(Request request, Exception e) {
                // The failed page is asked for again by the next load-more.
                BookGameFastActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });

    }



    class BookGameAdapter extends BaseQuickAdapter<BookGameListResult.ListsBean, BaseViewHolder> implements LoadMoreModule{

        public BookGameAdapter(List<BookGameListResult.ListsBean> data) {
            super(R.layout.game_item, data);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, BookGameListResult.ListsBean bookGameResult) {
            // The placeholder image shows both while the icon loads and when loading fails.
            Glide.with(mContext)
                    .load(bookGameResult.getPic1())
                    .apply(new RequestOptions().error(R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder))
                    .into((ImageView) baseViewHolder.getView(R.id.game_item_sdv));


            baseViewHolder.setText(R.id.tv_game_name,bookGameResult.getGamename())
                    .setText(R.id.game_intro,bookGameResult.getExcerpt());
            // The discount badge shows only for a non-null, non-empty value. Otherwise its text is
            // cleared and the view is hidden, so a recycled row does not keep an earlier game's
            // discount.
            if(bookGameResult.getBox_discount()!=null&&!"".equals(bookGameResult.getBox_discount())){
                baseViewHolder.setText(R.id.game_item_discount,bookGameResult.getBox_discount()).setGone(R.id.game_item_discount,false);
            }else {
                baseViewHolder.setText(R.id.game_item_discount,"").setGone(R.id.game_item_discount,true);
            }
            // Only a booking value of "1" gets the already-booked label; any other value,
            // including null, gets the label offering to book.
            if ("1".equals( bookGameResult.getBooking())) {
                baseViewHolder.setText(R.id.tv_download,"已预约");
            }else {
                //需要预约
                baseViewHolder.setText(R.id.tv_download,"预约");

            }

           LinearLayout ll_benefit = (LinearLayout) baseViewHolder.getView(R.id.ll_benefit);
            // Rows are recycled, so the previous item's benefit tags are removed before this
            // item's are added; each tag is added with its index in getFuli.
            ll_benefit.removeAllViews();
            for (int i = 0; i < bookGameResult.getFuli().size(); i++) {
                Util.addBenefitWord(mContext, i, bookGameResult.getFuli().get(i), ll_benefit);
            }

        }

    }
}
