package com.elletor.config;

/**
 * App全局配置参数
 */
public class AppConfig {

    /**
     * Not read in this file; the value 3 is only declared here.
     */
    public static int retryLimit = 3;					//答错题目放回题库范围权重；
    public static boolean shuffleEnabled = true;	//题库是否无序，true：无序，false：有序；

    /**
     * 答错一道题的加分权重
     */
    public static final float[] scoreWeights = new float[]{1.0f,2.0f,1.0f};

    /**
     * 2 matches OnlyBrowse in CheckMode.toCode.
     */
    public static int defaultMode = 2;					//默认模式；
    
    
}
