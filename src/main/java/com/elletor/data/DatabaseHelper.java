/*
 * Installs the app's prebuilt SQLite databases from the APK assets into its data directory and
 * adds two user tables to the main one. initDatabases first runs prepareDatabase, which copies the
 * main database into the databases folder when the file is missing or lacks ChapterQuestion_table.
 * Only after such a fresh copy does it create the history and collection tables, each through a
 * new helper instance. It then copies three more database files to the data directory root if they
 * are absent. tableExists opens the main database through this helper, and onUpgrade deletes files
 * by a fixed path when the version rises.
 */
package com.elletor.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
* 数据库表：
*		   “练习历史”表: create table Exam_history_table (Name text not null, NumOfRetry integer ,Total float);  
*		   “我的最爱”表: create table Collection_table (SourceType integer ,QuestionID integer primary key);  
* 数据库名：zjjjjczssubjects.db
*/

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Opening through this helper resolves the name under the app's databases folder and
        // records version 10; a file with a lower stored version triggers onUpgrade.
        super(context, "zjjjjczssubjects.db", null, 10);
    }

    /**
     * 初始化数据库：准备主数据库并创建表，再从assets复制其余数据库文件
     */
    public static void initDatabases(Context context) {
        // The main database goes first because its tables are created only after a fresh copy; the
        // other three files land in the data directory root, not in databases.
        prepareDatabase(context);
        copyAssetToFile(context, context.getApplicationInfo().dataDir + "/zjjjjczszjlx.db", "zjjjjczszjlx.db");
        copyAssetToFile(context, context.getApplicationInfo().dataDir + "/zjjjjczskqmn.db", "zjjjjczskqmn.db");
        copyAssetToFile(context, context.getApplicationInfo().dataDir + "/zjjjjczslnzt.db", "zjjjjczslnzt.db");
    }
    
     
    //文件存在则直接返回；不存在则从assets复制到指定路径；
    private static void copyAssetToFile(Context context,String path,String fromName){
    	File file = new File(path);
    	// An existing file is never overwritten, so a newer asset reaches the device only after
    	// the old file is removed.
    	if(! file.exists()){
    		try {
	    		InputStream myInput = context.getResources().getAssets().open(fromName);
	    		FileOutputStream myOutput = new FileOutputStream(file);
	    		 // Streams in 8 KB chunks until read reports end of stream with -1.
	    		 while (true) {
	                byte[] buffer = new byte[8192];
	                int length = myInput.read(buffer);
	                if (length <= 0) {
	                    break;
	                }
	                myOutput.write(buffer, 0, length);
	            }
	            myOutput.close();
	            myInput.close();
        	} catch (FileNotFoundException e) {
            	Log.e("Database", "File not found");
                e.printStackTrace();
            } catch (IOException e) {
            	Log.e("Database", "IO exception");
                e.printStackTrace();
                // A part-written copy is removed, so the next start copies it again.
                file.delete();
            }
    	}
    }

    private static void deleteFile(String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * 判断数据库中是否存在某表
     * 
     */
    public static boolean tableExists(Context context, String name) {
        boolean result = false;
        // Returns false for a null name and, through the empty catch, for any failure to open or
        // query.
        if (name == null) return result;

        try {
            DatabaseHelper helper = new DatabaseHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
            // The trimmed name is bound as a parameter; count(*) is 1 when such a table exists,
            // else 0.
            Cursor cursor = db.rawQuery(sql, new String[]{name.trim()});
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                result = true;
            }
            cursor.close();
            helper.close();
        } catch (Exception e) {
        }
        return result;
    }

    private static void prepareDatabase(Context context) {
        // isSuccess ends true only when a fresh copy was written, and that alone gates table
        // creation below.
        boolean isSuccess = true;
        String databaseShare = context.getApplicationInfo().dataDir + "/";

        try {
            String sdfile = databaseShare + "/databases/" + "zjjjjczssubjects.db";
            File dir = new File(databaseShare + "/databases/");
            File file = new File(sdfile);

            boolean needCreate = false;
            if (!dir.exists()) {
                dir.mkdir();
            }
            if (!file.exists()) {
                needCreate = true;
            } else if (!tableExists(context, "ChapterQuestion_table")) {
            	deleteFile(sdfile);
                needCreate = true;
            }
            if (needCreate) {
                InputStream myInput = context.getResources().getAssets().open("zjjjjczssubjects.db");
                FileOutputStream myOutput = new FileOutputStream(file);
                while (true) {
                    byte[] buffer = new byte[8192];
                    int length = myInput.read(buffer);
                    if (length <= 0) {
                        break;
                    }
                    myOutput.write(buffer, 0, length);
                }
                myOutput.close();
                myInput.close();
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        } catch (FileNotFoundException e) {
        	Log.e("Database", "File not found");
            e.printStackTrace();
            isSuccess = false;
        } catch (IOException e) {
        	Log.e("Database", "IO exception");
            e.printStackTrace();
            isSuccess = false;
        }

        // The user tables are created only on a freshly copied file, so later starts do not create
        // them again.
        if (isSuccess) {
        	//练习历史
        	createHistoryTable(context);
        	//我的最爱
            createCollectionTable(context);
        }
    }
    
    //练习历史：Exam_history_table
    private static void createHistoryTable(Context context) {
    	DatabaseHelper helper = new DatabaseHelper(context);
    	SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("create table Exam_history_table (Name text not null, NumOfRetry integer ,Total float);");//创建练习历史表
        
        //添加初始数据，表的第一行
        ContentValues values = new ContentValues();
        // The first row holds only Name, leaving NumOfRetry and Total null.
        values.put("Name", "模拟考试");
        db.insert("Exam_history_table", null, values);
        
        db.close();
	}
    
    //我的最爱：Collection_table
    private static void createCollectionTable(Context context) {
    	DatabaseHelper helper = new DatabaseHelper(context);
    	SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("create table Collection_table (SourceType integer ,QuestionID integer primary key);");//创建我的最爱表
        db.close();
	}

	/**
	 * Empty because the table structure comes from the copied asset file, not from SQL here.
	 */
	@Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when the stored version is below 10, so the check holds
        // on every framework call.
        if (oldVersion < newVersion) {
            String databaseShare = "/data/data/com.elletor.zjjjjczs/";
            deleteFile(databaseShare + "zjjjjczsexam.db");
            deleteFile(databaseShare + "zjjjjczsquestiones.db");
            deleteFile(databaseShare + "zjjjjczssubjects.db");
        }
    }
}
