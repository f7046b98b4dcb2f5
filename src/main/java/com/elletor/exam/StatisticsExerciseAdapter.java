/*
 * Builds the practice statistics list once: an overall row first, then every database chapter and
 * section in their given order, then the per-type statistics. The overall row and each chapter row
 * are filled by summing their sections' counts. Each row shows its question total, completion
 * percentage and accuracy percentage, each coloured green or red by a threshold.
 */
package com.elletor.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.internal.core.SehApplication;
import com.elletor.model.Chapter;
import com.elletor.model.Question;

import java.util.ArrayList;

class StatisticsExerciseAdapter extends BaseAdapter {
	
	final StatisticsActivity activity;
	/**
	 * Rows in display order; getView casts each one to Question.
	 */
	private ArrayList items;
	
	@SuppressWarnings("unchecked")
	public StatisticsExerciseAdapter(final StatisticsActivity activity) {
		this.activity = activity;
		ArrayList allChapters = new ArrayList();		// 包含所有的章
		ArrayList chapters = SehApplication.getDatabase().getChapters();
		ArrayList extraSubjects = SehApplication.getDatabase().getTypeStats();
		// Number and section -1 mark the overall row. Its four counts are only ever added to
		// below.
		Chapter head = new Chapter(-1, -1, "总练习");
		// Every section adds to the total, so a chapter is not counted again. An entry with
		// sectionNo == 0 is collected as a chapter, to be filled from its sections.
		for(int i = 0; i < chapters.size(); i++) {
			// 累加总练习
			if(((Chapter) chapters.get(i)).sectionNo > 0) {
				head.questionCount += ((Chapter) chapters.get(i)).questionCount;
				head.answeredCount += ((Chapter) chapters.get(i)).answeredCount;
				head.answeredTotal += ((Chapter) chapters.get(i)).answeredTotal;
				head.wrongCount += ((Chapter) chapters.get(i)).wrongCount;
			}
			if(((Chapter) chapters.get(i)).sectionNo == 0) {
				allChapters.add((Chapter) chapters.get(i));
			}
		}
		
		/**
		 * 累加每一章的信息
		 */
		for(int i = 0; i < allChapters.size(); i++) {
			Chapter chapter = (Chapter) allChapters.get(i);
			// Stored chapter counts are replaced rather than added to, so a chapter with sections
			// of 10 and 15 questions ends with a questionCount of 25.
			chapter.questionCount = 0;
			chapter.answeredCount = 0;
			chapter.answeredTotal = 0;
			chapter.wrongCount = 0;
			for(int j = 0; j < chapters.size(); j++) {
				Chapter section = (Chapter) chapters.get(j);
				// A section matches its chapter by number, so a chapter with no sections keeps all
				// four counts at 0.
				if(chapter.number == section.number && section.sectionNo > 0) {
					chapter.questionCount += section.questionCount;
					chapter.answeredCount += section.answeredCount;
					chapter.answeredTotal += section.answeredTotal;
					chapter.wrongCount += section.wrongCount;
				}
			}
		}
		items = new ArrayList();
		items.add(head);
		// The chapter objects here are the same references summed above, so their rows show the
		// new totals.
		items.addAll(chapters);
		items.addAll(extraSubjects);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			convertView = inflater.inflate(R.layout.statistics_listview_exercise_item, null);
		}
		
		TextView tvTitle = (TextView) convertView.findViewById(R.id.statistics_listview_title);
		TextView tvTotal = (TextView) convertView.findViewById(R.id.statistics_listview_total);
		TextView tvProgress = (TextView) convertView.findViewById(R.id.statistics_listview_progress);
		TextView tvAccuracyRate = (TextView) convertView.findViewById(R.id.statistics_listview_accuracyrate);
		
		Question item = (Question) items.get(position);
		
		// Completion: whole percent of questions answered at least once, e.g. 19 of 20 gives 95,
		// shown green. Zero questions gives 0, with no division.
		int progress = item.questionCount==0? 0 : (item.answeredCount * 100) / item.questionCount;
		// Accuracy: whole percent of the answers given that were not wrong. A zero answeredTotal
		// gives 0 and avoids the division.
		int accuracyRate = item.answeredTotal==0? 0 : ((item.answeredTotal-item.wrongCount) * 100) / item.answeredTotal;
		
		tvTitle.setText(item.getDisplayLabel());
		if(progress >= 95) {
			tvProgress.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			tvProgress.setTextColor(activity.getResources().getColor(R.color.red));
		}
		// Accuracy turns green at 84, for example 21 right out of 25 answers; integer division
		// truncates, so 2 right out of 3 gives 66.
		if(accuracyRate >= 84) {
			tvAccuracyRate.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			tvAccuracyRate.setTextColor(activity.getResources().getColor(R.color.red));
		}
		
		// The question total is shown even when nothing has been answered yet.
		tvTotal.setText(String.valueOf(item.questionCount));
		// Both percentages are shown only when answeredTotal > 0; otherwise the cells show "--".
		if(item.answeredTotal > 0) {
			tvProgress.setText(String.valueOf(progress) + "%");
		} else {
			tvProgress.setText("--");
		}
		if(item.answeredTotal > 0) {
			tvAccuracyRate.setText(String.valueOf(accuracyRate) + "%");
		} else {
			tvAccuracyRate.setText("--");
		}
		
		return convertView;
	}
	
}
