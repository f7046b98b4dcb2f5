/*
 * The three sources a question can come from; Subject and ExamItem each keep one.
 */
package com.elletor.model;

/**
 *  题目的来源
 */
public enum QuestionType {
	ChapterQuestion, SimuQuestion, ExamQuestion;
}
