/*
 * Behaves like the search print preview but reports upload file type 7.
 */
package cn.milalia.jj_print.ui.preview.fragment;

public class SearchSimilarPrintPreviewFragment extends SearchPrintPreviewFragment {
    @Override
    public int getUploadFileType() {
        return  7;
    }
}
