package cn.milalia.jj_print.db.entity;

import java.io.Serializable;

/**
 * 表情类型, table_paster_type. The key is dataId; id is the server's type id. Like PasterEntity
 * it is built through the six-argument constructor and gets dataId afterwards.
 */
public class PasterTypeEntity implements Serializable {
  private int dataId;
  private int id;
  private String icon;
  private String name;
  private int version;
  private String bitmap;
  private String downIcon;

  public PasterTypeEntity (int id, String icon, String name, int version, String bitmap, String downIcon) {
    this.id = id;
    this.icon = icon;
    this.name = name;
    this.version = version;
    this.bitmap = bitmap;
    this.downIcon = downIcon;
  }

  public String getBitmap () {
    return bitmap;
  }

  public int getDataId () {
    return dataId;
  }

  public String getDownIcon () {
    return downIcon;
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

  public int getVersion () {
    return version;
  }

  public void setBitmap (String bitmap) {
    this.bitmap = bitmap;
  }

  public void setDataId (int dataId) {
    this.dataId = dataId;
  }
}
