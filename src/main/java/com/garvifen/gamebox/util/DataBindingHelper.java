/*
 * Static @BindingAdapter methods that data-binding layouts call by attribute name. They cover
 * image loading with optional rounding, benefit tags, selected state and VIP badges.
 */
package com.garvifen.gamebox.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.garvifen.gamebox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Binding adapters of the data-binding layouts.
 */
public class DataBindingHelper {

    /** Loads url into the view; radius rounds the corners (px), circle crops it round. */
    @BindingAdapter(value = {"imgUrl", "placeholder", "radius", "circle"}, requireAll = false)
    public static void setImg(ImageView view, String url, Drawable placeholder, int radius, boolean circle) {
        // The placeholder also stands in on error. With requireAll false, an unset placeholder is
        // null, radius is 0 and circle is false.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // circle wins over radius when both are set, so radius 8 with circle true still gives a
        // round crop.
        if (circle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    /** One benefit tag per word. */
    @BindingAdapter("benefit")
    public static void setBenefit(LinearLayout layout, List<String> words) {
        // Clearing first stops rebinding from stacking tags; a null list leaves the layout empty.
        layout.removeAllViews();
        if (words == null) return;
        for (int i = 0; i < words.size(); i++) {
            Util.addBenefitWord(layout.getContext(), i, words.get(i), layout);
        }
    }

    @BindingAdapter("selected")
    public static void setSelected(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    /** The VIP badge of levels 1 to 6; hidden for any other level (-1 no user, 0 no VIP). */
    @BindingAdapter("vipLevel")
    public static void setVipLevel(ImageView view, int level) {
        int[] badges = {R.mipmap.wan_vip_1, R.mipmap.wan_vip_2, R.mipmap.wan_vip_3,
                R.mipmap.wan_vip_4, R.mipmap.wan_vip_5, R.mipmap.wan_vip_6};
        // level is 1-based: level 3 shows badges[2], wan_vip_3, and 7 or more falls outside and
        // hides the view.
        if (level >= 1 && level <= badges.length) {
            view.setImageResource(badges[level - 1]);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
