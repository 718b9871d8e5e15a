/*
 * Shows the user's profile page. A data-bound UserInfo fills the layout, and this fragment is the
 * click listener for the entries on it. onStart makes sure the binding has a UserInfo. onResume
 * then fetches fresh profile data for a logged-in user or resets to a blank one, and a sticky
 * read-state event keeps the message flag on whatever UserInfo is bound. Each click is checked
 * against the login flag first, then routed by view id to the matching screen.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.view.View;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.FragmentUserBinding;
import com.garvifen.gamebox.domain.MessageReadBean;
import com.garvifen.gamebox.domain.UserInfo;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.AccountRecycleActivity;
import com.garvifen.gamebox.ui.Activity_flzy;
import com.garvifen.gamebox.ui.BillActivity;
import com.garvifen.gamebox.ui.CoinExchangeActivity;
import com.garvifen.gamebox.ui.ComplaintActivity;
import com.garvifen.gamebox.ui.EventActivity;
import com.garvifen.gamebox.ui.GameDownloadActivity;
import com.garvifen.gamebox.ui.InviteActivity;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.ui.MallActivity;
import com.garvifen.gamebox.ui.MessageActivity;
import com.garvifen.gamebox.ui.MyGameActivity;
import com.garvifen.gamebox.ui.MyGiftActivity;
import com.garvifen.gamebox.ui.PtbActivity;
import com.garvifen.gamebox.ui.RebateActivity;
import com.garvifen.gamebox.ui.SafeActivity;
import com.garvifen.gamebox.ui.ServiceActivity;
import com.garvifen.gamebox.ui.SettingActivity;
import com.garvifen.gamebox.ui.TaskActivity;
import com.garvifen.gamebox.ui.TaskTryActivity;
import com.garvifen.gamebox.ui.TopicActivity;
import com.garvifen.gamebox.ui.VIPActivity;
import com.garvifen.gamebox.ui.post.FansFastActivity;
import com.garvifen.gamebox.ui.post.MyResult;
import com.garvifen.gamebox.ui.post.PostActivity;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class UserFragment extends BaseDataBindingFragment<FragmentUserBinding> implements View.OnClickListener{



    @Override
    public void onStart() {
        super.onStart();
        // Binds a blank UserInfo before onResume and getData read it, so the read flag can be
        // copied without a null object.
        if (mBinding.getData() == null)
        mBinding.setData(new UserInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is refreshed on every resume, so changes made on other screens show on
        // return. When logged out, a blank profile replaces the previous user's data.
        if (MyApplication.isLogined) {
            getData();
        } else {
            mBinding.setData(new UserInfo());
        }
    }

    @Override
    protected void init() {
        setViewFitsSystemWindowsC(mBinding.ivSetting);
        // A sticky event can be delivered during this register call, possibly before onStart binds
        // data, which is why getMessage checks for null.
        EventBus.getDefault().register(this);

        // Hands this fragment to the binding as its listener, so bound views reach onClick.
        mBinding.setListener(this);
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(MessageReadBean bean) {
        // Stores the read flag on the bound UserInfo only; if nothing is bound yet, this delivery
        // is dropped.
        if (mBinding.getData() != null)
        mBinding.getData().setRead(bean.isRead());
    }

    private void getData() {
        // No request is sent while logged out.
        if (!MyApplication.isLogined)return;
        NetWork.getInstance().getMyInfo(new OkHttpClientManager.ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged; the currently bound data stays on screen.
                LogUtils.e("我的："+e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MyResult response) {
                if (response != null && response.getC() != null) {
                    // The read flag comes from the sticky event, not from the network. It is
                    // copied from the bound data onto the new object before the swap; otherwise
                    // the new object's own flag would be shown.
                    response.getC().setRead(mBinding.getData().isRead());
                    mBinding.setData(response.getC());

                    // After binding, the fresh uinfo is published app-wide through
                    // MyApplication.setUserData.
                    MyApplication.setUserData(mBinding.getData().getUinfo());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

  /**
   * Called when a view has been clicked.
   *
   * @param v The view that was clicked.
   */
  @Override
  public void onClick(View v) {
    // Every click while logged out goes to login, whichever view was tapped.
    if(!MyApplication.isLogined){
      Util.skip(v.getContext(),LoginActivity.class);
      return;
    }

    // Case labels need R.id values to be compile-time constants, which holds in an application
    // module. Ids that are not listed do nothing.
    switch (v.getId()){
      case R.id.iv_message:
        // Same sticky "0" post as the home tab's message icon, sent before the message screen
        // opens.
        EventBus.getDefault().postSticky("0");
        Util.skip(v.getContext(), MessageActivity.class);
          break;
      // The user card and the safety button both open SafeActivity.
      case R.id.cv_user:
      case R.id.btn_safety:
        Util.skip(v.getContext(), SafeActivity.class);
          break;
      case R.id.iv_vip:
        Util.skip(v.getContext(), VIPActivity.class);
          break;
      case R.id.ll_rebate:
        Util.skip(v.getContext(), RebateActivity.class);
          break;
      case R.id.ll_task:
        Util.skip(v.getContext(), TaskActivity.class);
          break;
      case R.id.tv_fans:
        Util.skip(v.getContext(), FansFastActivity.class);
          break;
      case R.id.tv_care:
        // Only this entry passes the type extra, set to TYPE_CARE; tv_fans starts the same
        // activity with no extra.
        Intent intent = new Intent(v.getContext(), FansFastActivity.class);
        intent.putExtra("type",FansFastActivity.TYPE_CARE);
        v.getContext().startActivity(intent);
          break;


      case R.id.btn_bills:
        Util.skip(v.getContext(), BillActivity.class);
          break;
      case R.id.btn_gift:
        Util.skip(v.getContext(), MyGiftActivity.class);
          break;
      // btn_coupon opens ServiceActivity, the same screen as btn_service.
      case R.id.btn_coupon:
        Util.skip(v.getContext(), ServiceActivity.class);
          break;
      case R.id.btn_task_try:
        Util.skip(v.getContext(), TaskTryActivity.class);
          break;
      case R.id.btn_mall:
        Util.skip(v.getContext(), MallActivity.class);
          break;

      case R.id.cl_ptb:
        Util.skip(v.getContext(), PtbActivity.class);
          break;
      case R.id.cl_gold:
        Util.skip(v.getContext(), CoinExchangeActivity.class);
          break;

      case R.id.ll_game:
        Util.skip(v.getContext(), MyGameActivity.class);
          break;
      case R.id.btn_post:
        Util.skip(v.getContext(), PostActivity.class);
          break;
      case R.id.btn_topic:
        Util.skip(v.getContext(), TopicActivity.class);
          break;
      case R.id.btn_recycle:
        Util.skip(v.getContext(), AccountRecycleActivity.class);
          break;
      case R.id.btn_service:
        Util.skip(v.getContext(), ServiceActivity.class);
          break;
      case R.id.btn_problem:
        Util.skip(v.getContext(), ComplaintActivity.class);
          break;
      case R.id.btn_activity:
        Util.skip(v.getContext(), EventActivity.class);
          break;
      case R.id.btn_invite:
        Util.skip(v.getContext(), InviteActivity.class);
          break;
        case R.id.btn_download:
            Util.skip(v.getContext(), GameDownloadActivity.class);
            break;
        case R.id.btn_transfer:
            Util.skip(v.getContext(), Activity_flzy.class);
            break;
      // The settings icon also sits behind the login check above.
      case R.id.iv_setting:
        Util.skip(v.getContext(), SettingActivity.class);
          break;
    }

  }
}
