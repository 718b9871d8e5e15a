/*
 * Binds CardpayBean gift entries to rows with name, excerpt, end time and remaining count, and
 * lets an unclaimed entry be claimed from its button. A click checks the status and the login flag
 * in MyApplication. A background request to GetDataImpl.getCodeUrl then carries the entry ID, the
 * stored user ID and ish5. A success code of 1 shows the code in a dialog and marks the row
 * claimed; other codes toast the server hint or a default. Claimed rows are styled at bind time
 * with the same colours used when restyling after a claim.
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

public class DetailsGiftPayAdapter extends BaseQuickAdapter<WelfareResult.CBean.CardpayBean, BaseViewHolder> {
    /**
     * The default is always overwritten by the constructor. The value is forwarded unchanged to
     * each getCodeUrl call.
     */
    private boolean ish5=false;

    public DetailsGiftPayAdapter(int layoutResId, List<WelfareResult.CBean.CardpayBean> data, boolean ish5) {
        super(layoutResId, data);
        this.ish5=ish5;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WelfareResult.CBean.CardpayBean item) {
        helper.setText(R.id.game_name, item.getName());
        helper.setText(R.id.gift_content, item.getExcerpt());
        helper.setText(R.id.gift_deadline, "有效期：" + item.getEnd_time());
        helper.setText(R.id.gift_num, "剩余：" + item.getRemain_num());
        if ("1".equals(item.getStatus())) {
            // The no-op listener replaces a claim listener that a reused holder may still carry
            // from an unclaimed item, so tapping a claimed row does nothing.
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));
            helper.setText(R.id.kf_hint_btn, "已领取")
                    .setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray))
                    .getView(R.id.kf_hint_btn).setOnClickListener(view -> {
            });
        } else {
            // Unclaimed rows get the primary tint, white text and the claim listener. Because both
            // branches set tint, text, colour and listener, a recycled holder never keeps the
            // other state.
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            helper.setText(R.id.kf_hint_btn, "领取")
                    .setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorWhite))
                    .getView(R.id.kf_hint_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-checked here, as a claim marks the bean without a rebind; a null status is
                    // unclaimed, as in the bind check.
                    if ("1".equals(item.getStatus())) {
                        Toast.makeText(MyApplication.getContext(), "您已领取该礼包", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The login flag and the user ID are static fields of MyApplication, read when
                    // the click happens rather than at bind time.
                    if (MyApplication.isLogined) {
                        //去请求，弹验证码
                        new AsyncTask<Void, Void, GiftCode>() {

                            @Override
                            protected GiftCode doInBackground(Void... voids) {
                                // Runs off the main thread. The ID is turned into a string by
                                // concatenation, and the result, null included, goes to
                                // onPostExecute.
                                return GetDataImpl.getInstance(getContext()).getCodeUrl(item.getId() + "", MyApplication.id,ish5);
                            }

                            @Override
                            protected void onPostExecute(GiftCode response) {
                                super.onPostExecute(response);
                                // A null response, or one that comes after the screen is destroyed,
                                // is ignored with no feedback.
                                if (response == null || ((Activity) getContext()).isDestroyed()) return;
                                // Only a result code of 1 counts as success; every other value
                                // takes the failure branch.
                                if (response.getA() == 1) {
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
                                    // show() builds and displays the dialog; the returned handle
                                    // is kept so the close button can dismiss it.
                                    final AlertDialog customAlert = builder.show();
                                    // The bean is marked as claimed so that later clicks and binds
                                    // see it, and the button, while its holder still shows this
                                    // bean, is restyled without a rebind.
                                    item.setStatus("1");
                                    // The data index is the adapter position minus the header
                                    // count. With two headers, position 5 is index 3, and the bean
                                    // there must be this very object. If the holder was recycled,
                                    // or its position is NO_POSITION, getItemOrNull returns
                                    // another item or null and the button is not touched.
                                    if (getItemOrNull(helper.getAdapterPosition() - getHeaderLayoutCount()) == item) {
                                        helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));

                                        helper.setText(R.id.kf_hint_btn, "已领取")
                                                .setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray));
                                    }

                                    // Only this button copies the code, through Util.copyString,
                                    // and then dismisses; a cancel by back or outside touch closes
                                    // the dialog without copying.
                                    dialogView.findViewById(R.id.dialog_gift_close)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Util.copyString(getContext(), response.getC().getCode());
                                                    customAlert.dismiss();
                                                }
                                            });
                                } else {
                                    //失败提示错误信息
                                    String hint = response.getB();
                                    // A null or empty server hint is replaced by the default
                                    // failure text.
                                    if (hint == null || hint.equals("")) hint = "领取失败";
                                    Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    } else {
                        // Not logged in: no request is made, and the user only gets a toast.
                        Toast.makeText(getContext(), "需要登陆后才能领取礼包哦", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
