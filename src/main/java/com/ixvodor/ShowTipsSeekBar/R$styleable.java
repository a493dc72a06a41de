/*
 * Bundles the four seek bar attribute ids into the array that ShowTipsSeekBar passes to
 * obtainStyledAttributes, plus the index of each id within it.
 */
package com.ixvodor.ShowTipsSeekBar;

// aapt resource value: { 0x7f040398,0x7f040399,0x7f04039a,0x7f04039b }
public final class R$styleable {
  public static final int[] ShowTipsSeekBar = {
      0x7f040398, 0x7f040399, 0x7f04039a, 0x7f04039b
    };

  /**
   * Indices follow array order, from max at 0 through tip text size at 3.
   */
  public static final int ShowTipsSeekBar_ixvodor__max = 0;

  public static final int ShowTipsSeekBar_ixvodor__min = 1;

  public static final int ShowTipsSeekBar_ixvodor__show_tips = 2;

  public static final int ShowTipsSeekBar_ixvodor__show_tips_text_size = 3;

  private R$styleable() {}
}
