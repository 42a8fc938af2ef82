/*
 * Hands the context and theme resource to AlertDialog's protected constructor and adds nothing
 * else.
 */
package com.sellaren.android.rgb_labo;

import android.app.AlertDialog;
import android.content.Context;

/**
 * AlertDialog with its themed constructor opened, for the save and delete dialogs.
 */
public class MyAlertDialog extends AlertDialog {

	public MyAlertDialog(Context context, int theme) {
		super(context, theme);
	}
}
