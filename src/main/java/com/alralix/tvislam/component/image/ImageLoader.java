package com.alralix.tvislam.component.image;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images from URLs into views through Picasso.
 */
public class ImageLoader {

    private final boolean noFade;

    /**
     * noFade skips Picasso's own fade-in, for callers that animate the view themselves.
     */
    public ImageLoader(boolean noFade) {
        this.noFade = noFade;
    }

    public void load(String url, ImageView view) {
        RequestCreator request = Picasso.with(view.getContext()).load(url);
        if (noFade) {
            request.noFade();
        }
        request.into(view);
    }
}
