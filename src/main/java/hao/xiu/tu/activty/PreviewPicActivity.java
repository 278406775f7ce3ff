/*
 * Opens with a picture path in the path extra, reuses the editors' activity_fun layout, and lets
 * Glide load that file into its image view, with a back button that closes the screen.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;
import hao.xiu.tu.ad.AdActivity;

/**
 * Shows a saved picture.
 */
public class PreviewPicActivity extends AdActivity {

    public static void show(Context context, String path) {
        // The key must match the one that init reads.
        context.startActivity(new Intent(context, PreviewPicActivity.class).putExtra("path", path));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fun;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("预览");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("path")).into((ImageView) findViewById(R.id.image));
    }
}
