/*
 * Holds one paper's exam statistics as public fields; the constructor sets identity and average
 * and leaves retryCount and total at zero for callers to fill.
 */
package com.elletor.model;

/**
 * 考试记录统计：一份试卷（或随机考试）的考试次数、总分与平均分
 */
public class ExamRecord {

    public int chapterNo;
    public String name;
    public int typeOrdinal;
    public int retryCount;
    public float total;
    public float average;

    public ExamRecord(int chapterNo, String name, int typeOrdinal, float average) {
        this.chapterNo = chapterNo;
        this.name = name;
        this.typeOrdinal = typeOrdinal;
        this.average = average;
    }
}
