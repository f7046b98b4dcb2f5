/*
 * Each exam row shows the record's name, retry count and average, and each is coloured by a
 * threshold. A record with no retries shows "--" in both number cells. The record list is read
 * once in the constructor, so database changes appear only through a new adapter.
 */
package com.elletor.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.internal.core.SehApplication;
import com.elletor.model.ExamRecord;

import java.util.ArrayList;

/**
 * Lists exam records from the database and computes their mean total once, at construction.
 */
class StatisticsExamAdapter extends BaseAdapter {
	
	final StatisticsActivity activity;
	private ArrayList records;
	/**
	 * Stays 0 when the record list is empty, so no division by zero happens.
	 */
	private float averageScore = 0;
	
	public StatisticsExamAdapter(final StatisticsActivity activity) {
		this.activity = activity;
		records = SehApplication.getDatabase().getExamStats();
		int count =records.size();
		if(count > 0) {
			for(int i = 0; i < count; i++) {
				ExamRecord record = (ExamRecord) records.get(i);
				averageScore += record.total;
			}
			// Mean of total, e.g. records of 80 and 90 give 85.
			averageScore /= count;
		}
	}
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExamRecord record = (ExamRecord) records.get(position);
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			convertView = inflater.inflate(R.layout.statistics_listview_exam_item, null);
		}
		TextView tvName = (TextView) convertView.findViewById(R.id.statistics_listview_name);
		TextView tvRetry = (TextView) convertView.findViewById(R.id.statistics_listview_numofretry);
		TextView tvScore = (TextView) convertView.findViewById(R.id.statistics_listview_score);
		
		tvName.setText(record.name);
		
		// The retry cell is green when retryCount is positive and red at 0 or below.
		if(record.retryCount > 0) {
			tvRetry.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			tvRetry.setTextColor(activity.getResources().getColor(R.color.red));
		}
		
		// The average is cut to an int before the test, so 83.9 becomes 83 and shows red, while
		// 84.0 shows green.
		if((int) record.average < 84) {
			tvScore.setTextColor(activity.getResources().getColor(R.color.red));
		} else {
			tvScore.setTextColor(activity.getResources().getColor(R.color.green));
		}
		
		// With no retries both cells show "--", but the colours set above still apply to them.
		if(record.retryCount > 0) {
			tvRetry.setText(String.valueOf(record.retryCount));
			tvScore.setText(String.valueOf(record.average));
		} else {
			tvRetry.setText("--");
			tvScore.setText("--");
		}
		
		return convertView;
	}

}
