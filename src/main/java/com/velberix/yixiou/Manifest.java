/*
 * Holds the app's one custom permission name as a constant string for other code to reference.
 */
package com.velberix.yixiou;

public final class Manifest {

  public static final class permission {
    ////////////////////////////////////// 自定义权限 //////////////////////////////////////////////

    public static final String JPUSH_MESSAGE = "com.velberix.yixiou.permission.JPUSH_MESSAGE";


  }
}
