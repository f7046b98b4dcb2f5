/*
 * Tree node for the software series list: a title, a link and a child list that starts empty and
 * grows through addChild.
 */
package com.elletor.exam;

import java.util.ArrayList;

class SoftwareGroup {
  final MoreHelperSeriesActivity activity;
  
  String title;
  String url;
  ArrayList children;
 
  public SoftwareGroup(MoreHelperSeriesActivity activity, String title, String url) 
  {
	this.activity = activity;
	this.title = title;
	this.url = url;
    children = new ArrayList();
  } 
  
  public void addChild(SoftwareGroup child) {
    children.add(child);
  }
}
