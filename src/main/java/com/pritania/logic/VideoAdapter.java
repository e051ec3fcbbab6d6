/*
 * Feeds a RecyclerView with Video items, each row holding an embedded JzvdStd player and a
 * play-count label. onBindViewHolder gives the player the item's video url and title, loads the
 * item's image into the player's thumbnail view and shows the count. It registers no click
 * listener.
 */
package com.pritania.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.pritania.R;
import com.pritania.model.Video;
import com.pritania.util.ImageUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context context;

    private List<Video> videoList;

    public VideoAdapter(Context context){
        this.context = context;
    }

    public void setItemList(List<Video> videoList){
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_item,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The index comes from RecyclerView and is only within range while getItemCount reflects
        // the current list.
        Video video = videoList.get(i);
        // Applied on each bind, so a recycled row's player switches to the new item's video and
        // title.
        viewHolder.myVideo.setUp(video.getVideourl(), video.getTitle());
        String imgurl = video.getImgurl();
        // The image goes into the player's own thumbImageView, so it appears inside the player as
        // its thumbnail.
        ImageUtils.loadImgByUrl(viewHolder.myVideo.thumbImageView, imgurl);
        // The play_count resource text followed directly by the count, e.g. a count of 5 gives
        // that label followed by 5.
        String playCount = context.getResources().getString(R.string.play_count)
                + video.getCount();
        viewHolder.tvVideoCount.setText(playCount);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setItemList is called.
        if (videoList == null)
            return 0;
        return videoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private JzvdStd myVideo;
        private TextView tvVideoCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            myVideo = (JzvdStd)itemView.findViewById(R.id.myVideo);
            tvVideoCount = (TextView)itemView.findViewById(R.id.tvVideoCount);
        }
    }
}
