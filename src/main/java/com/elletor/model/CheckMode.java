/*
 * Three answering modes; toCode maps them to 0, 1 and 2 in declaration order, matching ordinal().
 */
package com.elletor.model;

/**
 * 答题模式
 */
public enum CheckMode {
    DoAndCheck, DoNotCheck, OnlyBrowse;

    public static int toCode(CheckMode mode) {
        int code = 0;
        switch (mode) {
            case DoAndCheck: code = 0; break;
            case DoNotCheck: code =1 ; break;
            case OnlyBrowse: code = 2; break;
        }
        return code;
    }
}
