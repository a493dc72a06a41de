/*
 * Turns a Parcelable into a Base64 string and back. convertString writes the object into a pooled
 * Parcel, marshals its raw bytes and encodes them. convertObject decodes the string, unmarshals it
 * into a new Parcel and lets the given Creator rebuild the object.
 */
package cn.milalia.jj_print.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public final class ParcelableUtils {
    public static <T> T convertObject(String str, Parcelable.Creator<T> creator) {
        if (str == null || "".equals(str)) {
            return null;
        }
        // The string must come from convertString so the bytes are one marshalled Parcel.
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it must be rewound
            // before createFromParcel reads.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static String convertString(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
