/*
 * A Parcelable that holds one file path, so lists of media can travel in Intent extras.
 */
package hao.xiu.tu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaModel implements Parcelable {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    protected MediaModel(Parcel in) {
        // Reads fields in the same order that writeToParcel writes them.
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    /**
     * Android uses CREATOR to rebuild items on the receiving side, such as the picker's returned
     * list.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
