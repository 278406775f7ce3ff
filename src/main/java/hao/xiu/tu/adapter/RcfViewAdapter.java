/*
 * Keeps its own copy of the media list and shows each item as a square, centre-cropped thumbnail
 * loaded by Glide. Taps go to one listener. getData hands out the live list, so callers index it
 * by the same positions the grid shows.
 */
package hao.xiu.tu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hao.xiu.tu.entity.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is a thumbnail of the media file.
 */
public class RcfViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RcfViewAdapter adapter, ImageView view, int position);
    }

    private final List<MediaModel> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RcfViewAdapter(List<MediaModel> data) {
        // A null list starts the adapter empty.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void setNewInstance(List<MediaModel> list) {
        data.clear();
        data.addAll(list);
        // Every item is redrawn, as the whole list may differ.
        notifyDataSetChanged();
    }

    public List<MediaModel> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // A third of the screen width, matching a three-column grid.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(imageView).load(data.get(position).getPath()).into(imageView);
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it stays right if items shift after
                // binding; with no listener set, taps do nothing.
                onItemClickListener.onItemClick(this, imageView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
