package cn.milalia.jj_print.takePhoto.uitl;

import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TIntentWap;

public class TUtils {
    /**
     * Starts the wrapped intent from the wrapped screen; the result comes to its onActivityResult.
     */
    public static void startActivityForResult(TContextWrap contextWrap, TIntentWap intentWap) {
        contextWrap.getActivity().startActivityForResult(intentWap.getIntent(), intentWap.getRequestCode());
    }
}
