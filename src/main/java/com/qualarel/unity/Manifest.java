/*
 * Holds permission name strings as constants, read by callers as Manifest.permission.NAME.
 */
package com.qualarel.unity;

public final class Manifest {
    public static final class permission {
        /**
         * As static final String constants, these values are copied into calling classes at
         * compile time.
         */
        public static final String MIPUSH_RECEIVE = "com.pelderix.xqj_qq.permission.MIPUSH_RECEIVE";
        public static final String MESSAGE = "com.pelderix.xqj_qq.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.pelderix.xqj_qq.permission.C2D_MESSAGE";
    }
}
