/*
 * Result callback that ConnectionListener.getLabelHeight passes to measureLabel.
 */
package com.example.sdk;

public interface PrintCallback {
  void ongetLabelFail();

  void ongetLabelSuccess(int length);
}
