/*
 * Carries four ints, a center point plus a width and height, and can be written to and rebuilt
 * from a Parcel so it can travel in an Intent or Bundle. The CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package com.weldatra.advodroid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RevealAnimationSetting implements Parcelable {
    private int mCenterX;
    private int mCenterY;
    private int mWidth;
    private int mHeight;

    public RevealAnimationSetting(int centerX, int centerY, int width, int height) {
        mCenterX = centerX;
        mCenterY = centerY;
        mWidth = width;
        mHeight = height;
    }

    public int getCenterX() {
        return mCenterX;
    }

    public int getCenterY() {
        return mCenterY;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * Writes the four ints in a fixed order that the Parcel constructor reads back in the same
     * order. Reordering either side swaps values; for example, width would then be read into
     * another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCenterX);
        dest.writeInt(mCenterY);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
    }

    public static final Parcelable.Creator<RevealAnimationSetting> CREATOR
            = new Parcelable.Creator<RevealAnimationSetting>() {
        @Override
        public RevealAnimationSetting createFromParcel(Parcel in) {
            return new RevealAnimationSetting(in);
        }

        @Override
        public RevealAnimationSetting[] newArray(int size) {
            return new RevealAnimationSetting[size];
        }
    };

    public RevealAnimationSetting(Parcel in) {
        mCenterX = in.readInt();
        mCenterY = in.readInt();
        mWidth = in.readInt();
        mHeight = in.readInt();
    }

    /**
     * Returns 0 because only ints are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
