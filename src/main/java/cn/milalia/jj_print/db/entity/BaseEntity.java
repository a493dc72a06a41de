/*
 * Serializable root class that adds a themeType int, starting at 0, to every subclass.
 */
package cn.milalia.jj_print.db.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable{
  private int themeType = 0;

  public int getThemeType () {
    return themeType;
  }

  public void setThemeType (int themeType) {
    this.themeType = themeType;
  }
}
