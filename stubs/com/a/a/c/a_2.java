// Stand-in for Gson's TypeToken (obfuscated com.a.a.c.a_2): a subclass names the type as its type argument
package com.a.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
	public Type b() {
		return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}
}
