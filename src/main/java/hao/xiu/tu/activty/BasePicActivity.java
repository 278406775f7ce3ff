/*
 * Shared frame for the picture editors. init finds the top bar, picture and tool row in
 * activity_fun, sets up the bar and then calls the subclass's initEditor, so editors may use those
 * views from there. Editors load with loadBitmap, add buttons with addTool and pass each new
 * result to show, which keeps the bitmap field and the screen in step for doSave.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jarlen.photoedit.utils.FileUtils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.App;
import hao.xiu.tu.R;

/**
 * Base for the picture editors: the picture above, the editor's tools below. 处理并保存 saves the
 * picture as shown as a new PNG in App.getImgPath().
 */
public abstract class BasePicActivity extends BaseFunActivity {

    /**
     * These three are found in init and stay null until then.
     */
    QMUITopBarLayout topbar;
    ImageView image;
    LinearLayout tools;
    /** The picture as edited so far. */
    protected Bitmap bitmap;

    /** Starts an editor on one picture, with its title. */
    static void start(Context context, Class<? extends BasePicActivity> editor, String title, String path) {
        // The title and path travel as the TITLE and IMAGE_PATH extras, which the opened editor
        // reads back.
        context.startActivity(new Intent(context, editor).putExtra(TITLE, title).putExtra(IMAGE_PATH, path));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fun;
    }

    @Override
    protected void init() {
        topbar = findViewById(R.id.topbar);
        image = findViewById(R.id.image);
        tools = findViewById(R.id.tools);
        initTopBar(topbar);
        initEditor();
    }

    protected abstract void initEditor();

    /** Reads the picture named by the IMAGE_PATH extra; false when the screen is closing instead. */
    protected boolean loadBitmap() {
        if (!loadImagePath()) {
            return false;
        }
        // decodeFile gives null for a file it can't decode; the editor then holds no picture, and
        // doSave only shows its toast.
        show(BitmapFactory.decodeFile(imagePath));
        return true;
    }

    protected void show(Bitmap bitmap) {
        this.bitmap = bitmap;
        image.setImageBitmap(bitmap);
    }

    protected void addTool(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 makes every tool button take an equal share of the row.
        tools.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    protected static Bitmap applyColorMatrix(Bitmap source, ColorMatrix colorMatrix) {
        // Draws into a fresh ARGB_8888 bitmap of the same size, so the source is never changed and
        // editors can keep reapplying filters to their original.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    protected void doSave() {
        if (bitmap == null) {
            Toast.makeText(mContext, "请先选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The current time in milliseconds names the file, so each save makes a new file rather
        // than overwriting an earlier one.
        String savePath = App.getContext().getImgPath() + "/" + System.currentTimeMillis() + ".png";
        showProgressDialog();
        if (FileUtils.writeImage(bitmap, savePath, 100)) {
            onEditorListenerShowImg(savePath).onSuccess();
        } else {
            onEditorListenerShowImg(savePath).onFailure();
        }
    }
}
