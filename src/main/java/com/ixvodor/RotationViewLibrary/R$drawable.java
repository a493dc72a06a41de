/*
 * Holds integer resource identifiers for three drawable icons; the private constructor prevents
 * instances.
 */
package com.ixvodor.RotationViewLibrary;

public final class R$drawable {
  public static final int ixvodor__view_main_close_button_icon = 0x7f08022c;

  public static final int ixvodor__view_main_cutter_button_icon = 0x7f08022d;

  public static final int ixvodor__view_main_rotation_button_icon = 0x7f08022e;

  private R$drawable() {}
}
