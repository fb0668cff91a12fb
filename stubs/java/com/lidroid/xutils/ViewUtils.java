// Stand-in for xUtils 2 (com.lidroid.xutils.ViewUtils): sets the @ViewInject fields by findViewById.
package com.lidroid.xutils;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

	public static void inject(Object handler, View view) {
		// Sets only @ViewInject fields; xUtils also binds @OnClick-style event methods.
		for (Field field : handler.getClass().getDeclaredFields()) {
			ViewInject viewInject = field.getAnnotation(ViewInject.class);
			if (viewInject == null) {
				continue;
			}
			View v = view.findViewById(viewInject.value());
			if (v != null) {
				try {
					field.setAccessible(true);
					field.set(handler, v);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
