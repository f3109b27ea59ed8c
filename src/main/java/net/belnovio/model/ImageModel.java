/*
 * One image, holding only its URL. It is Parcelable so images can travel in bundles, one at a time
 * or as typed lists.
 */
package net.belnovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel implements Parcelable {

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    private String url;

    /**
     * The only constructor, used by CREATOR; it reads back the single string that writeToParcel
     * writes.
     */
    private ImageModel(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
