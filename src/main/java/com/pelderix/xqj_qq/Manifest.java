/*
 * Holds custom Android permission names as string constants, each starting with this package name.
 */
package com.pelderix.xqj_qq;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelderix.xqj_qq.permission.C2D_MESSAGE";
        /**
         * Unlike its neighbours, this name puts "push" between the package name and "permission".
         */
        public static final String MESSAGE="com.pelderix.xqj_qq.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.pelderix.xqj_qq.permission.MIPUSH_RECEIVE";
    }
}
