/*
 * Binds gift packs to rows and lets an unclaimed pack be claimed from its button. A status of "1"
 * marks a pack as claimed; any other value, null included, shows the claim button. A click checks
 * the status and the shared login flag in MyApplication. An AsyncTask then asks GetDataImpl for a
 * code, using the pack ID, the stored user ID and the ish5 flag. On success the code is shown in a
 * dialog and the row is marked claimed; on failure a hint is toasted. getContext() is cast to
 * Activity on return, so the adapter needs an Activity context.
 */
package com.garvifen.gamebox.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GiftCode;
import com.garvifen.gamebox.domain.WelfareResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DetailGiftAdapter extends BaseQuickAdapter<WelfareResult.CBean.CardBean, BaseViewHolder> {

    /**
     * Set once by the constructor and passed unchanged to every code request.
     */
    private boolean ish5;

    public DetailGiftAdapter(int layoutResId, List<WelfareResult.CBean.CardBean> data,boolean ish5) {
        super(layoutResId, data);
        this.ish5=ish5;
    }

    @Override
    protected void convert( final  BaseViewHolder helper, final WelfareResult.CBean.CardBean item) {
        helper.setText(R.id.game_name,item.getName());
        helper.setText(R.id.gift_content,item.getExcerpt());
        helper.setText(R.id.gift_deadline,"有效期："+item.getEnd_time());
        helper.setText(R.id.gift_num,"剩余："+item.getRemain_num());
        if ("1".equals(item.getStatus())){
            // The no-op listener replaces any claim listener that an earlier unclaimed item left
            // on a reused holder, so a claimed row cannot start a request.
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_1)));
            helper.setText(R.id.kf_hint_btn,"已领取")
                    .setTextColor(R.id.kf_hint_btn,getContext().getResources().getColor(R.color.color_text_3))
                    .getView(R.id.kf_hint_btn).setOnClickListener(view -> {});
        }else {
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            helper.setText(R.id.kf_hint_btn,"领取")
                    .setTextColor(R.id.kf_hint_btn,getContext().getResources().getColor(R.color.colorWhite))
                    .getView(R.id.kf_hint_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-checked at click time: after a successful claim the row keeps this
                    // listener until it is rebound, so a second tap lands here and is refused
                    // without a request.
                    if ("1".equals(item.getStatus())){
                        Toast.makeText(MyApplication.getContext(),"您已领取该礼包",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The login state and the user ID are read from static fields of MyApplication
                    // when the click happens.
                    if (MyApplication.isLogined){
                        //去请求，弹验证码
                        new   AsyncTask<Void,Void, GiftCode>(){

                            @Override
                            protected GiftCode doInBackground(Void... voids) {
                                // Runs on a background thread. The numeric ID is turned into a
                                // string by concatenation, and a null result is handled in
                                // onPostExecute.
                                return GetDataImpl.getInstance(getContext()).getCodeUrl(item.getId()+"",MyApplication.id,ish5);
                            }

                            @Override
                            protected void onPostExecute(GiftCode response) {
                                super.onPostExecute(response);
                                // A null response, or one that comes after the screen is destroyed,
                                // ends the claim silently, with no message.
                                if (response == null || ((Activity) getContext()).isDestroyed()) return;
                                // A code of 1 is success; any other value falls through to the
                                // failure toast.
                                if (response.getA() ==1){
                                    //成功
                                    AlertDialog.Builder builder;
                                    builder = new AlertDialog.Builder(getContext());
                                    View dialogView = LayoutInflater.from(getContext())
                                            .inflate(R.layout.dialog_gift_code, null);
                                    builder.setView(dialogView);
                                    builder.setCancelable(true);

                                    TextView code = dialogView.findViewById(R.id.dialog_code_code);
                                    code.setText(response.getC().getCode());

                                    builder.create();
                                    final AlertDialog customAlert = builder.show();
                                    // The status is updated on the bean and the button, while its
                                    // holder still shows this bean, is restyled in place, so the row
                                    // shows as claimed without a rebind.
                                    // These colours differ from the ones used when binding a
                                    // claimed item.
                                    item.setStatus("1");
                                    // The holder may have been rebound during the request, so the
                                    // bean at its current data index is compared by identity. With
                                    // one header, adapter position 3 maps to index 2. NO_POSITION
                                    // (-1) maps below zero, where getItemOrNull returns null and
                                    // the button is left alone.
                                    if (getItemOrNull(helper.getAdapterPosition() - getHeaderLayoutCount()) == item) {
                                        helper.setText(R.id.kf_hint_btn,"已领取")
                                                .setTextColor(R.id.kf_hint_btn,getContext().getResources().getColor(R.color.colorgray));
                                        helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));
                                    }

                                    // Closing through this button passes the code to
                                    // Util.copyString before dismissing; a cancel by back or
                                    // outside touch skips the copy.
                                    dialogView.findViewById(R.id.dialog_gift_close)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Util.copyString(getContext(),response.getC().getCode());
                                                    customAlert.dismiss();
                                                }
                                            });
                                }else {
                                    //失败提示错误信息
                                    String hint = response.getB();
                                    // A null or empty hint falls back to the default failure text.
                                    if (hint ==null||hint.equals("")) hint="领取失败";
                                    Toast.makeText(getContext(),hint,Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }else {
                        // Without login no request is sent, and only a toast is shown.
                        Toast.makeText(getContext(),"需要登陆后才能领取礼包哦",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
