/*
 * Exposes a nested permission class holding one compile-time String constant, a permission name
 * prefixed with this package.
 */
package cn.milalia.jj_print;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="cn.milalia.jj_print.permission.JPUSH_MESSAGE";
    }
}
