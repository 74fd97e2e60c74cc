/*
 * Carries a group of settings between Android components as a Parcelable: a ratio string, vertical
 * and horizontal padding, a padding percentage, a background string, and mask and frame values.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor reads them back
 * in that same order through CREATOR.createFromParcel. The order matters because a Parcel stores
 * values by position rather than by name. Several of the int settings start at -1, and
 * paddingPercentage starts at 100.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParamsModel implements android.os.Parcelable {

    /**
     * The platform finds the public static field named CREATOR to rebuild instances. It is built
     * through the marker overload because the no-argument constructor is private.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    private String ratio = "1:1";
    private int paddingV;
    private int paddingH;
    private int paddingPercentage = 100;
    private int maskColor = -1;
    private int frame = -1;
    private int framePosition = -1;
    private int mask = -1;
    private int maskPosition = -1;
    private String bg;

    public final String getRatio() {
        return ratio;
    }

    public final void setRatio(String str) {
        // Throws if str is null, so ratio stays non-null for writeToParcel. setBg has no such
        // check, and bg may be null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ratio = str;
    }

    public final int getPaddingPercentage() {
        return this.paddingPercentage;
    }

    public final void setPaddingPercentage(int i) {
        this.paddingPercentage = i;
    }

    public final int getMaskColor() {
        return this.maskColor;
    }

    public final void setMaskColor(int i) {
        this.maskColor = i;
    }

    public final int getFrame() {
        return this.frame;
    }

    public final void setFrame(int i) {
        this.frame = i;
    }

    public final int getFramePosition() {
        return this.framePosition;
    }

    public final void setFramePosition(int i) {
        this.framePosition = i;
    }

    public final int getMask() {
        return this.mask;
    }

    public final void setMask(int i) {
        this.mask = i;
    }

    public final int getMaskPosition() {
        return this.maskPosition;
    }

    public final void setMaskPosition(int i) {
        this.maskPosition = i;
    }

    public final String getBg() {
        return this.bg;
    }

    public final void setBg(String str) {
        this.bg = str;
    }

    public final int getPaddingH() {
        return this.paddingH;
    }

    public final void setPaddingH(int i) {
        this.paddingH = i;
    }

    public final int getPaddingV() {
        return this.paddingV;
    }

    public final void setPaddingV(int i) {
        this.paddingV = i;
    }

    public ParamsModel() {
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is ratio, paddingV, paddingH, paddingPercentage, bg, then the five mask and
     * frame ints. bg sits between the ints rather than at the end. A new field must go at the same
     * position here and in the Parcel constructor, or every later read picks up the wrong value.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.ratio);
        parcel.writeInt(this.paddingV);
        parcel.writeInt(this.paddingH);
        parcel.writeInt(this.paddingPercentage);
        parcel.writeString(this.bg);
        parcel.writeInt(this.maskColor);
        parcel.writeInt(this.frame);
        parcel.writeInt(this.framePosition);
        parcel.writeInt(this.mask);
        parcel.writeInt(this.maskPosition);
    }

    public ParamsModel(Parcel parcel) {
        // Runs the field initialisers first, but every one of them is then overwritten by the
        // reads below.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A null ratio falls back to "1:1", so a rebuilt instance never has a null ratio. bg is
        // stored exactly as read and may stay null.
        this.ratio = readString == null ? "1:1" : readString;
        this.paddingV = parcel.readInt();
        this.paddingH = parcel.readInt();
        this.paddingPercentage = parcel.readInt();
        this.bg = parcel.readString();
        this.maskColor = parcel.readInt();
        this.frame = parcel.readInt();
        this.framePosition = parcel.readInt();
        this.mask = parcel.readInt();
        this.maskPosition = parcel.readInt();
    }

    public static final class CREATOR implements Parcelable.Creator<ParamsModel> {
        private CREATOR() {
        }

        // Synthetic overload taking Kotlin's default-constructor marker
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public ParamsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ParamsModel(parcel);
        }

        /**
         * The platform uses this to size arrays when unparcelling, and every element starts as
         * null.
         */
        public ParamsModel[] newArray(int size) {
            return new ParamsModel[size];
        }
    }

}
