/*
 * RecyclerView adapter for TableDataMaster rows: each row shows an icon, name and slogan, with a
 * share button and a tap action. bindItem copies the row's fields into final locals that the click
 * lambdas capture, so a tap acts on the values present at bind time. A tap either hands the row's
 * web URL to the system or stores the row through StreamingViewDao and opens StreamingView, and
 * that second path casts the context to Activity, so the context given to the constructor must be
 * one.
 */
package com.alralix.tvislam.mainscreen.listview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alralix.tahubuleud.helper.RateLauncher;
import com.alralix.tahubuleud.helper.StringUtils;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.image.ImageLoader;
import com.alralix.tvislam.component.database.TableDataMaster;
import com.alralix.tvislam.component.database.TableStreamingView;
import com.alralix.tvislam.component.database.dao.StreamingViewDao;
import com.alralix.tvislam.mainscreen.streamingview.StreamingView;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {

    private Context context;
    private List<TableDataMaster> items;
    private ImageLoader imageLoader;
    /**
     * Used only by shareApp; one instance serves every row.
     */
    private RateLauncher shareHelper;

    ListAdapter(Context context, List<TableDataMaster> items) {
        this.context = context;
        this.items = items;
        // Created once and reused for every bound row.
        imageLoader = new ImageLoader(false);
        shareHelper = new RateLauncher();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        TableDataMaster item = items.get(position);
        // A null entry is skipped, so the holder keeps whatever it last displayed.
        if (item != null) {
            bindItem(holder, item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the five widgets of R.layout.item_listview once per holder, so binding does no view
     * lookups.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private ImageView iconView;
        private TextView nameText;
        private TextView sloganText;
        private ImageView shareButton;

        ListViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.listview_item_lyt_mainview);
            iconView = (ImageView) itemView.findViewById(R.id.listview_item_img_icon);
            nameText = (TextView) itemView.findViewById(R.id.listview_item_txt_name);
            sloganText = (TextView) itemView.findViewById(R.id.listview_item_txt_slogan);
            shareButton = (ImageView) itemView.findViewById(R.id.listview_item_btn_share);
        }

    }

    /**
     * Reads all nine fields up front; both listeners are replaced on every bind, so a recycled
     * holder acts on its new row and not its old one.
     */
    private void bindItem(ListViewHolder holder, TableDataMaster item) {
        final String code = item.getTvCode();
        final String name = item.getTvName();
        final String url = item.getTvUrl();
        final String location = item.getTvLocation();
        final String slogan = item.getTvSlogan();
        final String status = item.getTvStatus();
        final String icon = item.getTvIcon();
        final String webview = item.getWebview();
        final String webviewUrl = item.getWebviewUrl();

        //Set Image
        imageLoader.load(icon, holder.iconView);

        //Set Message
        holder.nameText.setText(name);
        holder.sloganText.setText(slogan);

        //Click Section
        holder.shareButton.setOnClickListener(v -> shareApp(name, v));
        // Every captured value is forwarded so openStreaming can either open the web URL or store
        // the values for StreamingView.
        holder.itemLayout.setOnClickListener(v -> openStreaming(webview, webviewUrl, code,
                name, url, location, slogan, status, icon, v));
    }

    private void shareApp(String tvName, View view) {
        shareHelper.shareAppWithMessage(context, context.getString(R.string.app_name), "Watch TV freely", tvName);
    }

    private void openStreaming(String webview, String webviewUrl, String code,
            String name, String url, String location,
            String slogan, String status, String icon, View view) {
        // The webview string goes through StringUtils.toBoolean; a true result opens webviewUrl
        // with ACTION_VIEW and skips the database entirely.
        if (StringUtils.toBoolean(webview)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webviewUrl)));
        } else {
            StreamingViewDao dao = new StreamingViewDao(context);
            // Cleared first so the save below writes the tapped row into an emptied table.
            dao.deleteAll(context);

            TableStreamingView item = new TableStreamingView();
            // The new TableStreamingView carries no values of its own; save receives them as
            // separate arguments.
            dao.save(item, code, name, url, location, slogan, status, icon);

            // Starts StreamingView, then applies the slide animation; that call casts context to
            // Activity and throws ClassCastException for any other context.
            Intent streaming = new Intent(context, StreamingView.class);
            context.startActivity(streaming);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
