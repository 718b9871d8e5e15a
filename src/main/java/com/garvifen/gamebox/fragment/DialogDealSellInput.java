/*
 * A full-width, title-less dialog that collects one line of text and hands it to a listener the
 * caller supplies. Callers build it through showDialog or generateInstance with a Bundle keyed by
 * the TAG_ constants. onCreate copies those values into fields before onCreateView builds the
 * views from them, so the arguments must be attached before the fragment is created. The confirm
 * button checks the length against input_min, passes the text to the listener, hides the keyboard
 * and dismisses. The left image dismisses without calling back.
 */
package com.garvifen.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.garvifen.gamebox.R;

public class DialogDealSellInput extends DialogFragment {
    /**
     * Bundle keys read in onCreate. TAG_CONTENT prefills the field, and TAG_HINT and TAG_TITLE set
     * the hint and the title text.
     */
    public static final String TAG_CONTENT = "content";
    public static final String TAG_TITLE = "title";
    public static final String TAG_HINT = "hint";
    public static final String TAG_INPUT_MIN = "inputmin";
    public static final String TAG_INPUT_MAX = "inputmax";
    private String content;
    private String title;
    private String hint;
    /**
     * Both limits are 0 when their key is absent, because Bundle.getInt returns 0 for a missing
     * key. A minimum of 0 accepts empty input.
     */
    private int input_min;
    private int input_max;

    public interface OnInputCompleteListener {
        void onInputComplete(String text);
    }

    /**
     * Creates the fragment with the given arguments and shows it, tagged with the class name,
     * through the transaction. The instance is returned so the caller can attach a listener.
     */
    public static DialogDealSellInput showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogDealSellInput instance = generateInstance(bundle);
        instance.show(transaction, DialogDealSellInput.class.getName());
        return instance;
    }

    /**
     * Only attaches the arguments. setArguments has to run before the fragment is added, which is
     * why showDialog calls this before show.
     */
    public static DialogDealSellInput generateInstance(Bundle bundle) {
        DialogDealSellInput fragment = new DialogDealSellInput();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no Bundle was passed. Every field then keeps its default: null
        // strings and 0 limits.
        Bundle extras = getArguments();
        if (extras != null) {
            content = extras.getString(TAG_CONTENT);
            title = extras.getString(TAG_TITLE);
            hint = extras.getString(TAG_HINT);
            input_min = extras.getInt(TAG_INPUT_MIN);
            input_max = extras.getInt(TAG_INPUT_MAX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_dealsell_input,
                container, false);
        // Requesting no title before the view is returned leaves the dialog window showing only
        // the inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to the full display width and keeps its current height. This is
        // done in onStart because the dialog window and its attributes exist by then.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private ImageView imageLeft;
    private Button commitButton;
    private EditText inputView;
    private TextView dialogTitle;

    private void initViews(View v) {
        imageLeft = (ImageView) v.findViewById(R.id.image_left);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inputView = (EditText) v.findViewById(R.id.edit_title_input);
        // LengthFilter caps typed and pasted text at input_max characters. The prefilled content
        // set below passes through the same filter, so longer content is cut to that length.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                input_max)});
        dialogTitle = (TextView) v.findViewById(R.id.dialog_title);
        // Content, hint and title are each applied only when non-empty; otherwise the layout's own
        // value stays.
        if (!TextUtils.isEmpty(content)) {
            inputView.setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        commitButton = (Button) v.findViewById(R.id.button_commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is counted in chars. For example, with input_min 5 a four-character entry
                // shows a toast naming 5 and keeps the dialog open, while five or more characters
                // go on to the listener.
                if (inputView.getText().length() >= input_min) {
                    // The listener runs before the keyboard is hidden and the dialog is dismissed.
                    listener.onInputComplete(inputView.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // HIDE_NOT_ALWAYS hides the keyboard unless the user forced it open.
                        imm.hideSoftInputFromWindow(
                                inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    dismiss();
                } else {
                    Toast.makeText(getActivity(), "您输入的内容少于" + input_min + "个字", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Set by the caller through setListener and read only when confirm passes the length check.
     */
    private OnInputCompleteListener listener;

    public void setListener(OnInputCompleteListener listener) {
        this.listener = listener;
    }
}
