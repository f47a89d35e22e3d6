package com.briviza.mobile.weiquan.chat.d;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.Arrays;

// The expression table: each expression's code under a field named after its drawable (ExpressionItemClickListener reads them by name).
public class r {
	public static final String ee_1 = "[):]", ee_2 = "[:D]", ee_3 = "[;)]", ee_4 = "[:-o]", ee_5 = "[:p]", ee_6 = "[(H)]", ee_7 = "[:@]", ee_8 = "[:s]";
	public static final String[] CODES = {ee_1, ee_2, ee_3, ee_4, ee_5, ee_6, ee_7, ee_8};

	// the text with each expression code shown as its picture
	public static CharSequence getSmileText(Context context, String text) {
		SpannableString spannable = new SpannableString(text);
		for (int i = 0; i < CODES.length; i++) {
			int icon = context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
			for (int at = text.indexOf(CODES[i]); at >= 0; at = text.indexOf(CODES[i], at + 1))
				spannable.setSpan(new ImageSpan(context, icon), at, at + CODES[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	public static boolean isSmileCode(String text) {
		return Arrays.asList(CODES).contains(text);
	}
}
