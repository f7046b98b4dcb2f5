/*
 * Keeps question progress, the chapter tree and exam scores for a practice app, reading them from
 * SQLite through DatabaseHelper and from native calls in a loaded library. The constructor runs
 * loadAllData once, which fills the in-memory chapters, typeStats and examStats lists and the
 * three record lists used for question text. Later calls such as saveQuestionProgress and
 * saveExamStat change both those lists and the matching rows, so the cached counts stay in step
 * without a reload. Each public query opens its own database, turns rows into Subject, ExamItem or
 * Chapter objects and closes it before returning.
 */
package com.elletor.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elletor.config.AppConfig;
import com.elletor.model.Chapter;
import com.elletor.model.ExamItem;
import com.elletor.model.ExamRecord;
import com.elletor.model.QuestionKind;
import com.elletor.model.QuestionType;
import com.elletor.model.Subject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

/**
 * One instance caches statistics computed when it is built; another instance built later
 * recomputes them from whatever rows have been saved by then.
 */
public class DataBaseManager 
{
	/**
	 * Number of ChapterQuestion_table rows seen by loadChapterStats, reset to 0 at the start of
	 * each load.
	 */
	private int chapterQuestionCount;
	/**
	 * Set by addTypeStat for type code 1, as are the next two fields for codes 3 and 2. Each one
	 * stays null if no row of its code was read.
	 */
	private QuestionKind chapterQuestionStat;
	private QuestionKind examQuestionStat;
	private QuestionKind simuQuestionStat;
	
	
	/**
	 * Flat list of every Chapter_table entry in ChapterNo, SubChapterNo order. Top-level entries
	 * (sectionNo 0) also list their sections, so a section object appears both here and inside its
	 * parent.
	 */
	private ArrayList chapters;
	/**
	 * One QuestionKind per distinct QuestionType code, kept in ascending code order by
	 * addTypeStat.
	 */
	private ArrayList typeStats;
	/**
	 * One ExamRecord per row of the three score tables; updateExamStat and saveExamStat find an
	 * entry by chapterNo together with typeOrdinal.
	 */
	private ArrayList examStats;
	/**
	 * Stays null unless getSecondData returned an ArrayList; loadQuestionDetails searches these
	 * lists by offset.
	 */
	private ArrayList zjlxQuestions;
	private ArrayList lnztQuestions;
	private ArrayList kqmnQuestions;
	
	
	static {
		// Runs when the class is initialised, before any native method can be called; if the
		// library cannot be loaded, class initialisation fails and no instance can be made.
		System.loadLibrary("sehload");
	}

	/**
	 * Used for every DatabaseHelper, for the file paths under dataDir and for the system services
	 * in the device checks.
	 */
	private Context			context				= null;

	
	/**
	 * Indexed by AppConfig.exerciseSubjectMode: 0 orders least-done first, 1 most-errors first, 2
	 * and 3 add no ORDER BY. Any other value throws ArrayIndexOutOfBoundsException.
	 */
	private final String []	sortOrders			= { "DidNumber ASC",
		"ErrorNumber DESC", null, null					};
	/**
	 * Exam_history_table is read without a chapter column, so loadExamStats gives every history
	 * record chapterNo -1.
	 */
	private static final String[] examHistoryColumns = 
	{
		"Name",
		"NumOfRetry",
		"Total",
	};
	/**
	 * Used for both Simulator_table and Exam_table, so both tables need all four columns.
	 */
	private static final String[] examColumns = 
	{
		"ChapterNo",
		"ChapterName",
		"Total",
		"NumOfRetry",
	};
	/**
	 * Read only by loadChapterStats, which needs counters and placement rather than question
	 * content.
	 */
	private final String [] progressColumns = 
	{
		"PhotoFile",
		"DidNumber",
		"ErrorNumber",
		"ChapterID",
		"SubChapterID",
		"QuestionType"
	};
	
	/**
	 * readQuestion looks up each of these columns by name, so every query whose rows go to
	 * readQuestion has to select all of them.
	 */
	private final String [] questionColumns = 
	{
		"QuestionNo",
		"PhotoFile",
		"CorrectAnswer",
		"ChapterID",
		"SubChapterID",
		"QuestionType",
		"DidNumber",
		"ErrorNumber",
		"ErrorAnswers",
		
	};
	
	/**
	 * getChapterItems also uses this projection on Simulator_table and Exam_table, so those tables
	 * need a SubChapterNo column too.
	 */
	private final String [] chapterColumns = 
	{
		"ChapterNo",
		"SubChapterNo",
		"ChapterName",
	};
	
	
	/**
	 * Construction is synchronous: it runs several database queries and native calls before
	 * returning.
	 */
	public DataBaseManager(Context context) 
	{
		this.context = context;
		loadAllData();
	}

	/**
	 * These are implemented in the native library. The Java side only checks the returned Object's
	 * type with instanceof before casting, and ignores results of any other type.
	 */
	private native Object getFirstData(String str1,String dbName, int offset, int length, short flags);
	private native Object getSecondData(String str, String dbName);
	private native Object getThirdData(String androidId,String phoneIme);
	private native boolean getFourthData(String androidId, String sn, String phoneIme);
	
	/**
	 * Builds a Subject from the cursor's current row, so the cursor must already sit on a row.
	 * qType records which table the row came from; saveQuestionProgress uses it to pick the table
	 * to update and loadQuestionDetails uses it to pick the record list.
	 */
	private Subject readQuestion(Cursor cursor, QuestionType qType) 
	{
		if(cursor == null)
			return null;
		Subject subject = new Subject(
				cursor.getInt(cursor.getColumnIndex("QuestionNo")),
				cursor.getInt(cursor.getColumnIndex("QuestionType")),
				cursor.getInt(cursor.getColumnIndex("ChapterID")), 
				cursor.getInt(cursor.getColumnIndex("SubChapterID")), 
				cursor.getString(cursor.getColumnIndex("PhotoFile")),
				cursor.getString(cursor.getColumnIndex("CorrectAnswer")), 
				cursor.getInt(cursor.getColumnIndex("DidNumber")),
				cursor.getInt(cursor.getColumnIndex("ErrorNumber")),
				cursor.getString(cursor.getColumnIndex("ErrorAnswers")),
				qType);
		
		return subject;
	}
	
	/**
	 * Picks rows at random so that list types[k] gets requirements[k] Subjects, where k is the
	 * row's QuestionType minus 1. Each outer pass starts at a random row and walks forward,
	 * wrapping at the end and skipping rows already visited, until it finds a row whose category
	 * still needs questions. Every row is visited at most once, and every added Subject is tagged
	 * ChapterQuestion.
	 */
	private void distributeRandomQuestions(Cursor cursor, Object [] types, Integer [] requirements)
	{
		// chapterQuestionList, examQuestionList, simuQuestionList
		int totalSize = requirements[0] + requirements[1] + requirements[2];
		
		int validQuestionCount = 0;
		Integer [] collectedCount = {0,0,0};
		int total =cursor.getCount();
		// slot[i] marks cursor row i as visited, whether or not it was taken.
		boolean [] slot = new boolean[total];
		for(int i = 0; i < total; i++)
			slot[i] = false;

		Random random=new Random();
		int index = 0;
		int maxCount = total;
		boolean isRequired = false;
		// Ends when enough questions are collected or every row has been visited, so a cursor with
		// too few rows of a category leaves that list short instead of looping.
		while(validQuestionCount < totalSize && index < maxCount)
		{
			int r = random.nextInt(total);
			isRequired = false;
			// 从随机位置起依次取未取过的题，直到取到所需类别的题或题已取完
			while(!isRequired && index < maxCount)
			{
				// Always ends: index < maxCount means at least one slot is still unset. Example
				// with 5 rows, r = 3 and slot[3] set: r becomes 4 and, if that slot is set too,
				// wraps to 0.
				while (slot[r])
				{
					r = (r + 1) % total;
				}
				slot[r] = true;
				index++;
					
				cursor.moveToPosition(r);
				// QuestionType is 1-based here: code 2 gives index 1, so the row goes to types[1]
				// and counts against requirements[1].
				int type = cursor.getInt(cursor.getColumnIndex("QuestionType")) - 1;
			
				// A row whose category is already full stays marked and is never offered again;
				// that is harmless because collected counts only grow.
				if(collectedCount[type] <requirements[type])
				{
					collectedCount[type]++;
					(((ArrayList)types[type])).add(readQuestion(cursor, QuestionType.ChapterQuestion));
					isRequired = true; 
				}
			}
				
			// isRequired is false only when the rows ran out before a needed one was found.
			if(isRequired)
			{
				validQuestionCount++;
			}
		}

	}
	
	/**
	 * 按类别码顺序插入题型统计项
	 * @param qk  题型统计项
	 */
	private void addTypeStat(QuestionKind qk)
	{
		
		// find index to insert
		int index = typeStats.size();
		// Finds the first entry with a larger code. Inserting there keeps the list ascending, for
		// example codes [1, 3] plus 2 gives [1, 2, 3]; with no larger code the entry is appended.
		for (int i = 0; i < typeStats.size(); i++) 
		{
			if(((QuestionKind)typeStats.get(i)).number > qk.number)
			{
				index = i;
				break;
			}
		}

		// Codes other than 1, 2 and 3 are inserted but get no dedicated field.
		if(qk.number == 1)
			chapterQuestionStat = qk;
		else if(qk.number == 3)
			examQuestionStat = qk;
		else if(qk.number == 2)
			simuQuestionStat = qk;
		
		
		// insert
		typeStats.add(index, qk);
	}
	
	/**
	 * 考试记录统计
	 * @param record 本次考试记录
	 */
	private void updateExamStat(ExamRecord record)
	{
		// record.average carries this run's score. The matching stored entry adds it to total,
		// gains one retry and recomputes its mean; for example retry 2, total 150 and a new score
		// of 90 give retry 3, total 240, average 80. If nothing matches, nothing changes.
		for (int i = 0; i < examStats.size(); i++) 
		{
			ExamRecord examRecord = (ExamRecord)examStats.get(i);
			if(examRecord.chapterNo == record.chapterNo && examRecord.typeOrdinal == record.typeOrdinal)
			{
				examRecord.retryCount ++;
				examRecord.total += record.average;
				examRecord.average = examRecord.total / examRecord.retryCount;
				break;
			}
		}
		
	}
	/* 检测sn */
	private boolean verifyDevice(String sn)
	{
		// Returns false when no telephony service is available. Otherwise it passes the secure
		// ANDROID_ID, sn and the telephony device id to getFourthData and returns its answer.
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		boolean isSeHCode = false;
		String deviceCode;
		if(manager != null)
		{
			String phoneStr=manager.getDeviceId();
			deviceCode = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			isSeHCode = getFourthData(deviceCode, sn, phoneStr);
		}
		return isSeHCode;
	}
	
	/**
	 * 对某专项题 答题后修改记录统计信息
	 * @param subject
	 */
	private void updateChapterStats(Subject subject)
	{
		// Only answered ChapterQuestion subjects change the cached counters; other subjects are
		// still saved to the database by saveQuestionProgress.
		if(subject.hasAnswer() && subject.questionType == QuestionType.ChapterQuestion)
		{
			// A subject counts toward its chapter's top-level entry (sectionNo 0) and toward its
			// section entry. count reaching 2 means both were updated, so the scan can stop. If
			// sectionId is 0, only one entry matches and the scan runs to the end.
			int count = 0;
			for (int i = 0; i < chapters.size(); i++) 
			{
				Chapter chapter = (Chapter)chapters.get(i);
				boolean isUpdated = false;
				if(chapter.number == subject.chapterId)
				{
					if(chapter.sectionNo == 0)
					{
						// 更新该章总答题量
						chapter.answeredTotal ++;
						// 更新该章答错数量
						if(!subject.isCorrect())
							chapter.wrongCount++;
						// answeredCount grows only when the subject's answeredTotal is exactly 1,
						// which matches loadChapterStats counting a row once when its DidNumber is
						// above 0.
						if(subject.answeredTotal == 1)
							chapter.answeredCount++;
						isUpdated = true;
						count++;
					}
					else if(chapter.sectionNo == subject.sectionId)
					{
						chapter.answeredTotal ++;
						if(!subject.isCorrect())
							chapter.wrongCount++;
						if(subject.answeredTotal == 1)
							chapter.answeredCount++;
						isUpdated = true;
						count++;
					}
				}
				
				if(isUpdated && count == 2)
					break;
			}
			
			QuestionKind kind = null;
			
			// Any code other than 1 or 3 goes to simuQuestionStat. The chosen field is set only if
			// loadChapterStats read a row with that code.
			if(subject.typeCode == 1)
				kind = chapterQuestionStat;
			else if(subject.typeCode == 3)
				kind = examQuestionStat;
			else
				kind = simuQuestionStat;
			
			kind.answeredTotal ++;
			
			// 更新该类别答错数量
			if(!subject.isCorrect())
				kind.wrongCount++;
			if(subject.answeredTotal == 1)
				kind.answeredCount++;
		}
	}
	
	
	/**
	 * Rebuilds examStats from three tables and tags each record with the ordinal that saveExamStat
	 * later uses to choose the table to write back. Only the sum and the retry count are stored,
	 * so the mean is derived here: for example total 255 and retry 3 give an average of 85.
	 */
	private void loadExamStats() 
	{
		examStats = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("Exam_history_table", examHistoryColumns, null, null,
				null, null, null);
		
		if (cursor != null)
		{
			while (cursor.moveToNext()) 
			{
				// Every history row gets chapterNo -1, so updateExamStat and saveExamStat match
				// only the first history record in the list.
				ExamRecord record= new ExamRecord(-1, cursor.getString(cursor.getColumnIndex("Name")), QuestionType.ChapterQuestion.ordinal(), 0.0f);
				record.retryCount = cursor.getInt(cursor.getColumnIndex("NumOfRetry"));
				record.total = cursor.getFloat(cursor.getColumnIndex("Total"));
				// An untried paper keeps the average 0, as resetProgress leaves it.
				record.average = record.retryCount == 0 ? 0.0f : (record.total) / ((float)record.retryCount);
				examStats.add(record);
			}
			
			cursor.close();
		}
		

		cursor = db.query("Simulator_table", examColumns, null, null, null, null,
				null);
		
		if (cursor != null)
		{
			while (cursor.moveToNext()) 
			{
				ExamRecord record= new ExamRecord(cursor.getInt(cursor.getColumnIndex("ChapterNo")), cursor.getString(cursor.getColumnIndex("ChapterName")), QuestionType.SimuQuestion.ordinal(), 0.0f);
				record.retryCount = cursor.getInt(cursor.getColumnIndex("NumOfRetry"));
				record.total = cursor.getFloat(cursor.getColumnIndex("Total"));
				record.average = record.retryCount == 0 ? 0.0f : (record.total) / ((float)record.retryCount);
				examStats.add(record);
			}
			
			cursor.close();
		}
		
		cursor = db.query("Exam_table", examColumns, null, null, null, null,
				null);
		
		if (cursor != null)
		{
			while (cursor.moveToNext()) 
			{
				ExamRecord record= new ExamRecord(cursor.getInt(cursor.getColumnIndex("ChapterNo")), cursor.getString(cursor.getColumnIndex("ChapterName")), QuestionType.ExamQuestion.ordinal(), 0.0f);
				record.retryCount = cursor.getInt(cursor.getColumnIndex("NumOfRetry"));
				record.total = cursor.getFloat(cursor.getColumnIndex("Total"));
				record.average = record.retryCount == 0 ? 0.0f : (record.total) / ((float)record.retryCount);
				examStats.add(record);
			}
			
			cursor.close();
		}
		// One database handle serves all three queries and is closed only after the last one.
		db.close();
		
	}
	/* 载入全部数据 */
	private void loadAllData() {
		// loadChapters must run before loadChapterStats, because the statistics look up entries in
		// chapters.
		loadChapters();
		loadChapterStats();
		loadExamStats();
		loadSecurityData();
		
	}
	/**
	 * Adds each ChapterQuestion_table row to its exact chapter entry and to the QuestionKind for
	 * its code, creating that QuestionKind on first sight.
	 */
	private void loadChapterStats() 
	{

		chapterQuestionCount = 0;
		typeStats = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("ChapterQuestion_table", progressColumns, null, null,
				null, null, null);
		
		// A row counts toward the one chapter entry whose number and sectionNo equal its
		// ChapterID and SubChapterID. A row that matches no entry still counts toward its type
		// stat. Example: DidNumber 3, 0, 2 gives answeredTotal 5, answeredCount 2, questionCount
		// 3.
		if (cursor != null)
		{
			QuestionKind temp = null;	
			// 统计各章节及各题型的答题记录
			
			while(cursor.moveToNext())
			{
				
				chapterQuestionCount++;
				int answeredCount = cursor.getInt(cursor.getColumnIndex("DidNumber"));
				int wrongCount = cursor.getInt(cursor.getColumnIndex("ErrorNumber"));
				int questionCode = cursor.getInt(cursor.getColumnIndex("ChapterID"));
				int sectionCode = cursor.getInt(cursor.getColumnIndex("SubChapterID"));
				int typeCode = cursor.getInt(cursor.getColumnIndex("QuestionType"));
				
				boolean isFound = false;	// 判断是否找到该题型
				
				Chapter record = null;
				// A linear scan per row. A top-level entry matches only rows whose SubChapterID is
				// 0; rows of its sections are counted on the section entries.
				for (int i = 0; i < chapters.size(); i++) 
				{
					Chapter chapter = (Chapter) chapters.get(i);
					if(chapter.number == questionCode && chapter.sectionNo == sectionCode)
					{
						record = chapter;
						break;
					}
				}
				if(record != null)
				{
					record.questionCount++;
					if(answeredCount > 0)
					{
						record.answeredTotal+=answeredCount;
						record.answeredCount++;
					}
					record.wrongCount+=wrongCount;
					
				}
				
				// 再统计答题量
				isFound = false;
				temp = null;
				// 进行查找
				for (int i = 0; i < typeStats.size(); i++) 
				{
					if(((QuestionKind) typeStats.get(i)).number == typeCode)
					{
						temp = (QuestionKind) typeStats.get(i);
						isFound = true;
						break;
					}
				}
				
				// The first row with a new code creates its QuestionKind. addTypeStat both places
				// it in code order and sets the matching per-type field.
				if(!isFound)
				{
					temp = new QuestionKind(typeCode);
					
					this.addTypeStat(temp);
				}
				
				temp.questionCount++;
				
				if(answeredCount > 0)
				{
					temp.answeredTotal+=answeredCount;
					temp.answeredCount++;
				}
					
				temp.wrongCount+=wrongCount;
				
			}
			
			cursor.close();
		}
		db.close();
		
	}
	/**
	 * Each result is kept only if it is an ArrayList; otherwise the field keeps its earlier value,
	 * which is null right after construction.
	 */
	private void loadSecurityData() 
	{
		Object obj = getSecondData("Security", context.getApplicationInfo().dataDir + "/zjjjjczszjlx.db");
		if (obj instanceof ArrayList) {
			zjlxQuestions = (ArrayList) obj;
		}
		
		
		obj= getSecondData("Security", context.getApplicationInfo().dataDir + "/zjjjjczslnzt.db");
		if (obj instanceof ArrayList) {
			lnztQuestions = (ArrayList) obj;
		}
 		
		obj= getSecondData("Security", context.getApplicationInfo().dataDir + "/zjjjjczskqmn.db");
		if (obj instanceof ArrayList) {
			kqmnQuestions = (ArrayList) obj;
		}
	}
	/**
	 * Builds the flat chapter list and attaches each section to every top-level entry with the
	 * same number. The query's sort order is what keeps sections in SubChapterNo order inside
	 * their parent.
	 */
	private void loadChapters()
	{
		
		ArrayList chaptersTemp = new ArrayList();
		
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("Chapter_table", chapterColumns, null, null,
				null, null, "ChapterNo asc , SubChapterNo asc");
		
		if (cursor != null)
		{
			while (cursor.moveToNext()) 
			{
				chaptersTemp.add(new Chapter(cursor.getInt(cursor.getColumnIndex("ChapterNo")),
										cursor.getInt(cursor.getColumnIndex("SubChapterNo")),
										cursor.getString(cursor.getColumnIndex("ChapterName"))));
				
			}
			cursor.close();
		}
		db.close();
		
		ArrayList parentTemp = new ArrayList();
		
		// 只加一级目录
		for (int i = 0; i < chaptersTemp.size(); i++) 
			if(((Chapter)chaptersTemp.get(i)).sectionNo == 0)
				parentTemp.add((Chapter)chaptersTemp.get(i));
		
		// 加二级目录到目录
		for (int i = 0; i < chaptersTemp.size(); i++) 
		{
			Chapter child =((Chapter)chaptersTemp.get(i)); 
			if(child.sectionNo != 0)
			{
				for (int j = 0; j < parentTemp.size(); j++) 
				{
					Chapter parent = (Chapter)parentTemp.get(j);
					if(child.number == parent.number)
					{
						parent.sections.add(child);
					}
						
				}
			}
		}
		
		
		// The stored list is the flat one, holding both levels; parentTemp only serves to attach
		// sections.
		chapters = chaptersTemp;
	}
	
	
	/**
	 * Returns 0 when no entry matches both number and sectionNo.
	 */
	public int getChapterCount(Chapter chapter) 
	{
		// Matches on both number and sectionNo, so for a top-level entry this is only the rows
		// filed directly under the chapter with SubChapterID 0.
		int count = 0;
		for (int i = 0; i < chapters.size(); i++) 
		if(((Chapter)chapters.get(i)).number == chapter.number)
			if(((Chapter)chapters.get(i)).sectionNo == chapter.sectionNo)
			{
				count = ((Chapter) chapters.get(i)).questionCount;
				break;
			}
				
		return count;
	}
	
	public String readSerial()
	{
		// Returns "" when the file is missing or reading throws, because serial is assigned only
		// after a clean read. It returns the first non-empty trimmed line, or null when the file
		// has only blank lines.
		String serial = "";
		String SERIAL_PATH = context.getApplicationInfo().dataDir + "/serial.txt";
		
		File file = new File(SERIAL_PATH);
		if(file.exists())
		{
			try {
				LineNumberReader reader = new LineNumberReader(
						new InputStreamReader(new FileInputStream(file)));
				String str = null;
				while ((str = reader.readLine()) != null) {
					str = str.trim();
					if(str.length() != 0)
						break;
				}
				reader.close();
				// 无非空行时为 null
				serial = str;
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		
		return serial;
	}
	
	
	

	/**
	 * Returns every ExamQuestion_table row for the chapter in table order, each tagged
	 * ExamQuestion. chapterNo is an int, so only a number is spliced into the selection.
	 */
	public ArrayList getExamQuestions(int chapterNo)
	{
		ArrayList subjects = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		String select = "ChapterID = " + chapterNo;
		
		Cursor cursor = db.query("ExamQuestion_table", questionColumns, select, null,
				null, null, null);
		
		if (cursor != null){
				while (cursor.moveToNext()) 
					subjects.add(readQuestion(cursor, QuestionType.ExamQuestion));	
				cursor.close();
			
		}
		db.close();
		
		return subjects;
	}
	

	/**
	 * A sectionNo of 0 or less selects the whole chapter. The order comes from
	 * sortOrders[AppConfig.exerciseSubjectMode], read at call time.
	 */
	public ArrayList getChapterQuestions(int chapterNo, int sectionNo)
	{
				ArrayList subjects = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		String select = "ChapterID = " + chapterNo;
		
		if(sectionNo > 0)
			select += " and SubChapterID = " + sectionNo;
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("ChapterQuestion_table", questionColumns, select, null,
				null, null, sortOrders[AppConfig.exerciseSubjectMode]);
		
		if (cursor != null){
			
				while (cursor.moveToNext()) 
					subjects.add(readQuestion(cursor, QuestionType.ChapterQuestion));	
				cursor.close();
			
		}
		db.close();
		
		return subjects;
	}
	/**
	 * 按试题来源读取考试/模拟考试的站次列表
	 * @param questionType
	 * @return
	 */
	public ArrayList getChapterItems(QuestionType questionType)
	{
		// Lists the rows of the table chosen by questionType, highest ChapterNo first.
		ArrayList items = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String table = null;
		switch(questionType)
		{
		case SimuQuestion:
			table = "Simulator_table";
			break;
		case ExamQuestion:
			table = "Exam_table";
			break;
		default:
			table = null;
			break;
		}
		
		Cursor cursor = db.query(table, chapterColumns, null, null ,
				null, null, "ChapterNo desc");
		
		if (cursor != null){
			
				while (cursor.moveToNext()) 
					items.add(new ExamItem(cursor.getInt(cursor.getColumnIndex("ChapterNo")),
						cursor.getInt(cursor.getColumnIndex("SubChapterNo")),
						cursor.getString(cursor.getColumnIndex("ChapterName")),
						questionType));	
				cursor.close();
			
		}
		db.close();

		return items;
		
	}
	
	/**
	 * Stores code as the LastQuestionNo of one chapter entry, which getLastQuestionNo reads back.
	 * Failures are logged and swallowed, so the caller cannot tell whether the write happened.
	 */
	public void updateLastQuestionNo(int chapterNo, int sectionNo, int code)
	{
		String select = "ChapterNo = " + chapterNo;
		select += " and SubChapterNo = " + sectionNo;
		try
		{
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String sql = "update Chapter_table set LastQuestionNo = " + code + " WHERE " + select;
			db.execSQL(sql);
			
			db.close();
		}
		catch(Exception e)
		{
			Log.e("updateIDofLastSubjectsOfChapter", "failed");
			e.printStackTrace();
			return ;
		}
		
	}
	
	/**
	 * Merges the run into examStats first and then writes that record's retry count and total; the
	 * average is not stored and is recomputed by loadExamStats. If no record matches, nothing is
	 * written.
	 */
	public void saveExamStat(ExamRecord record)
	{
		updateExamStat(record);
		
		ExamRecord target = null;
		for (int i = 0; i < examStats.size(); i++) 
		{
			ExamRecord examRecord = (ExamRecord)examStats.get(i);
			if(examRecord.chapterNo == record.chapterNo && examRecord.typeOrdinal == record.typeOrdinal)
			{
				target = examRecord;
				break;
			}
		}
		
		if(target != null)
		{
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String sql = null;
			
			
			if(target.typeOrdinal == QuestionType.ChapterQuestion.ordinal())
			{
				// This statement has no WHERE clause, so every Exam_history_table row receives the
				// same values.
				sql = "update Exam_history_table set NumOfRetry = " + target.retryCount 
				+ ", Total = " + target.total;
			}
			else if(target.typeOrdinal == QuestionType.ExamQuestion.ordinal())
			{
				sql = "update Exam_table set NumOfRetry = " + target.retryCount 
				+ ", Total = " + target.total + " WHERE ChapterNo = " + target.chapterNo;
			}
			else if(target.typeOrdinal == QuestionType.SimuQuestion.ordinal())
			{
				sql = "update Simulator_table set NumOfRetry = " + target.retryCount 
				+ ", Total = " + target.total + " WHERE ChapterNo = " + target.chapterNo;
			}

			db.execSQL(sql);
			
			db.close();
		}
			
		
	}
	
	/**
	 * Picks the data file and record list by questionType, takes the first record whose offset
	 * equals subjectId and passes that record's offset, length and flags to getFirstData. Only a
	 * Record2 result fills in the question text, explanation and options; when there is no match
	 * or the result is another type, the question is left unchanged.
	 */
	public void loadQuestionDetails(Subject question)
	{
		String path = context.getApplicationInfo().dataDir + "/zjjjjczszjlx.db";
		ArrayList records = zjlxQuestions; 
		switch(question.questionType)
		{
		case ChapterQuestion:
			path = context.getApplicationInfo().dataDir + "/zjjjjczszjlx.db";
			records = zjlxQuestions;
			break;
		case SimuQuestion:
			path = context.getApplicationInfo().dataDir + "/zjjjjczskqmn.db";
			records = kqmnQuestions;
			break;
		case ExamQuestion:
			path = context.getApplicationInfo().dataDir + "/zjjjjczslnzt.db";
			records = lnztQuestions;
			break;
		}
		
		for(int i= 0; i< records.size(); i++)
		{
			Record1 rec = (Record1)records.get(i);
			if(rec.offset != question.subjectId)
				continue;
			
			Object obj = getFirstData(question.toString(), path, rec.offset, rec.length, rec.flags);
			if (obj instanceof Record2) {
				Record2 record = (Record2)obj;
				question.setQuestionText(record.name);
				question.setExplanation(record.description);
				question.setOptions(record.items);
				}
			// Stops after the first matching record, whatever getFirstData returned.
			break;
		}
	}
	/**
	 * The serial file is overwritten only when verification passes. The return value is the
	 * verification result even if the file could not be written.
	 */
	public boolean saveSerial(String serial)
	{
		boolean val = verifyDevice(serial);
		
		if(val)
		{
			try 
			{
		
				String serialPath = context.getApplicationInfo().dataDir + "/serial.txt";
				File file = new File(serialPath);
				PrintWriter pw =new PrintWriter(new OutputStreamWriter(new FileOutputStream(file)),true);
				pw.println(serial);
				
				
				pw.close();
				

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		
		return val;
	}
	
	
	// 更新记录
	public boolean saveQuestionProgress(ArrayList subjects)
	{
		// All subjects share one database handle, which is closed after the loop; the method
		// always returns true.
		DatabaseHelper dbHelper = new DatabaseHelper(context);

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		for (int i = 0; i < subjects.size(); i++) 
		{
			Subject subject = (Subject)subjects.get(i);
			// recordAnswer runs first so that the counters used by updateChapterStats and written
			// by the SQL below already include this answer.
			subject.recordAnswer();
			
			String sql = null;
			
			updateChapterStats(subject);
			String errorAnswers = ", ErrorAnswers = ";
			// subject.errorAnswers is passed as a bind argument, never spliced into the SQL. The ?
			// must appear exactly when a bind array is given below.
			if(subject.errorAnswers == null)
			{
				errorAnswers += "null";
			}
			else
			{
				errorAnswers += "?";
			}
			
			// The table follows questionType. The answeredTotal, errorCount and subjectId numbers
			// are spliced in as text.
			switch(subject.questionType)
			{
			case ChapterQuestion:
				sql = "update ChapterQuestion_table set DidNumber = " + subject.answeredTotal 
				+ ", ErrorNumber = " + subject.errorCount  
				+ errorAnswers
				+" WHERE QuestionNo = " + subject.subjectId;
				break;
			case SimuQuestion:
				sql = "update SimulatorQuestion_table set DidNumber = " + subject.answeredTotal 
				+ ", ErrorNumber = " + subject.errorCount  
				+ errorAnswers
				+" WHERE QuestionNo = " + subject.subjectId;
				break;
			case ExamQuestion:
				sql = "update ExamQuestion_table set DidNumber = " + subject.answeredTotal 
				+ ", ErrorNumber = " + subject.errorCount  
				+ errorAnswers
				+" WHERE QuestionNo = " + subject.subjectId;
				break;
			}
			
			if(subject.errorAnswers == null)
				db.execSQL(sql);
			else
				db.execSQL(sql, new Object[] { subject.errorAnswers });

		 }
			
		db.close();
		return true;
	}
	
	public int getLastQuestionNo(int chapterNo, int sectionNo)
	{
		// Stays -1 when no row matches or when the query throws.
		int ID = -1;
		
		String select = "ChapterNo = " + chapterNo;
		select += " and SubChapterNo = " + sectionNo;
		
		try
		{
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.query("Chapter_table", new String[]{"LastQuestionNo"}, select, null,  
					null, null, sortOrders[AppConfig.exerciseSubjectMode]);
			if(cursor != null)
			{
				if(cursor.moveToNext())
				{
					ID = cursor.getInt(cursor.getColumnIndex("LastQuestionNo"));	
				}
				cursor.close();
			}
			
			db.close();
		}
		catch(Exception e)
		{
			Log.e("getIDofLastSubjectsOfChapter", "failed");
			e.printStackTrace();
			return ID;
		}
		
		return ID;
	}

	public String getDeviceCode() 
	{


		// Stays null when no telephony service exists or when getThirdData returns something other
		// than a String.
		String deviceCode = null;
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		
		if(manager != null)
		{
			String phoneStr=manager.getDeviceId();

			Object obj = getThirdData(Settings.Secure.getString(
							context.getContentResolver(),
							Settings.Secure.ANDROID_ID), phoneStr);
			if (obj instanceof String) {
				
				deviceCode = (String)obj;
			} 
			

		}
		
		
		return deviceCode;
	}

	/**
	 * Same as getExamQuestions but reads SimulatorQuestion_table and tags each row SimuQuestion.
	 */
	public ArrayList getSimulatorQuestions(int chapterNo) 
	{

		ArrayList subjects = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		String select = "ChapterID = " + chapterNo;
		
		Cursor cursor = db.query("SimulatorQuestion_table", questionColumns, select, null,
				null, null, null);
		
		if (cursor != null){
				while (cursor.moveToNext()) 
					subjects.add(readQuestion(cursor, QuestionType.SimuQuestion));	
				cursor.close();
			
		}
		db.close();
		
		return subjects;
	}

	public void addToCollection(Subject subject) 
	{
		// A row pairs the source table's ordinal with the question number; getCollectionQuestions
		// joins on both.
		ContentValues values = new ContentValues();
		values.put("SourceType", subject.questionType.ordinal());
		values.put("QuestionID", subject.subjectId);

		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.insert("Collection_table", null, values);
		
		db.close();
	}

	/**
	 * Selects chapter questions by their QuestionType code across all chapters, in the order set
	 * by exerciseSubjectMode.
	 */
	public ArrayList getChapterQuestionsByType(int questionType) 
	{
		ArrayList subjects = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		String select = "QuestionType = " + questionType;
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("ChapterQuestion_table", questionColumns, select, null,
				null, null, sortOrders[AppConfig.exerciseSubjectMode]);
		
		if (cursor != null){
				while (cursor.moveToNext()) 
					subjects.add(readQuestion(cursor, QuestionType.ChapterQuestion));	
				cursor.close();
			
		}
		db.close();

		return subjects;
	}

	public void removeFromCollection(Subject subject) 
	{


		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Deletes by QuestionID alone, so any collected rows with that number are removed whatever
		// their SourceType.
		db.delete("Collection_table", "QuestionID=?", new String [] {String.valueOf(subject.subjectId)});
		
		db.close();

		
	}

	public boolean verifySerial() 
	{
		// Re-checks the stored serial against this device; the "" or null that readSerial can
		// return is passed through unchanged.
		return verifyDevice(readSerial());
	}


	public int getTypeCount(int kind) 
	{
		// Returns 0 for a code that loadChapterStats never saw.
		int count = 0;
		for (int i = 0; i < typeStats.size(); i++) 
		if(((QuestionKind) typeStats.get(i)).number == kind)
		{
			count = ((QuestionKind) typeStats.get(i)).questionCount;
			break;
		}
			
		return count;
	}	
	
	public ArrayList getExamStats() 
	{

		// Returns the live list rather than a copy, so callers see later updates and their own
		// changes affect this manager. The same holds for getChapters and getTypeStats.
		return examStats;
	}

	public ArrayList getChapters() 
	{

		return chapters;
	}

	
	public boolean isInCollection(int questionID) 
	{

		boolean isCollected = false;
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		// Matches by QuestionID only, not SourceType, so a number collected from any table reports
		// true.
		String select = "QuestionID = " + questionID;
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("Collection_table", new String[]{"QuestionID"}, select, null,
				null, null, null);
		
		if (cursor != null)
		{
			while (cursor.moveToNext()) 
			{
				if(cursor.getInt(cursor.getColumnIndex("QuestionID")) == questionID)
				{
					isCollected = true;
					break;
				}
			}	
				
			cursor.close();
		}
		
		db.close();

		return isCollected;
		
		
	}
	
	public ArrayList getTypeStats()
	{
		return typeStats;
	}

	public void clearCollection() 
	{
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("Collection_table", null, null);
		
    	db.close();
		
	}
	
	/**
	 * Clears only ErrorAnswers. DidNumber, ErrorNumber and the cached counters are untouched, and
	 * afterwards getWrongQuestions finds no rows.
	 */
	public void clearErrorAnswers() {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
    	
    	String sql = "update ChapterQuestion_table set ErrorAnswers = null";
    	db.execSQL(sql);
    	sql = "update ExamQuestion_table set ErrorAnswers = null";
    	db.execSQL(sql);
    	sql = "update SimulatorQuestion_table set ErrorAnswers = null";
    	db.execSQL(sql);
    	
    	db.close();
	}
	
	/**
	 * Zeroes the cached answer counters but keeps questionCount, since the question set itself
	 * does not change.
	 */
	public void resetProgress()
	{
		// 重置子题库的做题情况
		for (int i = 0; i < chapters.size(); i++) 
		{
			Chapter chapter = (Chapter) chapters.get(i);
			// 重置答题总数
			chapter.answeredTotal = 0;
			// 重置答错数
			chapter.wrongCount = 0;
			// 重置答题量
			chapter.answeredCount = 0;
		}
		// 重置主题库的做题情况
		for (int i = 0; i < typeStats.size(); i++) 
		{
			QuestionKind kind = (QuestionKind)typeStats.get(i);

			kind.answeredTotal = 0;
			// 重置答错数
			kind.wrongCount = 0;
			// 重置答题量
			kind.answeredCount = 0;
		}
		
		// 重置考试记录
		for (int i = 0; i < examStats.size(); i++) {
			ExamRecord record = (ExamRecord)examStats.get(i);
			record.retryCount = 0;
			record.average = 0.0f;
			record.total = 0.0f;
		}
		// 重置数据库中做题记录
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		String sql;
	
		// Only ChapterQuestion_table has its per-question counters reset; the exam and simulator
		// question tables and every ErrorAnswers column keep their values.
		sql = "update ChapterQuestion_table set DidNumber = 0, ErrorNumber = 0";
		db.execSQL(sql);
		sql = "update Exam_table set NumOfRetry = 0, Total = 0";
		db.execSQL(sql);
		sql = "update Simulator_table set NumOfRetry = 0, Total = 0";
		db.execSQL(sql);
		sql = "update Exam_history_table set NumOfRetry = 0, Total = 0";
		db.execSQL(sql);

		sql = "update Exam_table set NumOfRetry = 0, Total = 0";
		db.execSQL(sql);
		sql = "update Simulator_table set NumOfRetry = 0, Total = 0";
		db.execSQL(sql);
		db.close();
	}


	/**
	 * 产生考试试卷：按出题模式从专项题库随机抽取 70 + 35 + 0 道题
	 */
	public ArrayList getExamPaper()
	{
		// requirements holds the counts wanted for QuestionType codes 1, 2 and 3, in that order.
		// Any examSubjectMode other than 0, 1 or 2 runs no query and returns an empty paper.
		ArrayList paper = new ArrayList();
		
		Integer [] requirements = {70,35,0};
		ArrayList chapterQuestions = new ArrayList();
		ArrayList examQuestions = new ArrayList();
		ArrayList simuQuestions = new ArrayList();
		Object [] types ={chapterQuestions, examQuestions, simuQuestions};
		
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
    	Cursor cursor = null;
    	if(AppConfig.examSubjectMode == 2)
    	{
			// 全部题中随机抽取
			cursor = db.query("ChapterQuestion_table", questionColumns,
					null, null, null, null, null);
			if(cursor != null)
		    {
				distributeRandomQuestions(cursor, types, requirements);
		    	cursor.close();
		    }

    	}
    	else if(AppConfig.examSubjectMode == 0)
    	{
			// 未做题
    		cursor = db.query("ChapterQuestion_table", questionColumns,
					"DidNumber = 0", null, null, null, null);
			if(cursor != null)
		    {
				distributeRandomQuestions(cursor, types, requirements);
		    	cursor.close();
		    	cursor = null;
		    }
			// 不够题库补起
			if(((ArrayList)types[0]).size()  < requirements[0] ||
					((ArrayList)types[1]).size()  < requirements[1] ||
					((ArrayList)types[2]).size()  < requirements[2])
			{
				cursor = db.query("ChapterQuestion_table", questionColumns,
						"DidNumber > 0", null, null, null, null);
				if(cursor != null)
			    {
					Integer [] requirements2 = {
							requirements[0] - ((ArrayList)types[0]).size(), 
							requirements[1] - ((ArrayList)types[1]).size(), 
							requirements[2] - ((ArrayList)types[2]).size()};
					
					distributeRandomQuestions(cursor, types, requirements2);
			    	cursor.close();
			    }
			}
    	}
    	else if(AppConfig.examSubjectMode == 1)
    	{
			// 已答错题
    		cursor = db.query("ChapterQuestion_table", questionColumns,
    				"ErrorAnswers not null", null, null, null, null);
			if(cursor != null)
		    {
				distributeRandomQuestions(cursor, types, requirements);
		    	cursor.close();
		    	cursor = null;
		    }

			if(((ArrayList)types[0]).size()  < requirements[0] ||
					((ArrayList)types[1]).size()  < requirements[1] ||
					((ArrayList)types[2]).size()  < requirements[2])
			{
				cursor = db.query("ChapterQuestion_table", questionColumns,
						"ErrorAnswers is null", null, null, null, null);
				if(cursor != null)
			    {
					Integer [] requirements2 = {
							requirements[0] - ((ArrayList)types[0]).size(), 
							requirements[1] - ((ArrayList)types[1]).size(), 
							requirements[2] - ((ArrayList)types[2]).size()};
					
					distributeRandomQuestions(cursor, types, requirements2);
			    	cursor.close();
			    }
			}
    	}

		db.close();

		// 按类别把题库汇集
		paper.addAll(((ArrayList)types[0]));
		paper.addAll(((ArrayList)types[1]));
		paper.addAll(((ArrayList)types[2]));
		
		return paper;
	}


	public ArrayList getCollectionQuestions() 
	{
		// Runs three joins, one per question table, each keyed on SourceType and sorted by
		// DidNumber. The results are appended table by table, so the ordering holds within each
		// table only.
		ArrayList subjects = new ArrayList();
    	DatabaseHelper dbHelper = new DatabaseHelper(context);
    	
    	SQLiteDatabase db = dbHelper.getReadableDatabase();
    	Cursor cursor = db.rawQuery("SELECT ChapterQuestion_table.[QuestionNo], ChapterQuestion_table.[PhotoFile], ChapterQuestion_table.[CorrectAnswer], ChapterQuestion_table.[ChapterID], ChapterQuestion_table.[SubChapterID], ChapterQuestion_table.[QuestionType], ChapterQuestion_table.[DidNumber], ChapterQuestion_table.[ErrorNumber], ChapterQuestion_table.[ErrorAnswers] FROM ChapterQuestion_table, Collection_table WHERE Collection_table.[SourceType]=" + QuestionType.ChapterQuestion.ordinal() + " and Collection_table.[QuestionID]=ChapterQuestion_table.[QuestionNo]ORDER BY ChapterQuestion_table.[DidNumber] ASC", null);
		    if(cursor != null)
		    {
		    	while(cursor.moveToNext()) 
		    		subjects.add(readQuestion(cursor, QuestionType.ChapterQuestion));
		    	cursor.close();
		    	cursor = null;
		    }
		    	cursor = db.rawQuery("SELECT ExamQuestion_table.[QuestionNo], ExamQuestion_table.[PhotoFile], ExamQuestion_table.[CorrectAnswer], ExamQuestion_table.[ChapterID], ExamQuestion_table.[SubChapterID], ExamQuestion_table.[QuestionType], ExamQuestion_table.[DidNumber], ExamQuestion_table.[ErrorNumber], ExamQuestion_table.[ErrorAnswers] FROM ExamQuestion_table, Collection_table WHERE Collection_table.[SourceType]=" + QuestionType.ExamQuestion.ordinal() + " and Collection_table.[QuestionID]=ExamQuestion_table.[QuestionNo]ORDER BY ExamQuestion_table.[DidNumber] ASC", null);
		    if(cursor != null)
		    {
		    	while(cursor.moveToNext()) 
		    		subjects.add(readQuestion(cursor, QuestionType.ExamQuestion));
		    	cursor.close();
		    	cursor = null;
		    }
				cursor = db.rawQuery("SELECT SimulatorQuestion_table.[QuestionNo], SimulatorQuestion_table.[PhotoFile], SimulatorQuestion_table.[CorrectAnswer], SimulatorQuestion_table.[ChapterID], SimulatorQuestion_table.[SubChapterID], SimulatorQuestion_table.[QuestionType], SimulatorQuestion_table.[DidNumber], SimulatorQuestion_table.[ErrorNumber], SimulatorQuestion_table.[ErrorAnswers] FROM SimulatorQuestion_table, Collection_table WHERE Collection_table.[SourceType]=" + QuestionType.SimuQuestion.ordinal() + " and Collection_table.[QuestionID]=SimulatorQuestion_table.[QuestionNo]ORDER BY SimulatorQuestion_table.[DidNumber] ASC", null);
			    if(cursor != null)
			    {
			    	while(cursor.moveToNext()) 
			    		subjects.add(readQuestion(cursor, QuestionType.SimuQuestion));
			    	cursor.close();
			    	cursor = null;
			    }

	    db.close();


		return subjects;
	}


	public ArrayList getWrongQuestions() 
	{
		// Collects rows with stored error answers from all three tables, each tagged with its
		// source and sorted by DidNumber within its table.
		ArrayList subjects = new ArrayList();
    	DatabaseHelper dbHelper = new DatabaseHelper(context);
    	
    	SQLiteDatabase db = dbHelper.getReadableDatabase();
    	Cursor cursor = db.query("ChapterQuestion_table", questionColumns,
    			"ErrorAnswers not null", null, null, null, "DidNumber ASC");
		if(cursor != null)
		{
			while(cursor.moveToNext()) 
				subjects.add(readQuestion(cursor, QuestionType.ChapterQuestion));
			cursor.close();
		}
		
		cursor = db.query("ExamQuestion_table", questionColumns,
    			"ErrorAnswers not null", null, null, null, "DidNumber ASC");
		if(cursor != null)
		{
			while(cursor.moveToNext()) 
				subjects.add(readQuestion(cursor, QuestionType.ExamQuestion));
			cursor.close();
		}
		
		cursor = db.query("SimulatorQuestion_table", questionColumns,
    			"ErrorAnswers not null", null, null, null, "DidNumber ASC");
		if(cursor != null)
		{
			while(cursor.moveToNext()) 
				subjects.add(readQuestion(cursor, QuestionType.SimuQuestion));
			cursor.close();
		}

	    db.close();
	    return subjects;
	}

}
