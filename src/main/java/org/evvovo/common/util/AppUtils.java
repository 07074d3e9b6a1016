/*
 * Static helpers around the running app: starting and finishing activities, and reading package
 * info, version, name, distribution channel and the appx code. Most helpers get their context
 * through AppCore, so AppCore.init must have run. getVersionCode and getChannel cache their
 * results in static state, in sVersionCode and CommonCache.marketName.
 */
package org.evvovo.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import org.evvovo.common.CommonCache;

public class AppUtils
{

	/**
	 * Zero means not yet read. Only a positive result is cached, so a failed read, or one that
	 * yields zero, is retried on the next call.
	 */
	private static int sVersionCode = 0;

	private static Context getAppContext(){
		return AppCore.getApplicationContext();
	}

	/**
	 * Only ActivityNotFoundException becomes false. Other failures, such as a SecurityException,
	 * reach the caller.
	 */
	public static boolean launchApp(Context ctx, Intent intent)
	{
		if (ctx == null)
		{
			throw new NullPointerException("ctx is null");
		}
		try
		{
			ctx.startActivity(intent);
		} catch (ActivityNotFoundException e)
		{
			return false;
		}
		return  true;
	}

	/**
	 * Same contract as launchApp, but the result comes back to the given Activity under
	 * requestCode.
	 */
	public static boolean startActivityForResult(Activity ctx, Intent intent, int requestCode)
	{
		if (ctx == null)
		{
			throw new NullPointerException("ctx is null");
		}
		try
		{
			ctx.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e)
		{
			return false;
		}
		return  true;
	}

	/**
	 * Does nothing for a context that is not an Activity, such as the application context.
	 */
	public static void finish(Context ctx)
	{
		if (ctx == null)
		{
			throw new NullPointerException("ctx is null");
		}

		if (ctx instanceof Activity)
		{
			((Activity)ctx).finish();
		}
	}

	/**
	 * Returns null when the package cannot be found, so callers must check the result.
	 */
	public static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(), 0);

			return pi;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}

	public static PackageManager getPackageManager(Context context) {
		PackageManager pm = context.getPackageManager();
		return pm;
	}

	/**
	 * CONTEXT_IGNORE_SECURITY lets the context be created for another package. A missing package
	 * is logged and gives null.
	 */
	public static Context getAppContext(Context context, String packgeName) {
		if (context == null || packgeName == null) {
			throw new NullPointerException("the parameter is null");
		}
		Context countContext = null;
		try {
			countContext = context.createPackageContext(packgeName,
				Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return countContext;
	}

	public static int getVersionCode() {
		if (sVersionCode > 0) {
			return sVersionCode;
		}
		// Only NameNotFoundException is caught. If AppCore holds no application, this line throws
		// instead of returning 0.
		PackageManager packageManager = getAppContext().getPackageManager();
		try {
			sVersionCode = packageManager.getPackageInfo(getAppContext().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sVersionCode;
	}

	public static String getVersionName() {
		try {
			// Any exception, including a missing AppCore application, is caught and gives an empty
			// string.
			return getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getPackageName() {
		return getAppContext().getPackageName();
	}


	/**
	 * "blank" marks an unresolved channel. The first call replaces it, and later calls return the
	 * cached value. With no channel, the package org.evvovo.lingdongtv gets "lingdongtv" and every
	 * other package gets "tvbox". Channel "mkhezi" on model SMART_TV or device x30a4 becomes
	 * "mkjiudian", matched case-insensitively.
	 */
	public static String getChannel(){
		if ("blank".equals(CommonCache.marketName)) {
			if (ChannelReaderUtil.getChannel(getAppContext()) == null || TextUtils.isEmpty(ChannelReaderUtil.getChannel(getAppContext()))) {
				if ("org.evvovo.lingdongtv".equalsIgnoreCase(getPackageName())){
					CommonCache.marketName = "lingdongtv";
				}else {
					CommonCache.marketName = "tvbox";
				}
			} else {
				String channel = ChannelReaderUtil.getChannel(getAppContext());
				// mkhezi 渠道在这些设备上归为 mkjiudian
				if (channel.equalsIgnoreCase("mkhezi")&&("SMART_TV".equalsIgnoreCase(Build.MODEL)||"x30a4".equalsIgnoreCase(Build.DEVICE))) {
					CommonCache.marketName = "mkjiudian";
				} else {
					CommonCache.marketName = channel;
				}
			}
		}
		return CommonCache.marketName;
	}

	public static String getAppName() {
		try {
			PackageManager pm = getAppContext().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getAppContext().getPackageName(), 0);
			int labelRes = 0;
			if (pi != null)
				labelRes = pi.applicationInfo.labelRes;
			// labelRes stays 0 when pi is null, and getString(0) then throws, so the catch returns
			// an empty string. An app whose label is a literal string rather than a resource gets
			// the same empty result.
			return getAppContext().getResources().getString(labelRes);
		}catch (Exception e){
			e.printStackTrace();
		}
		return "";
	}

	//返回android的appx值
	public static String getAppx(){
		// "yuntu" is the result for org.evvovo.fungolive, any unlisted package, and any failure.
		// This reads blankj Utils, so AppCore.init must have run first.
		String appx = "yuntu";
		try {
			// Package names are matched exactly and case-sensitively, unlike the case-insensitive
			// package check in getChannel.
			switch (com.blankj.utilcode.util.Utils.getApp().getPackageName()){
				case "org.evvovo.fungolive":
					break;
				case "org.evvovo.akdstv":
					appx = "akdstv";
					break;
				case "org.evvovo.lingdongtv":
					appx = "lingdongtv";
					break;
				case "org.evvovo.fungobox":
					appx = "fungobox";
					break;
				case "org.evvovo.fungoliveallstar":
					appx = "vest1";
					break;
				case "org.evvovo.vest2":
					appx = "vest2";
					break;
				case "org.evvovo.vest3":
					appx = "vest3";
					break;
				case "org.evvovo.vest4":
					appx = "vest4";
					break;
				case "org.evvovo.vest5":
					appx = "vest5";
					break;
				default:
					break;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return appx;
	}

}
