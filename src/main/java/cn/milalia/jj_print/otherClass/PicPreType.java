/*
 * Lists preview types: an initial state, three sized variants and a modified state.
 */
package cn.milalia.jj_print.otherClass;

public enum PicPreType {

    TYPE_INIT,//初始类型
    TYPE_A4,
    TYPE_A5,
    TYPE_B5,
    TYPE_MODIFY,//修改后

}
