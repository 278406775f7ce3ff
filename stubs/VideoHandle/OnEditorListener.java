package VideoHandle;

/**
 * Stand-in for EpMedia's editor callback (not served): how an editing job reports its end.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
