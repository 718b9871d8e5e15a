/*
 * Shows a game's welfare page: rebate text, a description, a horizontal strip of claimable
 * coupons, a gift list with two tabs, and a list of activities. onCreateView reads gid and ish5
 * back from the arguments, inflates a data-bound layout, builds the three lists, then calls
 * getdata(). getdata() sends one request through NetWork and fills the lists that the adapters
 * already hold, then notifies them. A coupon tap runs ReceiveCoupon(), which claims it on a
 * background AsyncTask through GetDataImpl and removes it from the strip when the server reports
 * success.
 */
package com.garvifen.gamebox.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DetailGiftAdapter;
import com.garvifen.gamebox.adapter.DetailsActivityAdapter;
import com.garvifen.gamebox.databinding.FragmentWelfareBinding;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.WelfareResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.MessageDetailsActivity;
import com.garvifen.gamebox.ui.ServiceActivity;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class WelfareFragment extends BaseFragment {
    private View view;
    protected FragmentWelfareBinding mBinding;
    private TextView fanli;
    private TextView jianjie_tv_fuli;
    private RecyclerView listGift;
    private RecyclerView listActivity;
    private TabLayout giftTab;
    /**
     * The list giftAdapter is built on, and it is shown on tab 0; getdata() refills it in place,
     * so the adapter's reference stays valid.
     */
    private List<WelfareResult.CBean.CardBean> giftDatas = new ArrayList<>();
    /**
     * Filled from the response's cardpay list and shown on any tab other than 0.
     */
    private List<WelfareResult.CBean.CardBean> giftPayDatas = new ArrayList<>();

    private String gid;
    private DetailGiftAdapter giftAdapter;
    /**
     * Sent with the request and passed to the gift adapter.
     */
    private boolean ish5 = false;

    /**
     * Arguments are set as fields and in a Bundle, so gid and ish5 are read back if the system
     * recreates the fragment.
     */
    public static WelfareFragment newInstance(String gid, boolean isH5) {
        WelfareFragment welfareFragment = new WelfareFragment();
        welfareFragment.gid = gid;
        welfareFragment.ish5 = isH5;
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putBoolean("ish5", isH5);
        welfareFragment.setArguments(bundle);
        return welfareFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order in which these run matters. The adapters must exist before getdata() fills
        // them, and initGift() reads ish5, which is read back from the arguments here.
        gid = getArguments().getString("gid");
        ish5 = getArguments().getBoolean("ish5");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_welfare, container, false);
        view = mBinding.getRoot();
        initView();
        initDjq();
        getdata();
        return view;
    }

    private RecyclerView djq_list;

    private void initDjq() {
        djq_list = view.findViewById(R.id.djq_list);
        // A horizontal layout manager makes the coupons a sideways-scrolling strip.
        djq_list.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
        // Starts with no items; getdata() gives it the coupons with setNewData.
        djqAdapter = new DjqAdapter(null);
        djq_list.setAdapter(djqAdapter);
        // Inside the lambda, view is the tapped item view, not the fragment's root field.
        djqAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MyApplication.isLogined) {
                // The position is passed so that ReceiveCoupon can keep the tapped coupon, which
                // onPostExecute removes once claimed.
                ReceiveCoupon(djqAdapter.getItem(position).getId() + "", position);
            } else {
                // Logged-out users get a toast and no request is sent.
                Toast.makeText(context, "需要登录后才可领取抵扣券。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // The apply button only opens ServiceActivity; nothing is passed to it.
        view.findViewById(R.id.apply_fanli_btn).setOnClickListener(v -> {
            Util.skip(context, ServiceActivity.class);
        });
        jianjie_tv_fuli = view.findViewById(R.id.jianjie_tv_fuli);
        fanli = view.findViewById(R.id.fanli);
        initGift();
        initActivity();
    }

    private DetailsActivityAdapter activityAdapter;
    private List<WelfareResult.CBean.ListsBean> dataActivity = new ArrayList<>();

    private void initActivity() {
        listActivity = view.findViewById(R.id.jianjie_activity);
        activityAdapter = new DetailsActivityAdapter(R.layout.item_game_activity, dataActivity);
        listActivity.setHasFixedSize(true);
        // With no item animator, a notifyDataSetChanged refill redraws the rows without change
        // animations.
        listActivity.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listActivity.setLayoutManager(linearLayoutManager);
        listActivity.setAdapter(activityAdapter);
        // Nested scrolling is turned off, so the list does not scroll by itself but moves with its
        // parent.
        listActivity.setNestedScrollingEnabled(false);
        activityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                // position indexes dataActivity, the same list the adapter shows, and its openurl
                // is passed on as the "url" extra.
                intent.putExtra("url", dataActivity.get(position).getOpenurl());
                startActivity(intent);
            }
        });
    }

    private void initGift() {
        giftTab = view.findViewById(R.id.gift_tab);
        giftTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab 0 puts giftDatas in the adapter and any other tab puts giftPayDatas there;
                // both are fields, so a later getdata() refill reaches whichever list is on
                // screen.
                if (position == 0) {
                    giftAdapter.setNewData(giftDatas);
                } else {
                    giftAdapter.setNewData(giftPayDatas);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        listGift = view.findViewById(R.id.jianjie_gift);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listGift.setLayoutManager(linearLayoutManager);
        // Built on giftDatas so it matches tab 0 at start; ish5 is read here, which is why the
        // arguments must be read first.
        giftAdapter = new DetailGiftAdapter(R.layout.item_detail_gift, giftDatas, ish5);
        listGift.setAdapter(giftAdapter);
        listGift.setNestedScrollingEnabled(false);
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem reads from whichever list the tabs last set, so the dialog shows the
                // card from the selected tab.
                WelfareResult.CBean.CardBean item = giftAdapter.getItem(position);
                AlertDialog.Builder alert = new AlertDialog.Builder(context);

                View layout = LayoutInflater.from(context).inflate(R.layout.dialog_gift_details, null);

                alert.setView(layout);
                alert.setCancelable(true);

                final AlertDialog customAlert = alert.create();

                ImageView game_icon = layout.findViewById(R.id.game_icon);
                try {
                    // Any exception from the image load is caught and dropped, so the dialog still
                    // opens without the icon.
                    Glide.with(context).load(item.getCard_image()).into(game_icon);
                } catch (Exception e) {
                }
                TextView game_name = layout.findViewById(R.id.game_name);
                game_name.setText(item.getName());

                TextView gift_deadline = layout.findViewById(R.id.gift_deadline);
                gift_deadline.setText("有效期至:" + item.getEnd_time());

                TextView gift_info = layout.findViewById(R.id.gift_info);
                gift_info.setText(item.getExcerpt());

                TextView gift_use_info = layout.findViewById(R.id.gift_use_info);
                gift_use_info.setText(item.getCard_context());


                Button receive_btn = layout.findViewById(R.id.receive_btn);

                // The dialog is shown before the button listener is set; that button only closes
                // the dialog.
                customAlert.show();

                receive_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAlert.dismiss();
                    }
                });

            }
        });
        // The empty layout appears whenever the list currently in the adapter has no items, e.g. a
        // tab with no cards.
        giftAdapter.setEmptyView(R.layout.layout_empty);
    }

    public void getdata() {
        // The request carries ish5, gid and the device imei and phone type held in MyApplication.
        NetWork.getInstance().getGameDateilsFuli(ish5, gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<WelfareResult>() {
            @Override
            public void onResponse(WelfareResult result) {
                // A null result or an A status other than SUCCEED leaves every view as it was,
                // with no toast, unlike onError.
                if (result == null || !SUCCEED.equals(result.getA())) {
                    return;
                }

                if (result.getC() == null) {
                    return;
                }
                // Hands the whole C payload to the layout's data-binding expressions.
                mBinding.setData(result.getC());
                // A null or empty list in the response leaves that section's earlier rows in
                // place; it is not cleared.
                if (result.getC().getLists() != null && result.getC().getLists().size() > 0) {
                    // Each list replaces what an earlier getdata() on the same instance (a view
                    // built again) put there, so no row shows twice.
                    dataActivity.clear();
                    dataActivity.addAll(result.getC().getLists());
                    activityAdapter.notifyDataSetChanged();
                }
                if (result.getC().getCard() != null && result.getC().getCard().size() > 0) {
                    giftDatas.clear();
                    giftDatas.addAll(result.getC().getCard());
                    giftAdapter.notifyDataSetChanged();
                }
                if (result.getC().getCardpay() != null && result.getC().getCardpay().size() > 0) {
                    // The adapter is notified too, as it holds this list when the paid tab is
                    // already selected.
                    giftPayDatas.clear();
                    giftPayDatas.addAll(result.getC().getCardpay());
                    giftAdapter.notifyDataSetChanged();
                }
                if (result.getC().getCoupons() != null && result.getC().getCoupons().size() > 0) {
                    // setNewData gives the adapter the response's own list, and ReceiveCoupon
                    // later removes items from that list.
                    djqAdapter.setNewData(result.getC().getCoupons());
                }
                // Rebate text and box content are set on each successful response, even when the
                // lists above were skipped.
                fanli.setText(result.getC().getFanli());
                jianjie_tv_fuli.setText(result.getC().getBox_content());
            }

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private DjqAdapter djqAdapter;

    /**
     * A non-static inner class, so each instance holds this fragment; each row shows the coupon
     * amount, the spend it needs and its time.
     */
    class DjqAdapter extends BaseQuickAdapter<WelfareResult.CBean.CouponsBean, BaseViewHolder> {

        public DjqAdapter(@Nullable List<WelfareResult.CBean.CouponsBean> data) {
            super(R.layout.discount_item3, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WelfareResult.CBean.CouponsBean item) {
            // Joining an empty string turns the amount into text, so the CharSequence overload of
            // setText is used, not one that takes a resource id.
            helper.setText(R.id.coupon_number, item.getCoupon_money() + "");
            helper.setText(R.id.need_number, "满" + item.getPay_money() + "可用");
            helper.setText(R.id.time, item.getTime());
        }
    }

    /**
     * position is the adapter position of the coupon at the moment it was tapped; that coupon is kept
     * here, so the one removed is still it if the strip changes meanwhile. The server message is
     * shown whatever the result, and the coupon is removed only on status "1".
     */
    private void ReceiveCoupon(final String cid, final int position) {
        // Read on the main thread before the task starts, while position still matches the tapped
        // row.
        final WelfareResult.CBean.CouponsBean coupon = djqAdapter.getItem(position);
        new AsyncTask<Void, Void, ABCResult>() {

            @Override
            protected ABCResult doInBackground(Void... voids) {
                // Runs off the main thread; a null return is treated as a network failure in
                // onPostExecute.
                return GetDataImpl.getInstance(context).ReceiveDjq(cid);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result != null) {
                    // Shows the server's B message whether or not the claim succeeded.
                    Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
                    if (SUCCEED.equals(result.getA())) {
                        djqAdapter.remove(coupon);
                    }
                } else {
                    Toast.makeText(context, "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

}
