/*
 * Reuses the image print preview, changing only the upload file type, to 6.
 */
package cn.milalia.jj_print.ui.preview.fragment;

public class ErrorDetailsImagePrintFragment extends ErrorImagePrintPreviewFragment {
    @Override
    public int getUploadFileType() {
        return 6;
    }
}
