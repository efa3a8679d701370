package com.lorbemex.stitching;

/**
 * A generated class to hold constant identifiers for fields and binding adapter names.
 * This class contains a compile time generated field id ({@code _all})
 * that is used while resolving binding adapters.
 */
public class BR {
  /**
   * The ID for all the variables.
   */
  public static final int _all = 0;
}
