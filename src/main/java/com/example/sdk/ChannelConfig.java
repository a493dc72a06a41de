/*
 * Status alert callbacks; MessageHandler calls one method for each status code from 1 to 4.
 */
package com.example.sdk;

public abstract interface ChannelConfig
{
  public abstract void onLowVal();
  
  public abstract void onOpenCover();
  
  public abstract void onOutPaper();
  
  public abstract void onOverHeat();
}
