/*
 * Builds a sale listing step by step. The user's games load first, picking a game loads its
 * sub-accounts, and the server, title, price, text and pictures are filled in on the same page.
 * sure checks the fields and opens the confirm dialog with the seller's earning. The code that
 * dialog returns goes to submit, which uploads and hands the reply to answer. When an id is
 * passed, the deal fills the form and dealSellModify replaces dealSell. gid and xiaohaoId hold the
 * current choice, and photoAdapter's list holds the pictures.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealSellGameAdapter;
import com.garvifen.gamebox.adapter.DealsellPhotoAdapter;
import com.garvifen.gamebox.adapter.DealsellXiaohaoAdapter;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.DealDetail;
import com.garvifen.gamebox.domain.DealsellGame;
import com.garvifen.gamebox.domain.DealsellPhotoBean;
import com.garvifen.gamebox.domain.DealsellXiaohao;
import com.garvifen.gamebox.fragment.DialogDealSellInput;
import com.garvifen.gamebox.fragment.DialogDealSellNotice;
import com.garvifen.gamebox.fragment.DialogDealSellSure;
import com.garvifen.gamebox.network.API;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我要卖号: puts one of the user's sub-accounts on sale (game, sub-account, server, title, price,
 * text, pictures), confirmed with the SMS code; with an id it modifies that deal instead.
 */
public class DealSellActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the deal id; its presence switches the page title, the loaded data and
     * the submit call to modify mode.
     */
    private static final String ID = "id";
    private static final int PICK_PHOTO = 300;
    /**
     * Caps the picture grid at six cells in all: once the sixth picture is added, the add cell is
     * dropped (see onActivityResult).
     */
    private static final int MAX_PHOTO = 6;
    private String dealId;
    private String gid;
    /**
     * Null until a sub-account is tapped or a loaded deal sets it; sure refuses to go on while it
     * is null.
     */
    private String xiaohaoId;
    private DealSellGameAdapter gameAdapter;
    private DealsellXiaohaoAdapter xiaohaoAdapter;
    private DealsellPhotoAdapter photoAdapter;
    private TextView textServer;
    private TextView textTitle;
    private EditText editPrice;
    private EditText editDescribe;
    /**
     * Kept so answer can dismiss the confirm dialog after a successful submit.
     */
    private DialogDealSellSure sureDialog;

    /** Opens the form over the seller's deal id, to change it and submit it again. */
    public static void startSelfModify(Context context, String id) {
        Intent intent = new Intent(context, DealSellActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_sell);
        APPUtil.settoolbar(getWindow(), this);
        dealId = getIntent().getStringExtra(ID);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle(dealId == null ? "我要卖号" : "修改商品");
        initViews();
        // The selling notice is shown on every opening, before the games arrive.
        DialogDealSellNotice.showDialog(getSupportFragmentManager());
        NetWork.getInstance().requestDealsellGame(MyApplication.id, new OkHttpClientManager.ResultCallback<DealsellGame>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "获取游戏失败");
            }

            @Override
            public void onResponse(DealsellGame response) {
                // Replaces the game row with the server's list; nothing is preselected unless
                // requestDeal picks a game.
                gameAdapter.setNewInstance(response.getC());
            }
        });
        // Modify mode: the deal is also loaded so its game, sub-account, fields and pictures fill
        // the form.
        if (dealId != null) requestDeal();
    }

    private void initViews() {
        RecyclerView rvGame = findViewById(R.id.rv_game);
        rvGame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data (null); the games arrive through onCreate's request.
        gameAdapter = new DealSellGameAdapter(R.layout.item_dealsell_game, null);
        rvGame.setAdapter(gameAdapter);
        // A game tap passes no check, so any earlier sub-account choice is dropped.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> selectGame(gameAdapter.getItem(position).getId(), null));

        RecyclerView rvXiaohao = findViewById(R.id.rv_xiaohao);
        rvXiaohao.setLayoutManager(new LinearLayoutManager(this));
        xiaohaoAdapter = new DealsellXiaohaoAdapter(R.layout.item_dealsell_xiaohao, null);
        rvXiaohao.setAdapter(xiaohaoAdapter);
        xiaohaoAdapter.setOnItemClickListener((adapter, view, position) -> {
            xiaohaoId = xiaohaoAdapter.getItem(position).getXiaohao_id();
            // The tapped sub-account is stored for submission and marked in the adapter, then the
            // list is redrawn to move the mark.
            xiaohaoAdapter.setCheckXiaohao(xiaohaoId);
            xiaohaoAdapter.notifyDataSetChanged();
        });

        RecyclerView rvPhoto = findViewById(R.id.rv_photo);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        List<DealsellPhotoBean> photos = new ArrayList<>();
        // The list starts with only the add cell (flag 1). Pictures (flag 0) are inserted before
        // it, so it stays last while there is room.
        photos.add(new DealsellPhotoBean(1, null));
        photoAdapter = new DealsellPhotoAdapter(R.layout.item_dealsell_photo, photos);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add cell opens the picker; a tap on a picture does nothing.
            if (photoAdapter.getItem(position).getFlag() == 1) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }
        });
        photoAdapter.addChildClickViewIds(R.id.image_delete);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // After a deletion the add cell is appended again unless it is already last, so freed
            // space can be used. With six pictures and no add cell, deleting one leaves five
            // pictures and brings the add cell back.
            photoAdapter.removeAt(position);
            DealsellPhotoBean last = photoAdapter.getData().isEmpty() ? null : photoAdapter.getData().get(photoAdapter.getData().size() - 1);
            if (last == null || last.getFlag() != 1) photoAdapter.addData(new DealsellPhotoBean(1, null));
        });

        textServer = findViewById(R.id.text_server);
        textTitle = findViewById(R.id.text_title);
        editPrice = findViewById(R.id.edit_price);
        editDescribe = findViewById(R.id.edit_describe);
        textServer.setOnClickListener(this);
        textTitle.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    /** Lists the game's sub-accounts to choose from; check keeps one chosen. */
    private void selectGame(String gameId, String check) {
        // Choosing a game resets the sub-account to check, which is null from a tap and the deal's
        // own sub-account from requestDeal.
        gid = gameId;
        xiaohaoId = check;
        // An empty string clears the mark when no sub-account is chosen.
        xiaohaoAdapter.setCheckXiaohao(check == null ? "" : check);
        NetWork.getInstance().requestDealsellXiaohao(MyApplication.id, gameId, dealId, new OkHttpClientManager.ResultCallback<DealsellXiaohao>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "获取小号失败");
            }

            @Override
            public void onResponse(DealsellXiaohao response) {
                xiaohaoAdapter.setNewInstance(response.getC());
            }
        });
    }

    /** Fills the form with the deal being modified; its pictures stay unless deleted. */
    private void requestDeal() {
        NetWork.getInstance().requestDealDetail(MyApplication.id, dealId, new OkHttpClientManager.ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "获取商品失败");
            }

            @Override
            public void onResponse(DealDetail response) {
                if (response.getC() == null) {
                    Util.toast(context, "获取商品失败");
                    return;
                }
                DealDetail.CBean.TransactionInfoBean deal = response.getC().getTransaction_info();
                // Selecting the deal's game with its sub-account preselects both, as a tap would.
                selectGame(deal.getGid(), deal.getXiaohao_id());
                textServer.setText(deal.getServer());
                textTitle.setText(deal.getTitle());
                editPrice.setText(deal.getPrices());
                editDescribe.setText(deal.getDescribe());
                // Each kept picture goes in just before the add cell, which stays last; submit
                // sends any path starting with http as a plain value, not as a file.
                for (String url : deal.getPic()) photoAdapter.addData(photoAdapter.getData().size() - 1, new DealsellPhotoBean(0, url));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick and a pick without a content URI are ignored.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // The picked content is copied into a cache file because submit builds its upload from a
        // file path, which a content URI is not. The time in the name keeps copies apart.
        File file = new File(getCacheDir(), "deal_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream;
            // try-with-resources closes both streams.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            Util.toast(context, "读取图片失败");
            return;
        }
        // The add cell is the last item, so the new picture takes its index and pushes it one
        // place down.
        int addCell = photoAdapter.getData().size() - 1;
        photoAdapter.addData(addCell, new DealsellPhotoBean(0, file.getPath()));
        // Worked case: five pictures plus the add cell make six items. A sixth picture makes
        // seven, which is above MAX_PHOTO, so the trailing add cell is removed and no more can be
        // picked.
        if (photoAdapter.getData().size() > MAX_PHOTO) photoAdapter.removeAt(photoAdapter.getData().size() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_server:
                // The dialog is given these length bounds: server text must be 1 to 15 characters
                // and the title 4 to 30.
                input("区服", "请输入小号所在区服", textServer, 1, 15);
                break;
            case R.id.text_title:
                input("标题", "请输入商品标题", textTitle, 4, 30);
                break;
            case R.id.btn_submit:
                sure();
                break;
        }
    }

    private void input(String title, String hint, TextView target, int min, int max) {
        Bundle bundle = new Bundle();
        bundle.putString(DialogDealSellInput.TAG_CONTENT, target.getText().toString());
        bundle.putString(DialogDealSellInput.TAG_TITLE, title);
        bundle.putString(DialogDealSellInput.TAG_HINT, hint);
        bundle.putInt(DialogDealSellInput.TAG_INPUT_MIN, min);
        bundle.putInt(DialogDealSellInput.TAG_INPUT_MAX, max);
        // The dialog opens with the field's current text and writes its result straight back into
        // that field.
        DialogDealSellInput.showDialog(getSupportFragmentManager().beginTransaction(), bundle).setListener(target::setText);
    }

    /** The platform keeps 5% of the price; the seller gets the rest in platform coins. */
    private int earning() {
        // Truncated to whole coins: a price of 10 gives 9.5, so 9, and a price of 1 gives 0.95, so
        // 0, which sure rejects.
        return (int) (Double.parseDouble(editPrice.getText().toString()) * 0.95);
    }

    private void sure() {
        // The checks run in order and only the first failure is shown. The price must be digits
        // with at most two decimals; this is tested before earning, so parseDouble never sees bad
        // text. It must also leave an earning above zero. The add cell counts as an item, so fewer
        // than two items means no picture, and a full grid of six pictures has no add cell and
        // still passes.
        String message = null;
        if (xiaohaoId == null) message = "请选择要出售的小号";
        else if (TextUtils.isEmpty(textServer.getText())) message = "请填写区服";
        else if (TextUtils.isEmpty(textTitle.getText())) message = "请填写标题";
        else if (!editPrice.getText().toString().matches("\\d+(\\.\\d{1,2})?") || earning() <= 0) message = "请填写正确的价格";
        else if (photoAdapter.getData().size() < 2) message = "请至少上传一张截图";
        if (message != null) {
            Util.toast(context, message);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(DialogDealSellSure.TAG_EARNING, earning());
        sureDialog = DialogDealSellSure.showDialog(getSupportFragmentManager().beginTransaction(), bundle);
        // The dialog's listener hands the entered code to submit.
        sureDialog.setListener(this::submit);
    }

    /** Uploads the deal: new pictures as files, kept ones by their address. */
    private void submit(String code) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (DealsellPhotoBean photo : photoAdapter.getData()) {
            // The add cell is skipped. Parts are named pic0, pic1 and so on by the count already
            // added, so the numbering has no gaps.
            if (photo.getFlag() == 1) continue;
            String name = "pic" + parts.size();
            File file = new File(photo.getPath());
            // A path starting with http is a picture kept from the deal and goes as a plain form
            // value; any other path is a cached copy, uploaded as a JPEG file part.
            parts.add(photo.getPath().startsWith("http") ? MultipartBody.Part.createFormData(name, photo.getPath())
                    : MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)));
        }
        MultipartBody.Part[] front = parts.toArray(new MultipartBody.Part[0]);
        String price = editPrice.getText().toString();
        // The earning sent is the same truncated figure the confirm dialog showed.
        String gathering = String.valueOf(earning());
        String title = textTitle.getText().toString();
        String describe = editDescribe.getText().toString();
        String server = textServer.getText().toString();
        // Both calls take the same fields, and the modify call adds the deal id.
        Call<String> call = dealId == null
                ? API.Retrofit().dealSell(gid, xiaohaoId, MyApplication.id, "安卓", price, gathering, title, describe, "", server, "0", code, front)
                : API.Retrofit().dealSellModify(gid, xiaohaoId, MyApplication.id, "安卓", price, gathering, title, describe, "", server, "0", code, dealId, front);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The reply is handled on the main thread, since answer shows toasts and starts an
                // activity.
                runOnUiThread(() -> answer(response.body()));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                runOnUiThread(() -> Util.toast(context, "提交失败，请稍后再试"));
            }
        });
    }

    private void answer(String body) {
        ABCResult result = body == null ? null : OkHttpClientManager.getInstance().getGson().fromJson(body, ABCResult.class);
        // Success needs a parsed result with a of "1". Otherwise b is shown, or a generic message
        // for an empty body, and the confirm dialog stays open.
        if (result == null || !"1".equals(result.getA())) {
            Util.toast(context, result == null ? "提交失败，请稍后再试" : result.getB());
            return;
        }
        Util.toast(context, "提交成功，请等待审核");
        sureDialog.dismiss();
        // CLEAR_TOP reuses a DealRecordActivity already in the back stack and closes what lies
        // above it; this form then finishes.
        startActivity(new Intent(context, DealRecordActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
