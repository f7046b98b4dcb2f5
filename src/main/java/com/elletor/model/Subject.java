/*
 * Holds one question's fixed data and the user's answer state. The question text, options and
 * explanation are fetched through the application's database the first time any getter needs them.
 * submitAnswer trims the answer and grades it by exact match. recordAnswer then updates the
 * counters and the colon-separated history of wrong answers, which countHistory counts.
 */
package com.elletor.model;

import com.elletor.internal.core.SehApplication;

import java.util.ArrayList;

/**
 * 题目数据模型
 */
public class Subject {

	public final int subjectId; // 题目ID
	public final int typeCode; // 题型代号
	public final int chapterId; // 题目所属章节ID
	public final int sectionId; // 题目所属节ID
	protected String questionText = null; // 题干，题目描述说明
	public final String photoFile; // 题目图片文件名
	protected String explanation = null; //解题过程
	protected ArrayList options = null; // 选项
	public final String correctAnswer; // 正确答案
	public int answeredTotal; // 做过次数
	public String userAnswer; // 用户所选的答案
	public int errorCount; // 答错次数
	public String errorAnswers; // 历史：答错答案列表
	public QuestionType questionType;
	private boolean hasAnswer; // 是否有选择答案
	private boolean isCorrect; // 是否答案正确
	private boolean loaded;

	public Subject(int subjectId, int typeCode, int chapterId, int sectionId, String photoFile, String correctAnswer,
			int answeredTotal, int errorCount, String errorAnswers, QuestionType questionType) {
		this.subjectId = subjectId;
		this.typeCode = typeCode;
		this.chapterId = chapterId;
		this.sectionId = sectionId;
		this.photoFile = photoFile;
		// Trimmed so it matches the trimmed input in submitAnswer; correctAnswer must not be null.
		this.correctAnswer = correctAnswer.trim();
		this.answeredTotal = answeredTotal;
		this.errorCount = errorCount;
		this.errorAnswers = errorAnswers; // 出错总记录:m1:m2:m3
		this.questionType = questionType;

		this.userAnswer = ""; // 所选答案
		this.hasAnswer = false; // 是否选择答案
		this.isCorrect = false; // 是否正确答案
		this.loaded = false; // 是否加载
	}

	/**
	 * loaded is set only after loadQuestionDetails returns, so details load once per instance; if
	 * the load throws, the next getter tries again.
	 */
	private void ensureLoaded() {
		if (!this.loaded) {
			SehApplication.getDatabase().loadQuestionDetails(this);
			this.loaded = true;
		}
	}

	public String getQuestionText() {
		this.ensureLoaded();
		return this.questionText;
	}

	public String getOption(int i) {
		this.ensureLoaded();
		// i + 1 <= size means i < size, so with four options getOption(4) returns null; the views
		// use this to decide on option E.
		return this.options != null && i + 1 <= this.options.size() ? (String) this.options.get(i) : null;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}

	public String getExplanation() {
		this.ensureLoaded();
		return this.explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}


	/**
	 * answer must not be null because it is trimmed first; a blank answer clears both hasAnswer
	 * and isCorrect, and "DB" does not match "BD".
	 */
	public void submitAnswer(String answer) {
		this.userAnswer = answer.trim();
		if (this.userAnswer != null && this.userAnswer.length() > 0) {
			this.hasAnswer = true;
		} else {
			this.hasAnswer = false;
		}

		if (this.hasAnswer && this.userAnswer.equals(this.correctAnswer)) {
			this.isCorrect = true;
		} else {
			this.isCorrect = false;
		}
	}

	public boolean hasAnswer() {
		return this.hasAnswer;
	}

	public boolean isCorrect() {
		return this.isCorrect;
	}

	/**
	 * 记录一道做过的题 1. 做对则移除一条错题记录 2. 做错计入错题历史
	 */
	public void recordAnswer() {
		// Uses the grade from the last submitAnswer. A correct answer drops the oldest history
		// entry, so "B:C" becomes "C" and "B" becomes null. A wrong answer appends, so null
		// becomes "B" and "B" becomes "B:AC". An empty answer changes nothing.
		if (this.isCorrect) {
			this.answeredTotal += 1;
			int endIndex;
			if (this.errorAnswers != null && (endIndex = this.errorAnswers.indexOf(':')) >= 0) {
				this.errorAnswers = this.errorAnswers.substring(endIndex + 1);
			} else {
				this.errorAnswers = null;
			}
		} else if (this.userAnswer.length() > 0) {
			this.answeredTotal += 1;
			this.errorCount += 1;
			if (this.errorAnswers != null && this.errorAnswers.trim().length() != 0) {
				this.errorAnswers = this.errorAnswers + ":" + this.userAnswer;
			} else {
				this.errorAnswers = this.userAnswer;
			}
		}
	}

	/**
	 * 统计错题记录数
	 */
	public int countHistory() {
		// null counts as 0, otherwise colons plus one, so "A:B:C" gives 3.
		int count = 0;
		String history = this.errorAnswers;
		if (history != null) {
			count = 1;
			int endIndex;
			while ((endIndex = history.indexOf(':')) != -1) {
				history = history.substring(endIndex + 1);
				count += 1;
			}
		}
		return count;
	}
}
