/*
 * Holds the integer resource identifier of one XML resource; it cannot be instantiated.
 */
package com.ixvodor.RotationViewLibrary;

public final class R$xml {
  public static final int file_paths = 0x7f140000;

  private R$xml() {}
}
