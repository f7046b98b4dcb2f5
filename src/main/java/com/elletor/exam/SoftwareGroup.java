package com.elletor.exam;

import java.util.ArrayList;

class SoftwareGroup {
  final MoreHelperSeriesActivity activity;
  
  String title;
  String subtitle;
  ArrayList children;
 
  public SoftwareGroup(MoreHelperSeriesActivity _activity, String title, String subtitle) 
  {
	this.activity = _activity;
	this.title = title;
	this.subtitle = subtitle;
    // children starts empty and never null, so addChild and getChildrenCount need no null check.
    children = new ArrayList();
  } 
  
  public void addChild(SoftwareGroup child) {
    children.add(child);
  }
}
