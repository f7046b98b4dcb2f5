/*
 * Plain holder of an offset, a length and flags.
 */
package com.elletor.data;

/**
 * 数据库存储结构需要
 */
public class Record1 {
    /**
     * Works out to 4 + 2 = 6 bytes.
     */
    public static final int FIX_LENGTH = 32 / Byte.SIZE + 16 / Byte.SIZE;

    public int offset;
    public int length;
    public short flags;
	
}
