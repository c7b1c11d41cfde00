/*
 * Holds one permission name as a constant under the nested permission class.
 */
package com.ly.apkpack_master;

public final class Manifest {
    public static final class permission {
        public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.jd.game.numberdaren.baidu";
    }
}
