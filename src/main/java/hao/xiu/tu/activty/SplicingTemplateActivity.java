/*
 * Each template button records the direction and launches the picker for two to nine pictures. The
 * registered callback decodes the picks, and join scales them to the first picture's width or
 * height and lines them up. Nothing is loaded at start, so the bitmap stays null, and saving only
 * shows a toast until a join is shown.
 */
package hao.xiu.tu.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.activity.result.ActivityResultLauncher;

import hao.xiu.tu.entity.MediaModel;
import hao.xiu.tu.entity.PickerMediaParameter;
import hao.xiu.tu.view.PickerMediaContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins pictures into one: the template puts them one below another at a common width, or side by
 * side at a common height. Choosing a template opens the picker for the pictures.
 */
public class SplicingTemplateActivity extends BasePicActivity {

    /**
     * Set by pick before launching, since the result callback itself does not say which template
     * was chosen.
     */
    private boolean vertical;
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;

    @Override
    protected void initEditor() {
        topbar.setTitle("图拼");
        // Registered during init, inside onCreate, as androidx requires before the screen starts.
        pickerMedia = registerForActivityResult(new PickerMediaContract(), result -> {
            if (result.isPicker()) {
                List<Bitmap> pictures = new ArrayList<>();
                for (MediaModel model : result.getResultData()) {
                    pictures.add(BitmapFactory.decodeFile(model.getPath()));
                }
                show(join(pictures, vertical));
            }
        });
        addTool("竖向拼接", v -> pick(true));
        addTool("横向拼接", v -> pick(false));
    }

    private void pick(boolean vertical) {
        this.vertical = vertical;
        pickerMedia.launch(new PickerMediaParameter().picture().min(2).max(9));
    }

    static Bitmap join(List<Bitmap> pictures, boolean vertical) {
        int side = vertical ? pictures.get(0).getWidth() : pictures.get(0).getHeight();
        int length = 0;
        for (Bitmap picture : pictures) {
            // Integer scaling keeps each picture's shape. Vertically, a 600×400 first picture and
            // a 300×300 second give side 600 and heights 400 and 600, so the result is 600×1000.
            length += vertical ? side * picture.getHeight() / picture.getWidth() : side * picture.getWidth() / picture.getHeight();
        }
        Bitmap result = vertical ? Bitmap.createBitmap(side, length, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(length, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White shows through wherever a picture has transparent pixels.
        canvas.drawColor(Color.WHITE);
        int at = 0;
        for (Bitmap picture : pictures) {
            int size = vertical ? side * picture.getHeight() / picture.getWidth() : side * picture.getWidth() / picture.getHeight();
            canvas.drawBitmap(picture, null, vertical ? new Rect(0, at, side, at + size) : new Rect(at, 0, at + size, side), null);
            at += size;
        }
        return result;
    }
}
