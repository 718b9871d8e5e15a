/*
 * Adapts the layout_banner data binding to the convenientbanner library's Holder. The public
 * constructor inflates the binding against the banner's parent, and the private one passes the
 * root view to Holder. updateUI binds one slide bean to that binding.
 */
package com.garvifen.gamebox.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garvifen.gamebox.databinding.LayoutBannerBinding;
import com.garvifen.gamebox.domain.MainDataResult;

/**
 * One page of the home banner: the slide's picture with its game's icon, name and type
 * (layout_banner).
 */
public class NetworkImageHolderView extends Holder<MainDataResult.SlideBean> {
    private final LayoutBannerBinding binding;

    public NetworkImageHolderView(ViewGroup parent) {
        // Inflates with the parent's context but does not attach to it; `parent` is used for
        // layout parameters, and the view is added by the banner.
        this(LayoutBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private NetworkImageHolderView(LayoutBannerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void updateUI(MainDataResult.SlideBean data) {
        binding.setData(data);
        // Applies the new slide's values at once rather than on the next frame, so a reused page
        // does not show the previous slide's data.
        binding.executePendingBindings();
    }
}
