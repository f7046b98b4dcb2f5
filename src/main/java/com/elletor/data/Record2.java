/*
 * Plain holder of a number, a name, a description and an untyped list.
 */
package com.elletor.data;

import java.util.ArrayList;

public class Record2 {
    public int aa;
    public String name;
    public String description;
    public ArrayList items;
}
