/*
 * Groups the shadow attribute ids into the ShadowLayout array passed to obtainStyledAttributes,
 * with one index constant per attribute for reading the returned TypedArray.
 */
package com.ixvodor.ShadowLayout;

// aapt resource value: { 0x7f0402dd,0x7f0402de,0x7f0402df,0x7f0402e0,0x7f0402e1,0x7f0402e2 }
public final class R$styleable {
  public static final int[] ShadowLayout = {
      0x7f0402dd, 0x7f0402de, 0x7f0402df, 0x7f0402e0,
      0x7f0402e1, 0x7f0402e2
    };

  /**
   * Each index must match the position of its id in the array above, so reordering one means
   * reordering the other.
   */
  public static final int ShadowLayout_shadowColor = 0;

  public static final int ShadowLayout_shadowDx = 1;

  public static final int ShadowLayout_shadowDy = 2;

  public static final int ShadowLayout_shadowRadius = 3;

  public static final int ShadowLayout_shadowShape = 4;

  public static final int ShadowLayout_shadowSide = 5;

  private R$styleable() {}
}
