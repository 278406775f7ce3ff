package cn.jarlen.photoedit.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for jarlen photoedit's CropImageView (not served): the picture fitted into the view with
 * a crop frame over it. Dragging near a corner moves that corner, dragging inside moves the frame;
 * getCroppedImage returns the framed part of the picture.
 */
public class CropImageView extends View {

    private static final float MIN_SIZE = 0.1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /** The frame in fractions of the picture's width and height. */
    private final RectF frame = new RectF(0.1f, 0.1f, 0.9f, 0.9f);
    private Bitmap bitmap;
    private Bitmap cornerBitmap;
    private int guidelines;
    private boolean fixedAspectRatio;
    private int corner = -1;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCropOverlayCornerBitmap(Bitmap cornerBitmap) {
        this.cornerBitmap = cornerBitmap;
    }

    /** 0: no guidelines, otherwise the rule of thirds is drawn inside the frame. */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
    }

    /** When fixed, the frame is kept square in the picture's pixels. */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public Bitmap getCroppedImage() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int left = Math.round(frame.left * w), top = Math.round(frame.top * h);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.max(1, Math.round(frame.right * w) - left), Math.max(1, Math.round(frame.bottom * h) - top));
    }

    /** Maps the picture's pixels to the view, fitted and centred. */
    private RectF imageRect() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.setRectToRect(image, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.mapRect(image);
        return image;
    }

    private RectF frameRect(RectF image) {
        return new RectF(image.left + frame.left * image.width(), image.top + frame.top * image.height(),
                image.left + frame.right * image.width(), image.top + frame.bottom * image.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF image = imageRect();
        RectF f = frameRect(image);
        canvas.drawBitmap(bitmap, matrix, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, f.top, paint);
        canvas.drawRect(image.left, f.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, image.right, f.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(f, paint);
        // In this stub any nonzero value draws the guidelines at all times. The edmodo-based
        // cropper draws them for 1 only while the frame is touched, and for 2 always.
        if (guidelines != 0) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(f.left + f.width() * i / 3, f.top, f.left + f.width() * i / 3, f.bottom, paint);
                canvas.drawLine(f.left, f.top + f.height() * i / 3, f.right, f.top + f.height() * i / 3, paint);
            }
        }
        if (cornerBitmap != null) {
            float cw = cornerBitmap.getWidth() / 2f, ch = cornerBitmap.getHeight() / 2f;
            canvas.drawBitmap(cornerBitmap, f.left - cw, f.top - ch, null);
            canvas.drawBitmap(cornerBitmap, f.right - cw, f.top - ch, null);
            canvas.drawBitmap(cornerBitmap, f.left - cw, f.bottom - ch, null);
            canvas.drawBitmap(cornerBitmap, f.right - cw, f.bottom - ch, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        RectF image = imageRect();
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RectF f = frameRect(image);
            float[][] corners = {{f.left, f.top}, {f.right, f.top}, {f.left, f.bottom}, {f.right, f.bottom}};
            float reach = getResources().getDisplayMetrics().density * 24;
            corner = 4;
            for (int i = 0; i < 4; i++) {
                if (Math.hypot(corners[i][0] - x, corners[i][1] - y) < reach) {
                    corner = i;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = (x - lastX) / image.width(), dy = (y - lastY) / image.height();
            if (corner == 4) {
                dx = Math.max(-frame.left, Math.min(1 - frame.right, dx));
                dy = Math.max(-frame.top, Math.min(1 - frame.bottom, dy));
                frame.offset(dx, dy);
            } else {
                moveCorner(dx, dy);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void moveCorner(float dx, float dy) {
        if (corner % 2 == 0) {
            frame.left = Math.max(0, Math.min(frame.right - MIN_SIZE, frame.left + dx));
        } else {
            frame.right = Math.min(1, Math.max(frame.left + MIN_SIZE, frame.right + dx));
        }
        if (corner < 2) {
            frame.top = Math.max(0, Math.min(frame.bottom - MIN_SIZE, frame.top + dy));
        } else {
            frame.bottom = Math.min(1, Math.max(frame.top + MIN_SIZE, frame.bottom + dy));
        }
        if (fixedAspectRatio) {
            float side = Math.min(frame.width() * bitmap.getWidth(), frame.height() * bitmap.getHeight());
            frame.right = frame.left + side / bitmap.getWidth();
            frame.bottom = frame.top + side / bitmap.getHeight();
        }
    }
}
