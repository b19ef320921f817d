/*
 * Pager adapter that turns each TableOthersApps row into a page showing its icon and name, and
 * opens the row's URL when the icon is tapped. The list passed in sets the page count. Each page's
 * inflated view is added to the container and returned as the page key, which isViewFromObject and
 * destroyItem then rely on.
 */
package com.alralix.tvislam.mainscreen.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alralix.tvislam.R;
import com.alralix.tvislam.component.image.ImageLoader;
import com.alralix.tvislam.component.database.TableOthersApps;

import java.util.List;

public class OthersAppsAdapter extends PagerAdapter {

    private Context context;
    private List<TableOthersApps> apps;
    private LayoutInflater inflater;

    OthersAppsAdapter(Context context, List<TableOthersApps> apps) {
        this.context = context;
        this.apps = apps;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so comparing the view with
        // the key is the whole test.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int pageIndex) {
        final View view = inflater.inflate(R.layout.item_about, container, false);
        final ImageView iconView = (ImageView) view.findViewById(R.id.about_item_img_view);
        final TextView messageView = (TextView) view.findViewById(R.id.about_item_txt_message);

        // A null row still yields a page, only without name, icon or click handler.
        final TableOthersApps app = apps.get(pageIndex);
        if (app != null) {
            String name = app.getNameApps();
            String icon = app.getIconApps();
            final String url = app.getUrlApps();

            messageView.setText(name);

            //Set Picture
            ImageLoader imageLoader = new ImageLoader(true);
            // The fade-in starts on the icon view before the image request is made.
            iconView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            imageLoader.load(icon, iconView);

            //Click Section
            iconView.setOnClickListener(v -> openUrl(url, v));
        }

        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void openUrl(String url, View view) {
        // ACTION_VIEW lets the system pick a handler for the parsed URL; with no matching handler
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
