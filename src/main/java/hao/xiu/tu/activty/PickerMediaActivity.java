/*
 * Reads the request from the PICKER_MEDIA extra and loads matching files into a three-column grid
 * once a background query returns. Picks are kept in chosen, which the dimming, the title count
 * and the result all read. Each accepted tap changes chosen, then redraws that item and the count.
 */
package hao.xiu.tu.activty;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;
import hao.xiu.tu.adapter.RcfViewAdapter;
import hao.xiu.tu.base.BaseActivity;
import hao.xiu.tu.entity.MediaModel;
import hao.xiu.tu.entity.PickerMediaParameter;
import hao.xiu.tu.util.MediaUtils;

import java.util.ArrayList;

/**
 * Lists the device's media of the parameter's type. A tap chooses or drops an item; 确定 returns
 * the chosen items, with the parameter, once there are at least min of them, and no more than max
 * can be chosen.
 */
public class PickerMediaActivity extends BaseActivity {

    /**
     * Holds the very MediaModel objects from the adapter's list; MediaModel has no equals, so
     * contains and remove match by identity.
     */
    private final ArrayList<MediaModel> chosen = new ArrayList<>();
    private PickerMediaParameter parameter;
    private QMUITopBarLayout topbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picker;
    }

    @Override
    protected void init() {
        parameter = getIntent().getParcelableExtra(PickerMediaParameter.PICKER_MEDIA);
        topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("确定", R.id.top_bar_right_text).setOnClickListener(v -> confirm());
        // Runs before the grid exists, so the title reads 已选 0/max at once.
        showCount();

        RcfViewAdapter adapter = new RcfViewAdapter(null) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Chosen items are drawn at 40% opacity.
                holder.itemView.setAlpha(chosen.contains(getData().get(position)) ? 0.4f : 1f);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            MediaModel model = a.getData().get(position);
            // Tapping a chosen item always drops it, even at the limit. A new pick is refused once
            // chosen holds max items; for example, the tenth is refused when max is 9.
            if (chosen.contains(model)) {
                chosen.remove(model);
            } else if (chosen.size() >= parameter.getMax()) {
                Toast.makeText(mContext, "最多选择" + parameter.getMax() + "个", Toast.LENGTH_SHORT).show();
                // Returns before notifying, since nothing changed.
                return;
            } else {
                chosen.add(model);
            }
            a.notifyItemChanged(position);
            showCount();
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);

        // Video and audio types each get their own store; any other type falls back to images.
        Uri uri = parameter.getType() == PickerMediaParameter.TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : parameter.getType() == PickerMediaParameter.TYPE_AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        MediaUtils.loadMedia(this, uri, adapter::setNewInstance);
    }

    private void showCount() {
        topbar.setTitle("已选 " + chosen.size() + "/" + parameter.getMax());
    }

    private void confirm() {
        // For example, with min 2 and one pick, this shows a toast and the screen stays open.
        if (chosen.size() < parameter.getMin()) {
            Toast.makeText(mContext, "至少选择" + parameter.getMin() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is returned along with the picks.
        setResult(PickerMediaParameter.RESULT_OK, new Intent().putExtra(PickerMediaParameter.PICKER_MEDIA, parameter)
                .putParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA_DATA, chosen));
        finish();
    }
}
