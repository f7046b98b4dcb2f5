/*
 * Shows the registration-code screen and switches it between an unregistered state, with the
 * purchase hint and active buttons, and a registered state, with the buy, paste and register
 * buttons disabled and relabelled. onCreate picks the state from the database's verifySerial and,
 * when registered, fills the code field from the stored serial. verifyRegCode saves the entered
 * code and, on success, refreshes the settings and moves the screen into the same registered
 * state, so both branches must be kept alike. shareRegCode and sendRegisterFailure send the
 * field's text through the system share chooser. The handler used by startRegisterCheck exists
 * only once onCreate has finished.
 */
package com.elletor.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elletor.internal.core.BaseNothingActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.register.RegisterChecker;

/**
 * 
 * 
 * 获取软件注册码界面
 * <p>
 * 加载需要显示的软件注册码界面，包括注册码信息及其输入显示、购买与注册按钮及其事件监听、收费提示等<br>
 * 
 * 
 * 本界面需要加载的布局为 getregistercode.xml
 * 
 *
 */
public class GetRegisterCodeActivity extends BaseNothingActivity
{
	
	private TextView  hintView;
	/**
	 * Left package-visible, unlike the other views. onCreate makes it non-focusable, so within
	 * this class its text comes from pasteRegCode or, when registered, the stored serial.
	 */
	EditText  regCodeView;
	private Button  pasteButton;
	private Button  buyButton;    //购买注册码按钮
	private Button  registerButton;    //注册按钮
	/**
	 * Created as the last step of onCreate and passed to RegisterChecker.check, so it is null
	 * before then.
	 */
	private Handler  handler;
	

	//---------------------------------------------------------
    // 函数 shareRegCode()
    //
    /// 分享注册码
    //
	final void  shareRegCode()
	{
		// The code is trimmed, so spaces or a newline carried in by a paste do not reach the
		// shared text.
		String  shareContent = "在本机未刷机或升级的情况下可重复使用。" + 
                "注册码为：" + 
				regCodeView.getText().toString().trim();
		Intent intent=new Intent(android.content.Intent.ACTION_SEND); 
		intent.setType("text/plain"); 
		intent.putExtra(Intent.EXTRA_SUBJECT, "保存"); 
		intent.putExtra(Intent.EXTRA_TEXT, shareContent);
		startActivity(Intent.createChooser(intent, getTitle())); 
						
	}
	
	//---------------------------------------------------------
    // 函数 startRegisterCheck()
    //
    /// 启动注册检查，结果交给handler处理
    //
	final void  startRegisterCheck()
	{
		// Must run only after onCreate has returned, since handler is still null before its last
		// step.
		RegisterChecker.check(this, handler);
	}
	
	//---------------------------------------------------------
    // 函数 sendRegisterFailure()
    //
    /// 发送注册失败信息，以分享形式进行发送
    //
	final void  sendRegisterFailure()
	{
		// Unlike shareRegCode, the code is not trimmed here, so it is sent exactly as it stands in
		// the field.
		String  mailbody = "你好，我注册软件失败了：" + appTitle + "。\n" + 
                           "我的序列号是：。\n" + 
				           "我的注册码是：" + regCodeView.getText().toString() + "。";
		
		Intent intent=new Intent(android.content.Intent.ACTION_SEND); 
		intent.setType("text/plain"); 
		intent.putExtra(Intent.EXTRA_SUBJECT, "注册失败信息"); 
		intent.putExtra(Intent.EXTRA_TEXT, mailbody);
		startActivity(Intent.createChooser(intent, getTitle()));
	}
	
	//---------------------------------------------------------
    // 函数 pasteRegCode()
    //
    /// 粘贴注册码
    //
	final void  pasteRegCode()
	{
		ClipboardManager Copy=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// Replaces the field's whole text with the clipboard text rather than inserting at the
		// cursor.
		regCodeView.setText(Copy.getText());
	}
	
	//---------------------------------------------------------
    // 函数 verifyRegCode()
    //
    /// 验证注册码并显示结果
    //
	final void  verifyRegCode()
	{
		// Trimmed before saving, so a code pasted with surrounding spaces is saved without them.
		String regCode = regCodeView.getText().toString().trim();
		
		//弹出的对话框
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(R.string.exit_confirm);
		// The boolean from saveSerial alone chooses the message, the buttons and whether the
		// screen switches to the registered state.
		boolean  registered = SehApplication.getDatabase().saveSerial(regCode);
		if(registered)
		{
			dialog.setMessage("注册成功，您可以练习本软件所有题目了！     请点击共享按钮保存到其他地方，在本机未刷机或升级的情况下可重复使用。非常感谢您对本软件的支持！！！");
			// 改变设置中的注册状态
			SehApplication.getSettings().refreshRegistered();
			// 把获取注册码界面改一改，去掉购买等字样
			hintView.setText(Html.fromHtml("亲，您已经购买注册码！"));
			hintView.setMovementMethod(LinkMovementMethod.getInstance());
			// 按钮显示已经购买、已经注册，并设置为不可用
			pasteButton.setEnabled(false);
			buyButton.setEnabled(false);
			buyButton.setText("您已经购买");
			registerButton.setText("您已经注册");
			registerButton.setEnabled(false);
		}
		else
		{
			dialog.setMessage("注册失败，将注册失败信息发送给技术支持人员并取得联系获取帮助？感谢您对本软件的支持！");			
			// Only the failure dialog gets a cancel button; the success dialog has the confirm
			// button alone.
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogDismissListener(this));
		}
		// The confirm button is added on both paths, and its listener is given the result of
		// saveSerial.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogRetryListener(this, registered));
		dialog.show();
		
	}
	
	
	@Override
    // 加载软件注册码的布局文件：getregistercode.xml
	protected int getLayoutId()
	{
		return R.layout.getregistercode;
	}
	
	@Override
	protected String getHeaderText()
	{
		//标题为获取注册码
		return getResources().getString(R.string.get_regcode);	
	}
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		hintView = (TextView)findViewById(R.id.getregcode_hint_textview);
		regCodeView = (EditText)findViewById(R.id.getregcode_regcode_textview);
		regCodeView.setFocusable(false);
		((TextView)findViewById(R.id.AppNameVersion_Provider)).setText(appTitle + appSubtitle + "  " +	
		                                                               getResources().getString(R.string.provider));
		
		Button button = null;
		button = (Button)findViewById(R.id.getregcode_regcode_button_copy);
		button.setOnClickListener(new RegisterCodeClickListener(this));
		
		pasteButton = (Button)findViewById(R.id.getregcode_regcode_button_paste);
		pasteButton.setOnClickListener(new RegisterCodeFetchClickListener(this));
		
		
		// 购买注册码						
		buyButton = (Button)findViewById(R.id.getregcode_serial_button_buy);
		// This label is replaced by the already-bought label when the stored serial verifies
		// below.
		buyButton.setText("支付宝购买           （ 仅需" + "9块8" + "）");
		buyButton.setOnClickListener(new RegisterCodeRetryClickListener(this));
		
				
		registerButton = (Button)findViewById(R.id.getregcode_regcode_button_register);
		registerButton.setOnClickListener(new RegisterCodeClickListener2(this));

		// The stored serial is checked on every creation, so a code saved earlier opens the screen
		// straight in the registered state.
		if (SehApplication.getDatabase().verifySerial())
		{		
			// 把获取注册码界面改一改，去掉购买等字样
			hintView.setText(Html.fromHtml("亲，您已经购买注册码！"));
			hintView.setMovementMethod(LinkMovementMethod.getInstance());
		
			// 文本框里显示注册码
			regCodeView.setText(SehApplication.getDatabase().readSerial());
			// 按钮显示已经购买、已经注册，并设置为不可用
			pasteButton.setEnabled(false);
			buyButton.setEnabled(false);
			buyButton.setText("您已经购买");
			registerButton.setText("您已经注册");
			registerButton.setEnabled(false);
		}
		else
		{
			buyButton.setFocusable(true);        //Button具备获得焦点的能力
							                     
			hintView.setText(Html.fromHtml("亲，本软件部分题目免费，部分题目收费；请点击下面的 <b><font color=#0000ff> \"支付宝购买\"</font></b> 按钮，花几元钱即可练习<b><font color=#0000ff>所有题目且无时间限制</font></b>。感谢您对本软件的支持!"));
			hintView.setMovementMethod(LinkMovementMethod.getInstance());
		}	
		
		handler = new RegisterCodeHandler(this);
		
		

	}	
}
