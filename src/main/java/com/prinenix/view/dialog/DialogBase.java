/*
 * Base for dialogs built from a shared layout with an optional title, message, custom view and two
 * buttons. Callers set the fields through the setters before the dialog is shown, because onCreate
 * reads them only once. onCreate calls the subclass's onBuilding hook first and hides every part
 * left unset. Button taps and dismissal go to the abstract hooks; the positive button closes the
 * dialog only when its hook returns true, while the negative one always closes it.
 */
package com.prinenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinenix.R;

/**
 * 对话框基类：标题、消息、自定义View、确定/取消按钮（布局app_dialog_base）
 */
public abstract class DialogBase extends Dialog {
	protected Context mainContext;
	/**
	 * These are kept for subclasses; this class never invokes either listener.
	 */
	protected DialogInterface.OnClickListener onSuccessListener;
	protected DialogInterface.OnClickListener onCancelListener;
	protected Button positiveButton, negativeButton;
	private View view;
	private String title, message, namePositiveButton, nameNegativeButton;
	private boolean hasTitle = true;
	private boolean isCancel = true;
	private int width = 0;

	public DialogBase(Context context) {
		super(context, R.style.alert);
		this.mainContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_dialog_base);
		// This runs before any field is read, so subclasses can still change the title, message,
		// buttons or view here.
		onBuilding();

		findViewById(R.id.dialog_top).setVisibility(hasTitle ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		findViewById(R.id.dialog_contentPanel).setVisibility(
				TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
		// The custom view is attached here, so it must not already have a parent.
		if (view != null) {
			((FrameLayout) findViewById(R.id.dialog_custom)).addView(view);
		} else {
			findViewById(R.id.dialog_customPanel).setVisibility(View.GONE);
		}

		positiveButton = (Button) findViewById(R.id.dialog_positivebutton);
		negativeButton = (Button) findViewById(R.id.dialog_negativebutton);
		if (!TextUtils.isEmpty(namePositiveButton)) {
			positiveButton.setText(namePositiveButton);
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Returning false keeps the dialog open, for example to reject invalid input.
					if (OnClickPositiveButton()) {
						dismiss();
					}
				}
			});
		} else {
			positiveButton.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(nameNegativeButton)) {
			negativeButton.setText(nameNegativeButton);
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OnClickNegativeButton();
					// The negative hook runs before dismiss; onDismiss then follows through the
					// listener below.
					dismiss();
				}
			});
		} else {
			negativeButton.setVisibility(View.GONE);
		}

		// Only a positive width overrides the window width in pixels, and the height then wraps
		// its content; 0 keeps the style's size.
		if (width > 0) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.width = width;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			getWindow().setAttributes(params);
		}
		// isCancel controls both the back key and taps outside the dialog.
		setCancelable(isCancel);
		setCanceledOnTouchOutside(isCancel);
		// Every dismissal, whether from a button, the back key or an outside tap, reaches the
		// subclass hook.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				DialogBase.this.onDismiss();
			}
		});
	}

	/** onCreate中、设置控件之前调用，子类在此调整参数 */
	protected abstract void onBuilding();

	/** 返回true时关闭对话框 */
	protected abstract boolean OnClickPositiveButton();

	protected abstract void OnClickNegativeButton();

	protected abstract void onDismiss();

	public void setOnPositiveListener(DialogInterface.OnClickListener listener) {
		onSuccessListener = listener;
	}

	public void setOnNegativeListener(DialogInterface.OnClickListener listener) {
		onCancelListener = listener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNamePositiveButton(String name) {
		this.namePositiveButton = name;
	}

	public void setNameNegativeButton(String name) {
		this.nameNegativeButton = name;
	}

	public void setHasTitle(boolean hasTitle) {
		this.hasTitle = hasTitle;
	}

	public void setCancel(boolean isCancel) {
		this.isCancel = isCancel;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}
}
