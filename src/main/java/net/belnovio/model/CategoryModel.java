/*
 * A category with a name, a picture URL and its images. It is Parcelable so that whole categories,
 * images included, can travel in intent extras and bundles. writeToParcel and the private Parcel
 * constructor must keep the same field order: name, image, images.
 */
package net.belnovio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategoryModel implements Parcelable {

    /**
     * Required by Parcelable: getParcelableExtra uses it to rebuild a category from the parcel.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    private String name;
    private String image;
    private ArrayList<ImageModel> images;

    /**
     * Public no-argument constructor, which leaves every field null until it is set.
     */
    public CategoryModel() {
    }

    private CategoryModel(Parcel in) {
        name = in.readString();
        image = in.readString();
        // A null list written by writeTypedList reads back here as null, so a category without
        // images stays null after the round trip.
        images = in.createTypedArrayList(ImageModel.CREATOR);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<ImageModel> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeTypedList(images);
    }
}
