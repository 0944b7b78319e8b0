/*
 * A single key and value pair, held as two public strings.
 */
package com.cyvolio.files.item;

public class SearchTag {
  public String key;
  public String value;
}
