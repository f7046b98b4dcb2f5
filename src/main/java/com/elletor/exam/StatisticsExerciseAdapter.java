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

/**
 * Builds the exercise statistics rows: one total row first, then every database chapter entry,
 * then the extra chapters.
 */
class StatisticsExerciseAdapter extends BaseAdapter {
	
	final StatisticsActivity activity;
	private ArrayList items;
	
	@SuppressWarnings("unchecked")
	public StatisticsExerciseAdapter(final StatisticsActivity activity) {
		this.activity = activity;
		ArrayList allChapters = new ArrayList();		// 包含所有的章
		ArrayList chapters = SehApplication.getDatabase().getChapters();
		ArrayList extraSubjects = SehApplication.getDatabase().getExtraChapters();
		// The total row's counters start at zero and are summed from the entries below.
		Chapter head = new Chapter(-1, -1, "总练习");
		// Every entry adds to the total. An entry with sectionCount == 0 is also collected as a
		// chapter, to be filled from its sections.
		for(int i = 0; i < chapters.size(); i++) {
			// 累加总练习
			if(((Chapter) chapters.get(i)).sectionCount > 0)
				head.answeredCount += ((Chapter) chapters.get(i)).answeredCount;
			head.correctCount += ((Chapter) chapters.get(i)).correctCount;
			head.wrongCount += ((Chapter) chapters.get(i)).wrongCount;
			head.skippedCount += ((Chapter) chapters.get(i)).skippedCount;
			if(((Chapter) chapters.get(i)).sectionCount == 0) {
				allChapters.add((Chapter) chapters.get(i));
			}
		}
		
		/**
		 * 累加每一章的信息
		 */
		for(int i = 0; i < allChapters.size(); i++) {
			Chapter chapter = (Chapter) allChapters.get(i);
			chapter.answeredCount = 0;
			chapter.correctCount = 0;
			chapter.wrongCount = 0;
			chapter.skippedCount = 0;
			for(int j = 0; j < chapters.size(); j++) {
				Chapter section = (Chapter) chapters.get(j);
				if(chapter.id == section.id && section.sectionCount > 0) {
					chapter.answeredCount += section.answeredCount;
					chapter.correctCount += section.correctCount;
					chapter.wrongCount += section.wrongCount;
					chapter.skippedCount += section.skippedCount;
				}
			}
		}
		// The order here fixes list positions: position 0 is always the total row.
		items = new ArrayList();
		items.add(head);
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
		
		// Whole percent of correct answers among answered ones, e.g. 19 correct of 20 gives 95,
		// shown green. Zero answered gives 0, with no division.
		int progress = item.answeredCount==0? 0 : (item.correctCount * 100) / item.answeredCount;
		// Whole percent of wrongCount not skipped. A zero wrongCount gives 0 and avoids the
		// division.
		int accuracyRate = item.wrongCount==0? 0 : ((item.wrongCount-item.skippedCount) * 100) / item.wrongCount;
		
		tvTitle.setText(item.getDisplayLabel());
		if(progress >= 95) {
			tvProgress.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			tvProgress.setTextColor(activity.getResources().getColor(R.color.red));
		}
		if(accuracyRate >= 84) {
			tvAccuracyRate.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			tvAccuracyRate.setTextColor(activity.getResources().getColor(R.color.red));
		}
		
		tvTotal.setText(String.valueOf(item.answeredCount));
		// Both percentages are shown only when wrongCount > 0; otherwise the cells show "--".
		if(item.wrongCount > 0) {
			tvProgress.setText(String.valueOf(progress) + "%");
		} else {
			tvProgress.setText("--");
		}
		if(item.wrongCount > 0) {
			tvAccuracyRate.setText(String.valueOf(accuracyRate) + "%");
		} else {
			tvAccuracyRate.setText("--");
		}
		
		return convertView;
	}
	
}
