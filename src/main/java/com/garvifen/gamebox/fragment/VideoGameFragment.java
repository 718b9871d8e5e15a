/*
 * Shows a paged list of game videos with inline players. onCreateView builds the list and its
 * load-more hook, then requests page 1. Each load-more advances pagecode and calls getdata, which
 * replaces the list on page 1, appends on later pages and marks the end once the current page
 * equals the total. The players share the global GSYVideoManager, and the fragment releases all
 * videos when it stops or is told it is not visible.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.VideoGameResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.SampleCoverVideo;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import okhttp3.Request;

public class VideoGameFragment extends BaseFragment{

  private View ContainerView;
  private ListAdapter adapter;
  private RecyclerView list;
  /**
   * Set once the server reports its last page; after that, load-more only ends and sends no
   * request.
   */
  private boolean isOver = false;
  /**
   * One-based number of the page being requested or last loaded; it steps back by one when a
   * request fails.
   */
  private int pagecode = 1;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ContainerView = inflater.inflate(R.layout.fragment_video_game, container, false);
    adapter = new ListAdapter(null);
    list = ContainerView.findViewById(R.id.list);
    list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    list.setAdapter(adapter);
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (isOver) {
          adapter.getLoadMoreModule().loadMoreEnd();
        } else {
          // The page is advanced before the request; a failed request rolls it back, so the
          // next load-more asks for that page again.
          pagecode++;
          getdata();
        }
      }
    });
    // Initial load of page 1; its response replaces the adapter data.
    getdata();

    return ContainerView;
  }

  public void getdata() {
    NetWork.getInstance().getVideoGame(pagecode, new OkHttpClientManager.ResultCallback<VideoGameResult>() {
      @Override
      public void onError(Request request, Exception e) {
        // Example: a failed page 3 request leaves pagecode at 2, so the next load-more asks for
        // page 3 again. A failed first load drops it to 0, and the next load-more asks for page 1,
        // which then replaces the list.
        pagecode--;
        adapter.getLoadMoreModule().loadMoreFail();
      }

      @Override
      public void onResponse(VideoGameResult response) {
        // Empty or null pages change nothing in the list; they end loading.
        if (response != null && response.getLists() != null && response.getLists().size() > 0) {
          if (pagecode == 1) {
            // setNewData replaces the list; later pages are added to the adapter's own list, and
            // the whole list is redrawn below.
            adapter.setNewData(response.getLists());
          } else {
            adapter.getData().addAll(response.getLists());
          }
          adapter.notifyDataSetChanged();
          // Example: total_page 3 and now_page 3 set isOver, so further load-mores end without a
          // request.
          if (response.getTotal_page() == response.getNow_page()) {
            isOver = true;
          }
          adapter.getLoadMoreModule().loadMoreComplete();
        } else {
          adapter.getLoadMoreModule().loadMoreEnd();
        }
      }
    });
  }

  /**
   * Implementing LoadMoreModule is what gives this adapter getLoadMoreModule and the load-more
   * footer.
   */
  class ListAdapter extends BaseQuickAdapter<VideoGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public ListAdapter(@Nullable List<VideoGameResult.ListsBean> data) {
      super(R.layout.video_game_item, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, @NonNull final VideoGameResult.ListsBean item) {
      final CardView cv = holder.getView(R.id.video_card);
      // resize the card to a 16:9 ratio once it has been laid out
      cv.postDelayed(new Runnable() {
        @Override
        public void run() {
          LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) cv.getLayoutParams();
          // Example: a card 1080 pixels wide gets a height of 1080*9/16 = 607 after integer
          // division. If the card still has a width of 0 when this runs, its height becomes 0.
          ll.height = cv.getWidth() * 9 / 16;
          cv.setLayoutParams(ll);
        }
      }, 500);

      SampleCoverVideo videoView = holder.getView(R.id.video);
      // Rows are recycled, so each one is set up again: the cover comes from pic, the lazy player
      // from url, and the back, title and fullscreen controls are hidden.
      videoView.loadCoverImage(item.getPic(), R.drawable.ic_launcher);
      videoView.setUpLazy(item.getUrl(), false, null, null, "这是title");
      videoView.getBackButton().setVisibility(View.GONE);
      videoView.getTitleTextView().setVisibility(View.GONE);
      // Tag and play position are both taken from the holder's position, which ties each player to
      // its row.
      videoView.setPlayTag(holder.getPosition() + "");
      videoView.setPlayPosition(holder.getPosition());
      videoView.getFullscreenButton().setVisibility(View.GONE);

      ImageView icon = holder.getView(R.id.game_icon);
      Glide.with(getActivity()).load(item.getPic1()).error(R.drawable.ic_placeholder).into(icon);
      holder.setText(R.id.game_name, item.getGamename());
      holder.setText(R.id.game_type, item.getTypeword());
      LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);
      // Because rows are recycled, the old benefit words are removed before the current item's
      // words are added.
      ll_benefit.removeAllViews();
      for (int i = 0; i < item.getFuli().size(); i++) {
        Util.addBenefitWord(getActivity(), i, item.getFuli().get(i), ll_benefit);
      }
      holder.getView(R.id.re1).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Opens the game by its id; the flag is true only when h5 equals "1".
          Util.skipGame(getActivity(), "" + item.getGameid(), item.getH5().equals("1"));
        }
      });

    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // TabFragment calls this with false whenever the video page is not current, so playback stops
    // when the user swipes away.
    if (!isVisibleToUser) {
      GSYVideoManager.releaseAllVideos();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Releasing on stop ends playback when the screen leaves the foreground.
    GSYVideoManager.releaseAllVideos();
  }
}
