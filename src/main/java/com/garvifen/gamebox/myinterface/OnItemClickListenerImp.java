/*
 * Abstract adapter giving every OnItemClickListener callback an empty body, so subclasses override
 * only what they need.
 */
package com.garvifen.gamebox.myinterface;

public abstract class OnItemClickListenerImp implements OnItemClickListener {
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemClick(String str) {

    }

    @Override
    public void onItemLongClick() {

    }
}
