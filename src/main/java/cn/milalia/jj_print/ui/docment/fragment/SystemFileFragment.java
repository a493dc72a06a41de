/*
 * File fragment that keeps the base class's system-file answer, so loadList requests system files.
 */
package cn.milalia.jj_print.ui.docment.fragment;

public class SystemFileFragment extends BaseFilefragment {
    @Override
    public boolean isSystemFile() {
        return super.isSystemFile();
    }
}
