// Stand-in for skin.support.res.SkinCompatResources (skin-support 4.0.5, not served): returns the loaded
// skin's variant of a resource (<name>_<skin suffix>, see SkinCompatManager) when the app has one,
// else the resource itself.
package skin.support.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, skinResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, skinResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, skinResId(context, resId));
    }

    /**
     * The stored loader strategy is ignored here: variants are only sought among the app's own
     * resources, while skin-support loads assets-strategy skins from a separate package.
     */
    static int skinResId(Context context, int resId) {
        String suffix = SkinCompatManager.getInstance().resourceSuffix(context);
        if (suffix == null) {
            return resId;
        }
        Resources res = context.getResources();
        try {
            String name = res.getResourceEntryName(resId);
            String type = res.getResourceTypeName(resId);
            String pkg = res.getResourcePackageName(resId);
            int skinned = res.getIdentifier(name + "_" + suffix, type, pkg);
            return skinned != 0 ? skinned : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
