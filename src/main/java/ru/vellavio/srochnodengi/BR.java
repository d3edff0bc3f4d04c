/*
 * Integer ids for bindable variables; InnerBrLookup maps each id back to its name.
 */
package ru.vellavio.srochnodengi;

public class BR {
  public static final int _all = 0;

  public static final int card = 1;

  public static final int listener = 2;
}
