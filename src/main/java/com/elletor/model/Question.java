package com.elletor.model;

/**
 * Base for selectable entries; all four counters start at zero and each subclass decides its own
 * label.
 */
public abstract class Question {
	
    public final int number;
    public String text;

    public int answeredCount;
    public int correctCount;
    public int wrongCount;
    public int skippedCount;

    public Question(int number, String text) {
        this.number = number;
        this.text = text;

        answeredCount = 0;
        correctCount = 0;
        wrongCount = 0;
        skippedCount = 0;
    }

    public abstract String getDisplayLabel();
    
    @Override
    public String toString() {
        return this.text;
    }
}
