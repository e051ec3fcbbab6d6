/*
 * Feeds a RecyclerView with Download2 items. The owning screen supplies the list and a click
 * listener through setters, onCreateViewHolder inflates one row layout, and onBindViewHolder fills
 * the row's name and image and wires its download button. A tap on that button is reported back
 * through OnClickDownloadListener with the button's id and the row position.
 */
package com.pritania.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.model.Download2;
import com.pritania.util.ImageUtils;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied, so changes the caller makes to the same list appear on the
     * next count or bind; it stays null until setItemList is called.
     */
    private List<Download2> downloadList;

    /**
     * Receives button taps from every bound row; set through setOnItemClickListener before any row
     * is tapped.
     */
    private OnClickDownloadListener onClickDownloadListener;

    public DownloadAdapter(Context context){
        this.context = context;
    }

    public void setItemList(List<Download2> downloadList){
        this.downloadList = downloadList;
    }

    public void setOnItemClickListener(OnClickDownloadListener onClickDownloadListener){
        this.onClickDownloadListener = onClickDownloadListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_download_item,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Download2 download = downloadList.get(position);
        viewHolder.tvDownloadSubject.setText(download.getName());
        String imgurl = download.getImgurl();
        ImageUtils.loadImgByUrl(viewHolder.ivDownload, imgurl);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view here is the download button, so id is that button's id; position is the
                // index captured at bind time, e.g. a row bound as item 3 reports 3 on every tap
                // until it is rebound.
                onClickDownloadListener.onDownloadItemClick(view.getId(), position);
            }
        };

        viewHolder.btnDownload.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row before
        // setItemList has been called.
        if (downloadList == null)
            return 0;
        return downloadList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row reuses
     * them without calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDownloadSubject;
        private ImageView ivDownload;
        private Button btnDownload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDownloadSubject = (TextView)itemView.findViewById(R.id.tvDownloadSubject);
            ivDownload = (ImageView)itemView.findViewById(R.id.ivDownload);
            btnDownload = (Button)itemView.findViewById(R.id.btnDownload);
        }
    }

    /**
     * The id tells which view in the row was tapped and the position which item of the list it
     * belongs to.
     */
    public interface OnClickDownloadListener{
        public void onDownloadItemClick(int id, int position);
    }
}
