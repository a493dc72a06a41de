package cn.milalia.jj_print.ui.english.adapter;

import me.tatarka.bindingcollectionadapter2.d;

/**
 * Declares no members; all behaviour comes from its base class.
 */
public class EnglishMeanAdapter extends d {
}
