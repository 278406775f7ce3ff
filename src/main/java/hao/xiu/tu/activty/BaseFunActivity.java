/*
 * Abstract base for editing screens that read media paths from the launching Intent, check them,
 * preview video and save the edited result. Subclasses call the load methods during setup. Each
 * one stores its extra in a field. On a bad value it shows a toast, finishes the activity and
 * returns false, so the caller can stop. The top bar's right button calls save(), which asks for
 * storage permission and then runs the subclass's doSave(). doSave() is expected to show the
 * progress dialog and hand one of the OnEditorListener factories to the editor. Those listeners
 * dismiss the dialog on the UI thread and then either open the saved file or delete it.
 */
package hao.xiu.tu.activty;

import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import com.hjq.permissions.Permission;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;
import hao.xiu.tu.ad.AdActivity;
import hao.xiu.tu.entity.MediaModel;
import hao.xiu.tu.util.FileUtils;
import hao.xiu.tu.util.MediaUtils;
import hao.xiu.tu.util.MyPermissionsUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseFunActivity extends AdActivity {
    protected static final String paramMediaModel = "MediaModel";
    protected MediaModel mMediaModel;

    protected static final String AUDIO_PATH = "audioPath";//支持外部传入
    protected static final String VIDEO_PATH = "videoPath";//支持外部传入
    protected static final String VIDEO_PATHS = "videoPaths";//支持外部传入

    protected static final String IMAGE_PATH = "imagePath";//支持外部传入
    protected static final String IMAGE_PATHS = "imagePaths";//支持外部传入
    /**
     * Read only by initTopBar. If the extra is absent, the title is set to null.
     */
    protected static final String TITLE = "title";//支持外部传入

    protected String audioPath;
    protected ArrayList<String> videoPaths;
    protected ArrayList<String> imagePaths;
    protected String videoPath;
    protected String imagePath;

    protected ProgressDialog mProgressDialog;

    /**
     * The back button only finishes the activity. The right text button ("处理并保存", id
     * top_bar_right_text) goes through save(), not doSave() directly, so the permission request
     * always comes before any processing.
     */
    protected void initTopBar(QMUITopBarLayout topBar) {
        topBar.setTitle(getIntent().getStringExtra(TITLE));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        Button rightButton = topBar.addRightTextButton("处理并保存", R.id.top_bar_right_text);
        rightButton.setTextSize(12);
        rightButton.setOnClickListener(view -> save());
    }


    /**
     * finish() does not end the current method, so the caller must return as soon as this yields
     * false. A null or empty extra fails here, and so does a path whose file does not exist.
     */
    protected boolean loadVideoPath() {
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    /**
     * Loops playback: when the clip completes it seeks back to 0 and starts again, until the view
     * is stopped or torn down.
     */
    protected void playVideo(VideoView videoView, String videoPath) {
        videoView.setVideoPath(videoPath);
        videoView.setOnCompletionListener(mp -> {
            videoView.seekTo(0);
            videoView.start();
        });
        videoView.start();
    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE first, then calls save(). save() makes a second request for
     * the storage group before doSave() runs.
     */
    protected void savePermission() {
        MyPermissionsUtils.requestPermissionsTurn(this, new MyPermissionsUtils.HavePermissionListener() {
            @Override
            public void havePermission() {
                save();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }


    /**
     * Only a null or empty list fails here. Unlike loadVideoPath, the individual files are not
     * checked for existence.
     */
    protected boolean loadVideoPaths() {
        videoPaths = getIntent().getStringArrayListExtra(VIDEO_PATHS);
        if (null == videoPaths || videoPaths.isEmpty()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    private MediaPlayer mediaPlayer = null;



    protected boolean loadImagePath() {
        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            Toast.makeText(mContext, "图片有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    /**
     * Same list rule as loadVideoPaths: entries are neither checked for emptiness nor for
     * existence.
     */
    protected boolean loadImagePaths() {
        imagePaths = getIntent().getStringArrayListExtra(IMAGE_PATHS);
        if (null == imagePaths || imagePaths.isEmpty()) {
            Toast.makeText(mContext, "图片有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    protected boolean loadAudioPath() {
        audioPath = getIntent().getStringExtra(AUDIO_PATH);
        if (TextUtils.isEmpty(audioPath) || !new File(audioPath).exists()) {
            Toast.makeText(mContext, "音频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }


    /**
     * The dialog is built lazily and cannot be dismissed by the user, so it stays up until
     * progressDialogDismiss(). Calling this again while it is showing does nothing.
     */
    protected void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage("处理中...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * The reference is dropped after dismissing, so the next showProgressDialog builds a fresh
     * dialog. A dialog that exists but is not showing keeps its reference.
     */
    protected void progressDialogDismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * The editor reports through these callbacks. All UI work is posted through runOnUiThread
     * because the dialog, toasts and navigation must run on the main thread.
     */
    protected OnEditorListener onEditorListenerShowVideo(String savePath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                //提示保存成功
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    // The media scan refresh lets the gallery see the new file. The player then
                    // opens it, and this activity closes.
                    MediaUtils.refreshSystemMedia(mContext, savePath);
                    Toast.makeText(mContext, "保存成功~", Toast.LENGTH_SHORT).show();
                    SimplePlayer.playVideo(activity, "", savePath);
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    // On failure, savePath is removed from the media store both as a video and as
                    // a picture, and the file is deleted, so no partial output is left. The
                    // activity stays open so the user can retry.
                    MediaUtils.deleteVideo(mContext, savePath);
                    MediaUtils.deletePicture(mContext, savePath);
                    FileUtils.delFile(savePath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }

    /**
     * Same flow as onEditorListenerShowVideo, except that success opens the result in
     * PreviewPicActivity.
     */
    protected OnEditorListener onEditorListenerShowImg(String savePath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.refreshSystemMedia(mContext, savePath);
                    Toast.makeText(getApplicationContext(), "保存成功~", Toast.LENGTH_SHORT).show();
                    PreviewPicActivity.show(mContext, savePath);
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.deleteVideo(mContext, savePath);
                    MediaUtils.deletePicture(mContext, savePath);
                    FileUtils.delFile(savePath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }

    /**
     * doSave runs only after the storage permission group is granted.
     */
    protected void save() {
        MyPermissionsUtils.requestPermissionsTurn(this, this::doSave, Permission.Group.STORAGE);
    }

    /**
     * Subclasses do the actual processing here. They are expected to call showProgressDialog and
     * pass one of the listener factories above.
     */
    protected abstract void doSave();

}
