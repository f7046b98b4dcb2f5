/*
 * Holds the app-wide database and chapter settings as static singletons that init creates once. It
 * also holds a per-application currentSubjects slot that activities use to pass a subject list to
 * the next screen. The getters return null until init has run, and repeated init calls create
 * nothing new.
 */
package com.elletor.internal.core;

import android.app.Application;
import android.content.Context;

import com.elletor.data.DataBaseManager;
import com.elletor.data.DatabaseHelper;

import java.util.ArrayList;

public class SehApplication extends Application {
	private static ChapterManager settings = null;
	private static DataBaseManager database = null;
	
	public static void init(Context context) {
		if(database == null) {
			DatabaseHelper.initDatabases(context);
			database = new DataBaseManager(context);
		}
		
		if(settings == null) {
			settings = new ChapterManager(context);
		}
	}
	
	public static ChapterManager getSettings() {
		return settings;
	}
	
	public static DataBaseManager getDatabase() {
		return database;
	}
	
	private ArrayList currentSubjects = null;
	
	public ArrayList getCurrentSubjects() {
		return currentSubjects;
	}
	
	public void setCurrentSubjects(ArrayList subjects) {
		currentSubjects = subjects;
	}
	
	@Override
	protected void finalize() throws Throwable {
		if(currentSubjects != null) {
			currentSubjects.clear();
		}
		super.finalize();
	}
}
