/*
 * Click handler holding one BaseTestActivity from construction; clicking again undoes the last
 * click, so the favourite state flips each time.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTestFavoriteListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestFavoriteListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Delegates to toggleFavorite on the test activity for every click.
		this.activity.toggleFavorite();
	}
}
