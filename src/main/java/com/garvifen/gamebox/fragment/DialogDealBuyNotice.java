/*
 * Shows the buyer's notice as an untitled dialog that cannot be cancelled, whose confirm button
 * can be used only while the checkbox is ticked.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvifen.gamebox.R;

/**
 * The buyer's notice before paying for a deal: closed only by ticking "I have read" and
 * confirming.
 */
public class DialogDealBuyNotice extends DialogFragment {

    public static void showDialog(FragmentManager fm) {
        new DialogDealBuyNotice().show(fm, DialogDealBuyNotice.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_deal_buy_notice, container, false);
        // The title bar is removed here, before the dialog's window gets its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside the dialog do not close it, so the confirm button is the
        // only way out.
        setCancelable(false);
        CheckBox checkBox = v.findViewById(R.id.rb_select);
        Button button = v.findViewById(R.id.verity_button);
        // Unticking the checkbox disables the button again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> button.setEnabled(isChecked));
        button.setOnClickListener(view -> dismiss());
        return v;
    }
}
