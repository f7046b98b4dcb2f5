package com.elletor.exam;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.elletor.config.AppConfig;
import com.elletor.internal.core.SehApplication;

/**
 * SEHelper Software Main Menu Activity
 * 
 * <p>
 * 程序入口页面：显示软件启动主页面Activity<br>
 * GridView网格布局（3列）加载页面主菜单，菜单内容由MainMenuAdapter提供<br>
 * 
 * <p>
 * 本应用功能入口<br>
 * 点击菜单项时进入对应页面，或分享本软件<br>
 * 
 * exitToast: 退出的提示信息<br>
 * 偏好设置"EXERCISE_SUBJECT_MODE"(默认3)与"EXERCISE_EXIT_QUERY"(默认true)在启动时读入AppConfig，退出时写回<br>
 *
 */
public class SEHelperActivity extends Activity
{
    // 是否已提示再按一次退出
    private boolean  exitPending = false;
    /**
     * The toast is kept so the second back press can cancel it before leaving.
     */
    private Toast  exitToast = null;
    
    private void shareApp()
    {
    	String    shareContent = "亲，\"" + getResources().getString(R.string.app_name) + "考试助手\"这款软件还不错，可以试用一下";
		Intent intent=new Intent(android.content.Intent.ACTION_SEND); 
		intent.setType("text/plain"); 
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享"); 
		intent.putExtra(Intent.EXTRA_TEXT, shareContent);
		startActivity(Intent.createChooser(intent, getTitle())); 
    }
	
    /**
     * Anything that is null or not a MainMenuItem is ignored. An item with a target activity opens
     * it. Without one, only the share icon acts, and any other such item does nothing.
     */
    final void  openMenuItem(Object target)
	{	
		if ((null != target) && (target instanceof MainMenuItem))
		{
			MainMenuItem  mainMenuItem = (MainMenuItem)target;
			if (null != mainMenuItem.targetActivity)
			{	// 如果是菜单，进入相关页面
				Intent  intent = new Intent(this, mainMenuItem.targetActivity);
				startActivity(intent);
			}
			else if (mainMenuItem.iconRes == R.drawable.share_friends)
			{
				shareApp();
			}
		}
	}
	
	/**
	 * getPreferences is private to this activity, so only this class's load and finish see these
	 * values.
	 */
	private void  loadPreferences()
	{
		/**
		 * 读取本活动的私有偏好设置
		 */
		SharedPreferences  prefs = getPreferences(MODE_PRIVATE);
		// The keys and defaults must match the ones written in finish: exerciseSubjectMode defaults
		// to 3, exerciseExitQuery to true.
		AppConfig.exerciseSubjectMode = prefs.getInt("EXERCISE_SUBJECT_MODE", 3);
		AppConfig.exerciseExitQuery = prefs.getBoolean("EXERCISE_EXIT_QUERY", true);
	}
	
	@Override
	public void finish() 
	{
		((SehApplication) getApplication()).setCurrentSubjects(null);   
		// The current subjects are always cleared, but preferences are only written when settings
		// exist.
		if(null != SehApplication.getSettings())
		{
			SharedPreferences  prefs = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor  editor = prefs.edit();
			editor.putInt("EXERCISE_SUBJECT_MODE", AppConfig.exerciseSubjectMode);
			editor.putBoolean("EXERCISE_EXIT_QUERY", AppConfig.exerciseExitQuery);
			// commit writes synchronously, so the values are stored before super.finish runs.
			editor.commit();
			SehApplication.getSettings().save(prefs);
		}
		super.finish();
	}

	/**
	 * 再按一次退出
	 */
	@Override
	public void onBackPressed() 
	{
		// The first press only shows the hint. The next press exits, with no time limit between
		// the two, through finish so that the settings are written: the platform's own back
		// handling may move the task back or finish without calling the override.
		if(!exitPending)
		{
			exitPending = true;
			exitToast = Toast.makeText(this, R.string.exit_hint, Toast.LENGTH_SHORT);
			exitToast.show();
		}
		else
		{
			exitPending = false;
			if(null != exitToast)
			{
				exitToast.cancel();
			}
			finish();
		}
	}
	    
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		// 加载主页面，加载版面文件：mainmenu.xml并对其中的界面元素初始化
		
		//这里的super.onCreate(savedInstanceState)是指调用父类的onCreate方法
		super.onCreate(savedInstanceState);
		
        // This runs before the menu is built, so AppConfig already holds the saved values.
        loadPreferences();    //调用本类中自定义函数来读取用户上次退出的设置到AppConfig中
        
        //加载并显示xml格式的版面mainmenu.xml
        setContentView(R.layout.mainmenu);
        
        //根据id，找到布局里相应的内容，返回一个View，所以须对其进行强制转换
        GridView  mainMenu = (GridView) findViewById(R.id.mainmenu_grid);
        MainMenuAdapter  mainMenuAdapter = new MainMenuAdapter(this);
        
        mainMenu.setNumColumns(3);    //归为3列
        mainMenu.setAdapter(mainMenuAdapter);
        
        //添加GridView的点击监听器，当某个Grid组件被按下时被触发
        mainMenu.setOnItemClickListener(new SEHelperItemClickListener(this));
	}
    
    
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This sets exitPending when the screen is paused, so after coming back a single back press
     * exits.
     */
    @Override
	public void onPause()
	{
		//修改标志为退出状态
		exitPending = true;
		
		super.onPause();
	}

	
}
