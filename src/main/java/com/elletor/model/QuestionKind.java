/*
 * Maps type codes 1 to 4 to their Chinese names; any other code leaves text null, so both label
 * and toString return null.
 */
package com.elletor.model;

public class QuestionKind extends Question {

	public QuestionKind(int number) {
		super(number, null);
		switch (this.number) {
		case 1:
			this.text = "单选题";
			break;
		case 2:
			this.text = "多选题";
			break;
		case 3:
			this.text = "判断题";
			break;
		case 4:
			this.text = "不定项选择题";
			break;
		default:
			this.text = null;
			break;
		}
	}

	@Override
	public String getDisplayLabel() {
		return this.text;
	}

	@Override
	public String toString() {
		return this.text;
	}

}
