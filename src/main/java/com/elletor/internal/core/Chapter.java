/*
 * Holds one chapter's inclusive id range and the highest subject id open without registration.
 */
package com.elletor.internal.core;

class Chapter
{
	final ChapterManager owner;
	int start;
	int end;
	int unlockLimit;

	/**
	 * params is read as one row of the manager's limits table: index 1 is the free count, 2 the
	 * first id and 3 the last id.
	 */
	Chapter(ChapterManager owner, String no, String name, int[] params)
	{
		this.owner = owner;
		this.start = params[2];
		this.end = params[3];
		this.unlockLimit = (params[2] + params[1]);
	}
}
