/*
 * Serializable data holder built through a six-argument constructor. It declares no no-argument
 * constructor and does not extend BaseEntity.
 */
package cn.milalia.jj_print.db.entity;

import java.io.Serializable;

public class PasterEntity implements Serializable {
  private int id;
  private int dataId;
  private String icon;
  private String name;
  private int typeId;
  private int sortNumber;
  private String bitmap;

  /**
   * Sets every field except dataId, which stays 0 until setDataId runs. The parameter order puts
   * bitmap before sortNumber, unlike the field order, so calls must match the parameters.
   */
  public PasterEntity (int id, String icon, String name, int typeId, String bitmap,int sortNumber) {
    this.id = id;
    this.icon = icon;
    this.name = name;
    this.typeId = typeId;
    this.bitmap = bitmap;
    this.sortNumber = sortNumber;
  }

  public String getBitmap () {
    return bitmap;
  }

  public int getDataId () {
    return dataId;
  }

  public String getIcon () {
    return icon;
  }

  public int getId () {
    return id;
  }

  public String getName () {
    return name;
  }

  public int getSortNumber () {
    return sortNumber;
  }

  public int getTypeId () {
    return typeId;
  }

  public void setBitmap (String bitmap) {
    this.bitmap = bitmap;
  }

  public void setDataId (int dataId) {
    this.dataId = dataId;
  }

  public void setIcon (String icon) {
    this.icon = icon;
  }

  public void setId (int id) {
    this.id = id;
  }

  public void setName (String name) {
    this.name = name;
  }

  public void setSortNumber (int sortNumber) {
    this.sortNumber = sortNumber;
  }

  public void setTypeId (int typeId) {
    this.typeId = typeId;
  }
}
