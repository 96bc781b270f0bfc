/*
 * Wraps an optional billing class that is located and built by reflection, passing check and
 * destroy calls through to it. If the class, its Activity constructor or either method cannot be
 * resolved, the exception is swallowed and both calls then do nothing.
 */
package com.lantelor.superchm.util;

import android.app.Activity;

import com.lantelor.superad.AdLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 通过反射加载pro版的com.lantelor.billing.ProBillingLoader，
 * 该类不存在时check和destroy不做任何事
 */
public class BillingLoader {

	/**
	 * Stays null when loading fails, and check and destroy test only this field before invoking.
	 */
	Object customBillingLoader;
	Method checkMethod;
	Method destroyMethod;
	public BillingLoader(Activity activity){
		try{
			Class<?> clazz = Class.forName("com.lantelor.billing.ProBillingLoader");
			Constructor<?> c = clazz.getConstructor(Activity.class);
			customBillingLoader = c.newInstance(activity);
			
			checkMethod = customBillingLoader.getClass().getMethod("check", AdLoader.class);
			destroyMethod = customBillingLoader.getClass().getMethod("destroy");
		}catch(Exception e){
			
		}
	}
	
	public void check(AdLoader adLoader){
		if(customBillingLoader != null){
			try {
				// Reflection failures, including an exception thrown inside the target method, are
				// printed and not rethrown to the caller.
				checkMethod.invoke(customBillingLoader,adLoader);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void destroy(){
		if(customBillingLoader != null){
			try {
				destroyMethod.invoke(customBillingLoader);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
