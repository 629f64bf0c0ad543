/*
 * A Parcelable ad with a sponsor. The sponsor is flattened into the ad's parcel as two strings
 * after the ad id.
 */
package com.fenvilor.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** An ad shown among the statuses: its id and its sponsor. */
public class AdItem implements Parcelable {
    public final String id;
    public final Sponsor sponsor;

    public AdItem(String id, Sponsor sponsor) {
        this.id = id;
        this.sponsor = sponsor;
    }

    /** Who pays for the ad. */
    public static final class Sponsor {
        public final String id;
        public final String name;

        public Sponsor(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is id, sponsor id, sponsor name, and createFromParcel reads back in that
        // same order, so the two must change together. sponsor must not be null here.
        out.writeString(id);
        out.writeString(sponsor.id);
        out.writeString(sponsor.name);
    }

    public static final Creator<AdItem> CREATOR = new Creator<AdItem>() {
        @Override
        public AdItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read is the ad id,
            // followed by the sponsor's id and then its name.
            return new AdItem(in.readString(), new Sponsor(in.readString(), in.readString()));
        }

        @Override
        public AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    };

    @Override
    public String toString() {
        // Shows only the sponsor's id, not its name.
        return "AdItem[id=" + id + ", sponsor=" + sponsor.id + "]";
    }
}
