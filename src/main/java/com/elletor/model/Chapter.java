/*
 * A Question with a section number and a list of sections; it labels itself "第3章" for number 3,
 * and shows its own text for negative numbers.
 */
package com.elletor.model;

import java.util.ArrayList;

public class Chapter extends Question {
	
    public int sectionNo;
    public ArrayList sections;

    public Chapter(int number, int sectionNo, String text) {
        super(number, text);
        this.sectionNo = sectionNo;
        this.sections = new ArrayList();
    }
    
    @Override
    public String getDisplayLabel() {
    	if(number < 0) {
    		return this.text;
    	} else {
    		return "第" +this.number +"章";
    	}
		
	}
}
