/*
 * Names four kinds of template as enum constants, with no data.
 */
package cn.milalia.jj_print.ui.templates.type;

public enum TemplatesType {
    TYPE_COURSE,
    TYPE_LIST,
    TYPE_CONVENIENT,
    TYPE_GOODS
}
