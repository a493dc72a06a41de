/*
 * Binds meaning rows with the recycler binding adapter, adding nothing.
 */
package cn.milalia.jj_print.ui.english.adapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class EnglishMeanAdapter extends BindingRecyclerViewAdapter {
}
