/*
 * Holds the integer resource ids of the six shadow attributes (color, Dx, Dy, radius, shape and
 * side) that a shadow layout reads from XML.
 */
package com.ixvodor.ShadowLayout;

public final class R$attr {
  public static final int shadowColor = 0x7f0402dd;

  public static final int shadowDx = 0x7f0402de;

  public static final int shadowDy = 0x7f0402df;

  public static final int shadowRadius = 0x7f0402e0;

  public static final int shadowShape = 0x7f0402e1;

  public static final int shadowSide = 0x7f0402e2;

  /**
   * The private constructor keeps this constants holder from being instantiated.
   */
  private R$attr() {}
}
