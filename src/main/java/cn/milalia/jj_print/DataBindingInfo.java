/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.milalia.jj_print;

public class DataBindingInfo {

}
