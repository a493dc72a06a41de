package cn.company.lib.base;

import androidx.annotation.NonNull;

/**
 * ViewModel of one list item, bound to an item layout. It keeps the ViewModel of the screen that
 * owns the list, so item commands can act on the screen.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
