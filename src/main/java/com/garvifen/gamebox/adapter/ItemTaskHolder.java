/*
 * View holder that creates the data binding for its item view on construction, so adapters reach
 * the generated ItemTaskBinding through getDataBinding.
 */
package com.garvifen.gamebox.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garvifen.gamebox.databinding.ItemTaskBinding;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ItemTaskHolder extends BaseViewHolder {
    ItemTaskBinding binding;

    public ItemTaskHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public ItemTaskBinding getDataBinding() {
        return binding;
    }

    public void setBinding(ItemTaskBinding binding) {
        this.binding = binding;
    }
}
