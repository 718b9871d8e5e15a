/*
 * Combines a problem form, inflated into the header slot of the shared record-list layout, with a
 * paged list of the user's earlier problems. getData loads one page and hands it, with its page
 * numbers, to RecordAdapter.showPage. The first load asks for page 1, and load-more asks for one
 * past the adapter's current page. submit posts the form through the Retrofit API and, on success,
 * reloads from page 1 so the new problem appears.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.RecordAdapter;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.ComplaintResult;
import com.garvifen.gamebox.network.API;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问题反馈: sends a problem to the service (API's submit-problem call) and lists the user's
 * problems with their answers.
 */
public class ComplaintActivity extends BaseActivity {
    private RecordAdapter<ComplaintResult.CBean.ListsBean> adapter;
    private EditText etQuestion, etGamename, etDescription, etContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initTitle("问题反馈");
        // Attached to fl_head (true) before the findViewById calls below, which can only find the
        // form's fields once they are in the view tree.
        getLayoutInflater().inflate(R.layout.layout_complaint_form, (ViewGroup) findViewById(R.id.fl_head), true);
        etQuestion = findViewById(R.id.et_question);
        etGamename = findViewById(R.id.et_gamename);
        etDescription = findViewById(R.id.et_description);
        etContact = findViewById(R.id.et_contact);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter<>((holder, item) -> {
            // A non-empty answer switches the row to the reply and the answered state; otherwise
            // the row shows the problem's own description as pending.
            boolean answered = !TextUtils.isEmpty(item.getAnswer());
            holder.setText(R.id.tv_title, item.getQuestion()).setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_content, answered ? "回复：" + item.getAnswer() : item.getDescription())
                    .setText(R.id.tv_state, answered ? "已回复" : "待回复");
        });
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(adapter.getPage() + 1));
        getData(1);
    }

    private void getData(int page) {
        NetWork.getInstance().getMyComplaint(page, new OkHttpClientManager.ResultCallback<ComplaintResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(ComplaintResult response) {
                // A null response or body changes nothing, so the list keeps what it has.
                if (response != null && response.getC() != null) {
                    adapter.showPage(response.getC().getNow_page(), response.getC().getTotal_page(), response.getC().getLists());
                }
            }
        });
    }

    private void submit() {
        String question = etQuestion.getText().toString().trim();
        String description = etDescription.getText().toString().trim();
        // Only the title and description are required; game name and contact may be empty.
        if (question.isEmpty() || description.isEmpty()) {
            Util.toast(this, "请填写问题标题和描述");
            return;
        }
        API.Retrofit().SubitComPlaint(MyApplication.phoneType, description, etContact.getText().toString().trim(), question,
                etGamename.getText().toString().trim(), MyApplication.username, null).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body is treated as failure. A result counts as success only when a is
                // "1"; otherwise b holds the server's message.
                ABResult result = response.body() == null ? null
                        : OkHttpClientManager.getInstance().getGson().fromJson(response.body(), ABResult.class);
                // Toasts and text fields are touched through runOnUiThread so they run on the main
                // thread, whatever thread delivers the callback.
                runOnUiThread(() -> {
                    if (result != null && "1".equals(result.getA())) {
                        Util.toast(ComplaintActivity.this, "提交成功");
                        // Only the title and description are cleared; game name and contact stay
                        // filled for the next report.
                        etQuestion.setText("");
                        etDescription.setText("");
                        getData(1);
                    } else {
                        Util.toast(ComplaintActivity.this, result == null ? "提交失败" : result.getB());
                    }
                });
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                runOnUiThread(() -> Util.toast(ComplaintActivity.this, "提交失败"));
            }
        });
    }
}
