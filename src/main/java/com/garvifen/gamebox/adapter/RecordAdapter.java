package com.garvifen.gamebox.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvifen.gamebox.R;

import java.util.List;

/**
 * The user centre's record lists (messages, gifts, invites, rebates, problems): item_record rows
 * filled by the screen's binder, with the server's pages loaded one after another.
 */
public class RecordAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    public interface Binder<T> {
        void bind(BaseViewHolder holder, T item);
    }

    private final Binder<T> binder;
    /**
     * Holds the page from the last showPage call. It is 1 until the first page arrives.
     */
    private int page = 1;

    public RecordAdapter(Binder<T> binder) {
        super(R.layout.item_record);
        this.binder = binder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        binder.bind(holder, item);
    }

    /** Shows page nowPage of totalPage: the first replaces the rows, a later one adds to them. */
    public void showPage(int nowPage, int totalPage, List<T> lists) {
        page = nowPage;
        // A page of 0 or below also counts as the first page: the rows are replaced and the empty
        // view is set.
        if (nowPage <= 1) {
            setEmptyView(R.layout.layout_empty);
            setNewInstance(lists);
        } else if (lists != null) {
            addData(lists);
        }
        // Loading ends once nowPage reaches totalPage. For example, page 3 of 3 ends it, while
        // page 2 of 3 completes and waits for page 3. A totalPage of 0 or less also ends it.
        if (nowPage >= totalPage) {
            getLoadMoreModule().loadMoreEnd(true);
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
    }

    public int getPage() {
        return page;
    }
}
