/*
 * Holds no members and only declares a public no-argument constructor.
 */
package com.solvenia.azffg;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
