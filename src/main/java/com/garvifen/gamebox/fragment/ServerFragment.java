/*
 * Shows a server-opening schedule as a sectioned list. Each tab selects a server type, a request
 * fetches that type's schedule, and the result is flattened into time header rows followed by
 * their game rows. init builds the tab listener and adapter in initRv before the first getData,
 * because the network callbacks and the tab listener both use serverAdapter. Switching tabs clears
 * the list and fetches again. Each request shows a new WaitDialog that either callback dismisses,
 * and tapping a game row opens that game's page.
 */
package com.garvifen.gamebox.fragment;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.FragmentServerBinding;
import com.garvifen.gamebox.dialog.WaitDialog;
import com.garvifen.gamebox.domain.ServerList;
import com.garvifen.gamebox.domain.ServiceListResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.DataBindingHelper;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 开服表
 */
public class ServerFragment extends BaseDataBindingFragment<FragmentServerBinding> {

  /**
   * Sent as the page number; nothing here changes it, so each request asks for page 1.
   */
  private int page = 1;
  /**
   * Maps tab position to the type sent to the server: tab 0 asks for type 3, tab 1 for type 2 and
   * tab 2 for type 4, so this order must match the order of the tabs.
   */
  private int[] types = new int[]{3,2,4};
  private ServerAdapter serverAdapter;
  private WaitDialog waitDialog;

  @Override
  protected void init() {
    setViewFitsSystemWindowsC(mBinding.title);
    Util.initWancmsTab(mBinding.tab,15,15);
    initRv();

    getData();
  }

  private void initRv() {
    mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Clearing the empty view and the rows first keeps the previous tab's list or empty layout
        // from showing while the new request runs.
        serverAdapter.removeEmptyView();
        serverAdapter.setNewInstance(null);

        getData();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    serverAdapter = new ServerAdapter(null);
    mBinding.rv.setAdapter(serverAdapter);
    serverAdapter.setOnItemClickListener((adapter, view, position) ->{
      // Only rows that hold a game navigate; any other row ignores the tap.
      if (serverAdapter.getItem(position).getGame() != null)
      Util.skipGame(getAttachActivity(),serverAdapter.getItem(position).getGame().getGid(),false);
    });
  }

  private void getData() {
    waitDialog = new WaitDialog(getAttachActivity());
    waitDialog.show();
    // The selected tab's index picks the type from types, so the request matches the tab the user
    // is looking at.
    NetWork.getInstance().getServiceList(page,types[mBinding.tab.getSelectedTabPosition()], new OkHttpClientManager.ResultCallback<ServiceListResult>() {
      @Override
      public void onError(Request request, Exception e) {
        if (waitDialog != null && waitDialog.isShowing()){
          waitDialog.dismiss();
        }
        log(e.getLocalizedMessage());
        // A failed load shows the empty layout; after a tab switch the list was already cleared,
        // so only the empty layout is visible.
        serverAdapter.setEmptyView(R.layout.layout_empty);
      }

      @Override
      public void onResponse(ServiceListResult response) {
        if (waitDialog != null && waitDialog.isShowing()){
          waitDialog.dismiss();
        }
        // Flattens the response in server order: one header built from each server's start time,
        // then one row per game. For example, two servers with two games and one game give five
        // rows: header, game, game, header, game.
        List<ServerList> rows = new ArrayList<>();
        for (ServiceListResult.Server server : response.getServer()){
          // Servers whose code equals SUCCESS get a header built with the extra true argument; the
          // others use the two-argument constructor.
          if(server.getCode().equals(SUCCESS)){
            rows.add(new ServerList(true,server.getStartTime(),true));
          }else{
            rows.add(new ServerList(true,server.getStartTime()));
          }
          for (ServiceListResult.Server.Game game : server.getGame()){
            rows.add(new ServerList(game));
          }
        }
        serverAdapter.setNewInstance(rows);
        if (rows.size() == 0){
          serverAdapter.setEmptyView(R.layout.layout_empty);
        }
        // Only on the first tab, the list jumps to the first row whose isTime() returns true; if
        // no row does, the scroll position is left alone.
        if (mBinding.tab.getSelectedTabPosition() == 0){
          for (int i = 0 ;i < rows.size(); i ++){
            ServerList bean = rows.get(i);
            if (bean.isTime()){
              mBinding.rv.scrollToPosition(i);
              break;
            }
          }
        }
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_server;
  }

  /**
   * Sectioned adapter: header rows use item_server_time and game rows use item_server.
   */
  class ServerAdapter extends BaseSectionQuickAdapter<ServerList, BaseViewHolder>{

    public ServerAdapter(List<ServerList> data) {
      super(R.layout.item_server_time, R.layout.item_server, data);
    }


    @Override
    protected void convertHeader(BaseViewHolder helper, ServerList data) {
      helper.setText(R.id.tv_time,data.getTime());
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerList item) {

      // convert runs only for non-header rows, which must hold a game here. It loads the game
      // picture with a placeholder and fills in the name, type word and server name.
      DataBindingHelper.setImg((ImageView) helper.getView(R.id.iv_game),item.getGame().getPic1(),getAttachActivity().getDrawable(R.drawable.ic_placeholder),0,false);
      helper.setText(R.id.tv_game,item.getGame().getGamename())
              .setText(R.id.tv_type,item.getGame().getTypeword())
              .setText(R.id.tv_server_name,item.getGame().getServername())
      ;

    }

  }
}
