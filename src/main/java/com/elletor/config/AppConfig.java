package com.elletor.config;

/**
 * App全局配置参数
 */
public class AppConfig {

    /**
     * 0 未做优先，1 曾经错误优先，2 随机出题，3 顺序出题
     */
    public static int exerciseSubjectMode = 3;					//练习出题模式；
    public static boolean exerciseExitQuery = true;	//退出练习时是否询问，true：询问退出，false：自动退出；

    /**
     * 答对一道题的得分权重，按题型代号减一取
     */
    public static final float[] scoreWeights = new float[]{1.0f,2.0f,1.0f};

    /**
     * 0 未做优先随机出题，1 曾经错误优先随机，2 完全随机出题
     */
    public static int examSubjectMode = 2;					//考试出题模式；
    
    
}
