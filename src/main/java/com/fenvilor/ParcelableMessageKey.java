/*
 * Parcelable wrapper for a MessageKeyRef. It writes the key's remote jid, fromMe and id, and reads
 * them back in the same order, so the key can travel in intents and bundles.
 */
package com.fenvilor;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvilor.protocol.Message;

/** A message key that travels in a Bundle. */
public class ParcelableMessageKey implements Parcelable {
    public final Message.MessageKeyRef key;

    public ParcelableMessageKey(Message.MessageKeyRef key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is remoteJid, fromMe, id, and createFromParcel must read in exactly this
        // order.
        out.writeString(key.remoteJid);
        // Parcel has no boolean writer here, so fromMe is stored as 1 or 0.
        out.writeInt(key.fromMe ? 1 : 0);
        out.writeString(key.id);
    }

    public static final Creator<ParcelableMessageKey> CREATOR = new Creator<ParcelableMessageKey>() {
        @Override
        public ParcelableMessageKey createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads line up with the three
            // writes above.
            return new ParcelableMessageKey(new Message.MessageKeyRef(in.readString(), in.readInt() == 1, in.readString()));
        }

        @Override
        public ParcelableMessageKey[] newArray(int size) {
            // The framework fills the array that newArray returns.
            return new ParcelableMessageKey[size];
        }
    };
}
