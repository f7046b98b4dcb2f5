/*
 * A Chapter that also carries the question source and always labels itself with its text, whatever
 * its number.
 */
package com.elletor.model;

/**
 * 下拉列表中的选择项
 */
public class ExamItem extends Chapter {
	
	QuestionType questionType;

    public ExamItem(int number, int sectionNo, String text, QuestionType questionType) {
        super(number, sectionNo, text);
        this.questionType = questionType;
    }
    
    @Override
    public String getDisplayLabel() {
    	return this.text;
	}
}
