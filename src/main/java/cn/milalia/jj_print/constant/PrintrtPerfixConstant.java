/*
 * Seven distinct short lowercase string tokens, each held as a public constant.
 */
package cn.milalia.jj_print.constant;

public class PrintrtPerfixConstant {
    public static final String SC1 = "jingjing";
    public static final String S1 = "s1";
    public static final String ART = "q1";
    public static final String MINI = "m1";
    public static final String MINI_LITTLE = "l1";
    public static final String CS18 = "cs18";
    public static final String C18 = "c18";
}
