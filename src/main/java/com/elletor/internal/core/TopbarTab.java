/*
 * Plain tab entry that pairs a position index with the label text shown for it.
 */
package com.elletor.internal.core;

public class TopbarTab
{
	final BaseTopbarActivity activity;
	public int index;
	public String label;

	public TopbarTab(BaseTopbarActivity activity, int index, String label)
	{
		this.activity = activity;
		this.index = index;
		this.label = label;
	}
}
