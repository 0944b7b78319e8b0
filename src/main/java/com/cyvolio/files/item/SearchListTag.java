/*
 * Holds a titled list of key/value search tags with a search type.
 */
package com.cyvolio.files.item;

import com.cyvolio.files.adapter.SearchTagAdapater.SearchType;

import java.util.ArrayList;
import java.util.List;

public class SearchListTag {
  public String title;
  public SearchType searchType;
  public List<SearchTag> tags = new ArrayList<SearchTag>();
}
