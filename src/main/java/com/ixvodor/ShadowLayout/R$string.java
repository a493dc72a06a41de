/*
 * Holds the resource id of the app_name string; the class only carries constants.
 */
package com.ixvodor.ShadowLayout;

public final class R$string {
  public static final int app_name = 0x7f10001f;

  private R$string() {}
}
