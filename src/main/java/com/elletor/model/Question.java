/*
 * Base for numbered list entries: a fixed number, a text and four counters that start at zero.
 * Subclasses supply the label, while toString returns the raw text.
 */
package com.elletor.model;

public abstract class Question {
	
    public final int number;
    public String text;

    public int questionCount;
    public int answeredCount;
    public int answeredTotal;
    public int wrongCount;

    public Question(int number, String text) {
        this.number = number;
        this.text = text;

        questionCount = 0;
        answeredCount = 0;
        answeredTotal = 0;
        wrongCount = 0;
    }

    public abstract String getDisplayLabel();
    
    @Override
    public String toString() {
        return this.text;
    }
}
