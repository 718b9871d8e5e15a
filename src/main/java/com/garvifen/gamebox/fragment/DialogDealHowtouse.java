/*
 * Shows the how-to-use help as an untitled dialog that its button closes.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvifen.gamebox.R;

/**
 * How to play a bought sub-account: log in to the game with the box account.
 */
public class DialogDealHowtouse extends DialogFragment {

    public static void showDialog(FragmentManager fm) {
        // The class name is used as the fragment tag.
        new DialogDealHowtouse().show(fm, DialogDealHowtouse.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_deal_howtouse, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The button is the only control here, and tapping it just dismisses the dialog.
        v.findViewById(R.id.btn_know).setOnClickListener(view -> dismiss());
        return v;
    }
}
