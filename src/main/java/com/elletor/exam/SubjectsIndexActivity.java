package com.elletor.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.elletor.internal.core.BaseTopbarActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.core.TopbarTab;
import com.elletor.model.Subject;

import java.util.ArrayList;

/*
 * Subjects Index Activity
 * Display all available subjects for current exercise session
 * Allow user jump to any subject index and continue
 */
public class SubjectsIndexActivity extends BaseTopbarActivity {
	// Tab Filter
	private final int allFilterId = 0;
	private final String allFilterLabel = "全部试题";
	private final int unansweredFilterId = 1;
	private final String unansweredFilterLabel = "未答题"; 
	private final int wrongFilterId = 2;
	private final String wrongFilterLabel = "答错题"; 
	
	// Subject Index GridView
	private GridView subjectGrid;
	
	private int indexMode;
	
	ArrayList allSubjects = null;
	ArrayList unfinishedSubjects;
	ArrayList wrongSubjects;

	ArrayList unfinishedIndexes;
	ArrayList wrongIndexes;
	
	/**
	 * Sends the chosen subject's id back on the launching intent with RESULT_OK and closes. A null
	 * or non-Subject item leaves the screen open.
	 */
	final void finishWithSubject(Object selectedItem) {
		if (selectedItem != null && selectedItem instanceof Subject) {
			Intent resultIntent = getIntent();
			resultIntent.putExtra("index_return_subject_id", ((Subject)selectedItem).subjectId);
			this.setResult(Activity.RESULT_OK, resultIntent);
			this.finish();
		}
	}
	
	/**
	 * Load Subject list and related lists
	 */
	private void loadSubjectLists() {
        // Get current Subjects list
        allSubjects = ((SehApplication) getApplication()).getCurrentSubjects();
        
        // Prepare to sort subjects into sub-lists
        unfinishedSubjects = new ArrayList();
        wrongSubjects = new ArrayList();
        
        unfinishedIndexes = new ArrayList();
        wrongIndexes = new ArrayList();
        
        // For each subject, determine if it's unfinished or wrong
        for (int i=0; i<allSubjects.size(); i++) {
        	Subject sbj = (Subject)allSubjects.get(i);
        	// Has answer but incorrect
        	if (sbj.hasAnswer()) {
        		if (!sbj.isCorrect()) {
        			wrongSubjects.add(sbj);
        			// The index lists run in step with the sub-lists and hold positions in
        			// allSubjects. For example, [correct, unanswered, wrong] gives
        			// unfinishedIndexes [1] and wrongIndexes [2].
        			wrongIndexes.add(new Integer(i));
        		}
        	}
        	// Has no answer
        	else {
        		unfinishedSubjects.add(sbj);
        		unfinishedIndexes.add(new Integer(i));
        	}
        }
	}
	
	/**
	 * A new adapter is built on every tab switch from the current mode and the tab's filter id.
	 */
	@Override
	/**
	 * Update Grid View with correct data source
	 */
	protected void onTabSelected(Object selectedItem) {
		// Initialize Adapter and set data source with specified
		// index mode and tab filter
		SubjectsGridAdapter adapter = new SubjectsGridAdapter(
				this, 
				indexMode, 
				((TopbarTab)selectedItem).index
			);
		
		// Set Adapter to subject table view
		subjectGrid.setAdapter(adapter);
		
		// Add item click listener
		subjectGrid.setOnItemClickListener(new SubjectsItemClickListener(this));
	}

	/**
	 * Set up Tabs
	 */
	@Override
	protected TopbarTab[] getTabs() {
		TopbarTab[] tabs = null;
		
		// Exercise mode
		if (indexMode == 0) {
			// Tab order is all, wrong, unanswered, so the second tab carries filter id 2 and the
			// third id 1. Positions and ids differ.
			tabs = new TopbarTab[] { 
				  new TopbarTab(this, allFilterId, allFilterLabel),
				  new TopbarTab(this, wrongFilterId, wrongFilterLabel),
				  new TopbarTab(this, unansweredFilterId, unansweredFilterLabel)
			};
		}
		
		// Exam mode
		else if (indexMode == 1) {
			// Exam mode offers no wrong-answer tab.
			tabs = new TopbarTab[] { 
				  new TopbarTab(this, allFilterId, allFilterLabel),
				  new TopbarTab(this, unansweredFilterId, unansweredFilterLabel)
			};
		}
		
		// Any other mode returns null.
		return tabs;
	}
    
    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        
        // Load subject sub-lists
        loadSubjectLists();
       
        // Get index mode from intent
        indexMode = this.getIntent().getIntExtra("index_mode", 0);
        
        // The mode picks the layout. Both layouts must provide the title, tab bar and grid ids
        // used below.
        if (indexMode == 0) {
        	// Exercise mode
        	setContentView(R.layout.subjects_index_exercise);
        }
        else if (indexMode == 1) {
        	// Exam mode
        	setContentView(R.layout.subjects_index_exam);
        }

        // Title
        TextView subjectsIndexTitle = (TextView)findViewById(R.id.exercise_activity_title);
        subjectsIndexTitle.setText(R.string.subjects_index_title);
        
        // Tabs
        gridView = (GridView)findViewById(R.id.subjects_index_tab_topbar);
        // onTabSelected uses subjectGrid, so it is found before the tabs are set up.
        subjectGrid = (GridView)findViewById(R.id.subjects_index_table);
        setupTabs();

        // Back Button
        setupBackButton();
    }
}
