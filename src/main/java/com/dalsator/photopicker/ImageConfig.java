/*
 * Holds minimum width, height and file size for picked images, passed between screens as a
 * Parcelable inside an Intent. writeToParcel and the Parcel constructor must use the same field
 * order: int, int, long.
 */
package com.dalsator.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选图的附加条件（经 Intent 以 Parcelable 传入）；调用方目前不传，取不到时为 null。
 */
public class ImageConfig implements Parcelable {
    public int minWidth;
    public int minHeight;
    public long minSize;

    public ImageConfig() {
    }

    /**
     * Reads in the same order writeToParcel writes; reordering either side silently mixes up the
     * values.
     */
    protected ImageConfig(Parcel in) {
        minWidth = in.readInt();
        minHeight = in.readInt();
        minSize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minWidth);
        dest.writeInt(minHeight);
        dest.writeLong(minSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
