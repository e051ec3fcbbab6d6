/*
 * Feeds a RecyclerView with Picture items shown as cards. onCreateViewHolder inflates one card
 * layout per row, and onBindViewHolder fills the title, image and a play-count line and makes the
 * whole card clickable. Taps go to the OnClickPictureListener set by the owning screen, and a list
 * that is still null shows no rows.
 */
package com.pritania.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.model.Picture;
import com.pritania.util.ImageUtils;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied, and null until setItemList is called.
     */
    private List<Picture> picList;

    private OnClickPictureListener onClickPictureListener;


    public PictureAdapter(Context context){
        this.context = context;
    }

    public void setItemList(List<Picture> picList){
        this.picList = picList;
    }

    public void setOnItemClickListener(OnClickPictureListener onClickPictureListener){
        this.onClickPictureListener = onClickPictureListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the returned row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_pic_item,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Picture picture = picList.get(position);
        viewHolder.tvPicSubject.setText(picture.getTitle());
        String imgurl = picture.getImgurl();
        ImageUtils.loadImgByUrl(viewHolder.ivPic, imgurl);
        // Joins the play_count string resource with the item's count, e.g. a count of 12 gives
        // that label text followed directly by 12, with no separator added here.
        String playCount = context.getResources().getString(R.string.play_count)
                + picture.getCount();
        viewHolder.tvPicBrief.setText(playCount);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is the card, so id is the card's id; position is fixed when this row
                // was bound and stays until the row is bound again.
                onClickPictureListener.onPictureItemClick(view.getId(), position);
            }
        };

        // The listener is set on the card itself, so a tap anywhere on the card counts as a click
        // on that item.
        viewHolder.layoutPicture.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setItemList is called.
        if (picList == null)
            return 0;
        return picList.size();
    }

    /**
     * Caches the card and its title, image and count views once per inflated row so recycled rows
     * are rebound without new lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPicSubject;
        private ImageView ivPic;
        private TextView tvPicBrief;
        private CardView layoutPicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutPicture = (CardView)itemView.findViewById(R.id.layoutPicture);
            tvPicSubject = (TextView)itemView.findViewById(R.id.tvPicSubject);
            ivPic = (ImageView)itemView.findViewById(R.id.ivPic);
            tvPicBrief = (TextView)itemView.findViewById(R.id.tvPicBrief);
        }
    }

    /**
     * The id tells which view was tapped and the position which item of the list it belongs to.
     */
    public interface OnClickPictureListener{
        public void onPictureItemClick(int id, int position);
    }

}
