package cn.milalia.jj_print.db.entity;

/**
 * One row of table_state: a stored app flag (state) or text (content) under its key (keyWords).
 */
public class AppStateEntity {
  private int id;
  private String keyWords;
  private int state;
  private String content;

  public String getContent () {
    return content;
  }

  public int getId () {
    return id;
  }

  public String getKeyWords () {
    return keyWords;
  }

  public int getState () {
    return state;
  }

  public void setContent (String content) {
    this.content = content;
  }

  public void setId (int id) {
    this.id = id;
  }

  public void setKeyWords (String keyWords) {
    this.keyWords = keyWords;
  }

  public void setState (int state) {
    this.state = state;
  }
}
