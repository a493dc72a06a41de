/*
 * Holds two public string constants and has no other members or logic.
 */
package cn.milalia.jj_print.ui.templates.contants;

public final class TemplatesConstant {

    public static final String KEY_JUMP = "templates";

    public static final String KEY_TEMPLATES_ENTITY = "entity";
}
