/*
 * Holds the integer ids that data binding uses for bindable variables.
 */
package com.solvenia.azffg;

public class BR {
  public static final int _all = 0;

  public static final int photoViewModel = 1;
}
