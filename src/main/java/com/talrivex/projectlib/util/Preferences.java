/*
 * Typed getters and setters over one private SharedPreferences file named "setting". Each setter
 * commits synchronously. Each getter returns a default when its key is absent: "" for strings, 0
 * for the count, false for bindXgToken and true for the three mengban flags. Remind times use
 * caller-chosen keys under a shared prefix.
 */
package com.talrivex.projectlib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences
{
	private SharedPreferences mySetting;

	public Preferences(Context context)
	{
		// MODE_PRIVATE limits this file to the calling app.
		mySetting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public String getWelImgUrl()
	{
		return mySetting.getString("welImgUrl", "");
	}

	public void setWelImgUrl(String welImgUrl)
	{
		// commit writes to disk before it returns, so it blocks the calling thread.
		mySetting.edit().putString("welImgUrl", welImgUrl).commit();
	}

	public void setToken(String token)
	{
		mySetting.edit().putString("token", token).commit();
	}

	public String getToken()
	{
		return mySetting.getString("token", "");
	}

	public void setUserId(String userId)
	{
		mySetting.edit().putString("userId", userId).commit();
	}

	public String getUserId()
	{
		return mySetting.getString("userId", "");
	}

	public void setXGToken(String xgToken)
	{
		mySetting.edit().putString("xgToken", xgToken).commit();
	}

	public String getXGToken()
	{
		return mySetting.getString("xgToken", "");
	}

	public boolean isBindedXGToken()
	{
		// This is false until bindedXGToken(true) is stored.
		return mySetting.getBoolean("bindXgToken", false);
	}

	public void bindedXGToken(boolean bindXgToken)
	{
		mySetting.edit().putBoolean("bindXgToken", bindXgToken).commit();
	}

	public String getLoginPhone()
	{
		return mySetting.getString("login_phone", "");
	}

	public void setLoginPhone(String phone)
	{
		mySetting.edit().putString("login_phone", phone).commit();
	}

	public void setTel400(String tel400)
	{
		mySetting.edit().putString("tel400", tel400).commit();
	}

	public String getTel400()
	{
		return mySetting.getString("tel400", "");
	}

	public String getUserName()
	{
		return mySetting.getString("userName", "");
	}

	public void setUserName(String phone)
	{
		// The argument is stored under "userName" whatever its parameter name.
		mySetting.edit().putString("userName", phone).commit();
	}

	public String getKeyWord()
	{
		return mySetting.getString("KeyWord", "");
	}

	public void setKeyWord(String keyWord)
	{
		mySetting.edit().putString("KeyWord", keyWord).commit();
	}

	public int getParnerCount()
	{
		// This is 0 until a count is stored.
		return mySetting.getInt("parnerCount", 0);
	}

	public void setParnerCount(int count)
	{
		mySetting.edit().putInt("parnerCount", count).commit();
	}

	public String getFirstVersion()
	{
		return mySetting.getString("first_version", "");
	}

	public void setFirstVersion(String token)
	{
		mySetting.edit().putString("first_version", token).commit();
	}

	/** 联系人筛选蒙版是否显示 */
	public boolean getMengbanFilterShow()
	{
		// The default is true, so the flag reads as shown until it is set to false.
		return mySetting.getBoolean("mengban_filter_show", true);
	}

	/** 联系人筛选蒙版显示 */
	public void setMengbanFilterShow(boolean isShow)
	{
		mySetting.edit().putBoolean("mengban_filter_show", isShow).commit();
	}

	/** 联系人列表新建 是否显示 */
	public boolean getMengbanAddClientShow()
	{
		// The default is true, as with the other mengban flags.
		return mySetting.getBoolean("mengban_add_client_show", true);
	}

	/** 联系人列表新建显示 */
	public void setMengbanAddClientShow(boolean isShow)
	{
		mySetting.edit().putBoolean("mengban_add_client_show", isShow).commit();
	}

	/** 点击查看联系人 是否显示 */
	public boolean getMengbanClickClientShow()
	{
		return mySetting.getBoolean("mengban_click_client_show", true);
	}

	/** 点击查看联系人显示 */
	public void setMengbanClickClientShow(boolean isShow)
	{
		mySetting.edit().putBoolean("mengban_click_client_show", isShow).commit();
	}

	//----------- 提醒时间
	/** 提醒时间 */
	public String getRemindTime(String key)
	{
		// The key is prefixed with "remind_". For example, key "a1" reads "remind_a1", and an
		// empty key reads "remind_".
		return mySetting.getString("remind_"+key, "");
	}

	/** 设置提醒时间 */
	public void setRemindTime(String key, String remindTime)
	{
		// Uses the same prefix as getRemindTime, so the same key pairs the two calls.
		mySetting.edit().putString("remind_"+key, remindTime).commit();
	}
	
	
}
