/*
 * Holds the resource id of the library's white color; the private constructor blocks instances.
 */
package com.ixvodor.ShadowLayout;

public final class R$color {
  public static final int ixvodor__white = 0x7f060126;

  private R$color() {}
}
