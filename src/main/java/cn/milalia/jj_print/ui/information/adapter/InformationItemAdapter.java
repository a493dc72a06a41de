/*
 * A RecyclerView binding adapter that adds nothing to its base class.
 */
package cn.milalia.jj_print.ui.information.adapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class InformationItemAdapter extends BindingRecyclerViewAdapter {
}
