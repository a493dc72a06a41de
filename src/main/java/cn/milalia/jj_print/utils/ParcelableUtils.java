package cn.milalia.jj_print.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public final class ParcelableUtils {
    /**
     * Returns null for a null or empty string instead of failing on decode.
     */
    public static <T> T convertObject(String str, Parcelable.Creator<T> creator) {
        if (str == null || "".equals(str)) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT; the string must come from convertString so the bytes are one
        // marshalled Parcel.
        byte[] decode = Base64.decode(str, 0);
        Parcel obtain = Parcel.obtain();
        try {
            obtain.unmarshall(decode, 0, decode.length);
            // Unmarshall leaves the position at the end, so it is rewound before the creator reads.
            obtain.setDataPosition(0);
            return creator.createFromParcel(obtain);
        } finally {
            obtain.recycle();
        }
    }

    public static String convertString(Parcelable parcelable) {
        Parcel obtain = Parcel.obtain();
        parcelable.writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        return Base64.encodeToString(marshall, 0);
    }
}
