/*
 * A full-width notice dialog that closes only after the user ticks a check box. The check box
 * listener records the state in mIsChecked and recolours the button, and the button's click
 * handler reads that flag and dismisses only when it is true. Because setCancelable(false) is set,
 * back presses and outside touches do not close it.
 */
package com.garvifen.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvifen.gamebox.R;

public class DialogDealSellNotice extends DialogFragment {
    private Button button;
    private CheckBox checkBox;
    /**
     * Written by the check box listener and read by the button handler. It starts false, so the
     * button does nothing until the box is ticked.
     */
    private boolean mIsChecked = false;

    /**
     * Shows a fresh instance with no arguments, tagged with the class name.
     */
    public static void showDialog(FragmentManager fm) {
        getInstance().show(fm, DialogDealSellNotice.class.getName());
    }

    public static DialogDealSellNotice getInstance() {
        return new DialogDealSellNotice();
    }

    /**
     * Arguments go through setBundle, which returns the same instance so the call chains.
     */
    public static DialogDealSellNotice getInstance(Bundle args) {
        return getInstance().setBundle(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_dealsell_notice,
                container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(v);
        // Blocks back-press and outside-touch dismissal, leaving the ticked button as the only way
        // out.
        setCancelable(false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View v) {
        checkBox = (CheckBox) v.findViewById(R.id.rb_select);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
                // The tint is only a visual cue: colorPrimary when ticked and a gray when not. The
                // click handler checks mIsChecked itself.
                if (mIsChecked)
                    button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                else
                    button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
            }
        });
        button = (Button) v.findViewById(R.id.verity_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsChecked)
                    dismiss();
            }
        });
    }

    /**
     * Returns this so the call can follow getInstance in one expression.
     */
    public DialogDealSellNotice setBundle(Bundle bundle) {
        setArguments(bundle);
        return this;
    }
}
