/*
 * Holds the resource ids for the seek bar's max, min, show-tips flag and tip text size attributes.
 */
package com.ixvodor.ShowTipsSeekBar;

public final class R$attr {
  public static final int ixvodor__max = 0x7f040398;

  public static final int ixvodor__min = 0x7f040399;

  public static final int ixvodor__show_tips = 0x7f04039a;

  public static final int ixvodor__show_tips_text_size = 0x7f04039b;

  private R$attr() {}
}
