/*
 * Static helpers that store and read back the signed-in user's profile and settings through
 * PreferencesUtil under fixed key strings; each getter turns a null read into an empty string or a
 * fallback. Around that store sit several groups of helpers: logout and cache clearing, date
 * parsing with countdown arithmetic for order times, and conversion to Chinese numerals. Others
 * cover number formatting and counting animations, HTML display in a WebView, bitmap blurring, raw
 * PCM playback, the WeChat payment launch, a short-drama SDK login and an MD5-signed ad reward
 * payload. getToken decides whether RestoreFactorySettings and toLogin wipe the preferences, and
 * getUserId feeds CSJLogin and getTakuString. audioTrack is the one static field that the methods
 * assign.
 */
package com.belrobex.renren.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.belrobex.renren.ui.bean.TakuBean;
import com.belrobex.renren.ui.igo.duanju.utils.SignUtil;
import com.belrobex.renren.ui.igo.main_my.activity.WebViewActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.util.CalcUtils;
import com.belrobex.renren.ui.util.HTMLFormat;
import com.belrobex.renren.utils.ClipboardHelper;
import com.belrobex.renren.utils.FileUtils;
import com.belrobex.renren.wxapi.WXPayBean;
import com.belrobex.renren.wxapi.WXPayEntryActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static. The public String fields hold preference key names, and because they are
 * not final, reassigning one changes where its getter and setter read and write.
 */
public class AccountUtils {
	public static String appLoginSelect = "appLoginSelect";

	public static String djSdkConfigFileName = "djSdkConfigFileName";

	public static String wechatToken = "wechatToken", wechat = "Wechat", qq = "QQ";
	public static String phone = "Phone", userName = "userName";
	public static String isSetSecurityCode = "isSetSecurityCode";
	public static String packageLogoName = "packageLogoName";
	/**
	 * loginId is saved as an int and the other keys here as Strings, so each getter's cast only
	 * works if the value under that key was written by its matching setter.
	 */
	public static String code = "Code", loginId = "LoginId", loginUId = "LoginUId", token = "Token", headImgUrl = "HeadImgUrl", userId = "UserId", reedAgreement = "reedAgreement";
	/**
	 * Created on demand in openMusic and set back to null after release, so it is non-null only
	 * while a playback call is in progress.
	 */
	public static AudioTrack audioTrack;
	/**
	 * Chinese digit characters indexed by digit value 0 to 9, shared by convert and sectionTrans;
	 * index 0 is also the zero filler placed between non-zero digits.
	 */
	private static String[] nums = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
	//节点
	private static String[] pos_units = {"", "十", "百", "千"};
	//权重
	private static String[] weight_units = {"", "万", "亿"};

	public static void saveDjSdkConfigFileName(String djSdkConfigFileName) {
		PreferencesUtil.setData(AccountUtils.djSdkConfigFileName, djSdkConfigFileName);
	}

	public static String getDjSdkConfigFileName() {
		// The cast assumes that a String was stored under this key; a null read becomes "", so
		// callers can test with isEmpty without a null check.
		String djSdkConfigFileName = (String) PreferencesUtil.getData(AccountUtils.djSdkConfigFileName, "");
		return djSdkConfigFileName == null ? "" : djSdkConfigFileName;
	}

	public static String CsjKPId = "saveCsjKPId";

	public static void saveCsjKPId(String CsjKPId) {
		PreferencesUtil.setData(AccountUtils.CsjKPId, CsjKPId);
	}

	public static String getCsjKPId() {
		String csjKPId = (String) PreferencesUtil.getData(AccountUtils.CsjKPId, "");
		return csjKPId == null ? "" : csjKPId;
	}

	public static String CsjId = "saveCsjId";

	public static void saveCsjId(String CsjId) {
		PreferencesUtil.setData(AccountUtils.CsjId, CsjId);
	}

	public static String getCsjId() {
		String csjId = (String) PreferencesUtil.getData(AccountUtils.CsjId, "");
		return csjId == null ? "" : csjId;
	}

	public static String free_visit_number = "free_visit_number";

	public static void saveFree_visit_number(int free_visit_number) {
		PreferencesUtil.setData(AccountUtils.free_visit_number, free_visit_number);
	}

	public static int getFree_visit_number() {
		// A stored -100 is treated as unset and mapped to 5; for example, a stored 3 returns 3 and
		// a stored -100 returns 5.
		int free_visit_number = (int) PreferencesUtil.getData(AccountUtils.free_visit_number, 5);
		return free_visit_number == -100 ? 5 : free_visit_number;
	}

	public static String visit_ad_unlock_number = "visit_ad_unlock_number";

	public static void saveVisit_ad_unlock_number(int visit_ad_unlock_number) {
		PreferencesUtil.setData(AccountUtils.visit_ad_unlock_number, visit_ad_unlock_number);
	}

	public static int getVisit_ad_unlock_number() {
		// Same convention as getFree_visit_number but with 2 as the fallback: a stored -100
		// returns 2.
		int visit_ad_unlock_number = (int) PreferencesUtil.getData(AccountUtils.visit_ad_unlock_number, 2);
		return visit_ad_unlock_number == -100 ? 2 : visit_ad_unlock_number;
	}

	public static void saveCode(String Code) {
		PreferencesUtil.setData(AccountUtils.code, Code);
	}

	public static String getCode() {
		String code = (String) PreferencesUtil.getData(AccountUtils.code, "");
		return code == null ? "" : code;
	}

	public static void saveLoginUId(String LoginUId) {
		PreferencesUtil.setData(AccountUtils.loginUId, LoginUId);
	}

	public static String getLoginUId() {
		String loginUId = (String) PreferencesUtil.getData(AccountUtils.loginUId, "");
		return loginUId == null ? "" : loginUId;
	}

	public static void saveLoginId(int LoginId) {
		PreferencesUtil.setData(AccountUtils.loginId, LoginId);
	}

	public static int getLoginId() {
		// Unlike the counters above, -100 is passed through unchanged, so callers receive -100
		// when no login id has been saved.
		int loginId = (int) PreferencesUtil.getData(AccountUtils.loginId, -100);
		return loginId == -100 ? -100 : loginId;
	}

	public static void saveToken(String Token) {
		PreferencesUtil.setData(AccountUtils.token, Token);
	}

	public static String getToken() {
		String token = (String) PreferencesUtil.getData(AccountUtils.token, "");
		return token == null ? "" : token;
	}

	public static void saveHeadImgUrl(String HeadImgUrl) {
		PreferencesUtil.setData(AccountUtils.headImgUrl, HeadImgUrl);
	}

	public static String getHeadImgUrl() {
		String headImgUrl = (String) PreferencesUtil.getData(AccountUtils.headImgUrl, "");
		return headImgUrl == null ? "" : headImgUrl;
	}

	public static void saveUserId(String UserId) {
		PreferencesUtil.setData(AccountUtils.userId, UserId);
	}

	public static String getUserId() {
		String id = (String) PreferencesUtil.getData(AccountUtils.userId, "");
		return id == null ? "" : id;
	}

	public static String getReedAgreement() {
		String reedAgreement = (String) PreferencesUtil.getData(AccountUtils.reedAgreement, "");
		return reedAgreement == null ? "" : reedAgreement;
	}

	public static void saveReedAgreement(String reedAgreement) {
		PreferencesUtil.setData(AccountUtils.reedAgreement, reedAgreement);
	}

	public static String getWechatToken() {
		String token = (String) PreferencesUtil.getData(AccountUtils.wechatToken, "");
		return token == null ? "" : token;
	}

	public static void saveWechatToken(String wechatToken) {
		PreferencesUtil.setData(AccountUtils.wechatToken, wechatToken);
	}

	public static void savePackLogoName(String pLogoName) {
		PreferencesUtil.setData(AccountUtils.packageLogoName, pLogoName);
	}

	public static String getPackLogoName() {
		String packageLogoName = (String) PreferencesUtil.getData(AccountUtils.packageLogoName, "");
		return packageLogoName == null ? "" : packageLogoName;
	}

	public static void saveAppLoginSelect(String select) {
		PreferencesUtil.setData(AccountUtils.appLoginSelect, select);
	}

	public static String getAppLoginSelect() {
		String select = (String) PreferencesUtil.getData(AccountUtils.appLoginSelect, "");
		return select == null ? "" : select;
	}

	public static String nickname = "Nickname";

	public static void saveNickname(String nickname) {
		PreferencesUtil.setData(AccountUtils.nickname, nickname);
	}

	public static String getNickname() {
		String nickname = (String) PreferencesUtil.getData(AccountUtils.nickname, "");
		return nickname == null ? "" : nickname;
	}

	public static void saveUserName(String userName) {
		PreferencesUtil.setData(AccountUtils.userName, userName);
	}

	public static String getUserName() {
		String uName = (String) PreferencesUtil.getData(AccountUtils.userName, "");
		return uName == null ? "" : uName;
	}

	/**
	 * Linear scan with no early exit, so when several entries share configName the last one wins.
	 * Returns "" when none matches, and configName must not be null because equals is called on
	 * it.
	 */
	public static String getSysConfigValue(List<ConfigsBean> configs, String configName) {
		String value = "";
		for (int i = 0; i < configs.size(); i++) {
			if (configName.equals(configs.get(i).getConfigName())){
				value = configs.get(i).getConfigValue();
			}
		}
		return value;
	}

	public static String cardId = "cardId", avatar = "Avatar", sex = "Sex";

	public static void saveCardId(String cardId) {
		PreferencesUtil.setData(AccountUtils.cardId, cardId);
	}

	public static String getCardId() {
		String cardId = (String) PreferencesUtil.getData(AccountUtils.cardId, "");
		return cardId == null ? "" : cardId;
	}

	public static void saveAvatar(String avatar) {
		PreferencesUtil.setData(AccountUtils.avatar, avatar);
	}

	public static String getAvatar() {
		String avatar = (String) PreferencesUtil.getData(AccountUtils.avatar, "");
		return avatar == null ? "" : avatar;
	}

	public static void saveSex(String sex) {
		PreferencesUtil.setData(AccountUtils.sex, sex);
	}

	public static String getSex() {
		// Passes "1" as the default instead of "", yet still maps a null read to "".
		String sex = (String) PreferencesUtil.getData(AccountUtils.sex, "1");
		return sex == null ? "" : sex;
	}

	public static void savePhone(String phone) {
		PreferencesUtil.setData(AccountUtils.phone, phone);
	}

	public static String getPhone() {
		// Passes a placeholder text as the default, so an unsaved phone shows that text rather
		// than an empty string.
		String phone = (String) PreferencesUtil.getData(AccountUtils.phone, "未设置");
		return phone == null ? "" : phone;
	}

	public static void saveWechat(String wechat) {
		PreferencesUtil.setData(AccountUtils.wechat, wechat);
	}

	public static String getWechat() {
		String wechat = (String) PreferencesUtil.getData(AccountUtils.wechat, "");
		return wechat == null ? "" : wechat;
	}

	public static void saveQQ(String qq) {
		PreferencesUtil.setData(AccountUtils.qq, qq);
	}

	public static String getQQ() {
		String qq = (String) PreferencesUtil.getData(AccountUtils.qq, "");
		return qq == null ? "" : qq;
	}

	public static void saveSetSecurityCode(Boolean isSetSecurityCode) {
		PreferencesUtil.setData(AccountUtils.isSetSecurityCode, isSetSecurityCode);
	}

	public static Boolean getSetSecurityCode() {
		Boolean isSetSecurityCode = (Boolean) PreferencesUtil.getData(AccountUtils.isSetSecurityCode, false);
		return isSetSecurityCode == null ? false : isSetSecurityCode;
	}

	/**
	 * Wipes all preferences, the AgentWeb disk cache and the Umeng profile only when a token is
	 * stored, then clears the cache directory whenever it is non-empty. Any failure while sizing
	 * or clearing is rethrown unchecked.
	 */
	public static void RestoreFactorySettings(Context context) {
		String token = getToken();
		// The token has to be read before removeAll runs, because removeAll also erases the token
		// itself.
		if (!TextUtils.isEmpty(token)){
			PreferencesUtil.removeAll();
			AgentWebConfig.clearDiskCache(context);
			MobclickAgent.onProfileSignOff();
		}
		try {
			long size = FileUtils.getFolderSize(context.getCacheDir());
			if (size > 0) {
				FileUtils.clearAllCache(context);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Starts the phone login screen first, clears preferences and the web disk cache only if a
	 * token exists, then finishes the calling activity. Unlike RestoreFactorySettings, it leaves
	 * the analytics profile and the cache directory alone.
	 */
	public static void toLogin(Activity activity) {
		Intent intent = new Intent(activity, PhoneLoginActivity.class);
		activity.startActivity(intent);
		String token = getToken();
		if (!TextUtils.isEmpty(token)) {
			PreferencesUtil.removeAll();
			AgentWebConfig.clearDiskCache(activity);
		}
		activity.finish();
	}

	public static void CopyText(String address, Context context) {
		// 获取ClipboardHelper对象
		ClipboardHelper clipboardHelper = new ClipboardHelper(context);

		// 复制文本
		clipboardHelper.copyText(address);
	}

	/**
	 * Uses the App singleton as the context, so it can be called from code that holds no Context.
	 */
	public static void CopyText(String address) {
		// 获取ClipboardHelper对象
		ClipboardHelper clipboardHelper = new ClipboardHelper(App.getInstance());

		// 复制文本
		clipboardHelper.copyText(address);
	}

	/**
	 * Parses a timestamp in the "yyyy-MM-dd'T'HH:mm:ss" layout and re-renders it with fmt.
	 * DateFormat.parse(String) ignores text after the seconds, such as a fraction or zone suffix,
	 * and unparseable input prints a stack trace and yields "".
	 */
	public static String dealDateFormat(String oldDate,String fmt) {
		Date date1 = null;
		String date = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try {
			date1 = format.parse(oldDate);
			date = dateToStrLong(date1,fmt);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Same parsing as the two-argument overload, with the output fixed to the date only.
	 */
	public static String dealDateFormat(String oldDate) {
		Date date1 = null;
		String date = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try {
			date1 = format.parse(oldDate);
			date = dateToStrLong(date1,"yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * The ParsePosition form of parse returns null on failure instead of throwing, so callers must
	 * null-check the result.
	 */
	public static Date strToDateLong(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ParsePosition pos = new ParsePosition(0);
		return formatter.parse(strDate, pos);
	}

	public static Date strToDateLong(String strDate,String fmt) {
		SimpleDateFormat formatter = new SimpleDateFormat(fmt);
		ParsePosition pos = new ParsePosition(0);
		return formatter.parse(strDate, pos);
	}

	public static String dateToStrLong(Date dateDate,String fmt) {
		SimpleDateFormat formatter = new SimpleDateFormat(fmt);
		return formatter.format(dateDate);
	}

	/**
	 * Formats the current moment using fmt and the default locale.
	 */
	public static String getDateStrLong(String fmt) {
		SimpleDateFormat sdf = new SimpleDateFormat(fmt ,Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		return sdf.format(calendar.getTime());
	}

	/**
	 * time is epoch milliseconds, rendered in the default time zone and locale.
	 */
	public static String LongToString(long time, String fmt) {
		String res;
		// 自定义格式
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fmt ,Locale.getDefault());
		// 自定义对象
		Date date = new Date(time);
		res = simpleDateFormat.format(date);
		return res;
	}

	public static long getOrderPayTime(String timeString) {
		// 获取当前时间
		Date currentDate = new Date();
		// 定义日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// 将指定时间字符串转换为Date对象
		try {
			// Normalises the 'T' timestamp to the space-separated layout so that sdf can parse it.
			// If the input is unparseable, dealDateFormat returns "", sdf.parse("") throws, and
			// the method returns 0.
			String formatString = dealDateFormat(timeString, "yyyy-MM-dd HH:mm:ss");
			Date specifiedDate = sdf.parse(formatString);
			// 计算时间差（毫秒）
			long diffInMillis = Math.abs(currentDate.getTime() - specifiedDate.getTime());

			// 打印结果
			System.out.println("当前时间：" + sdf.format(currentDate));
			System.out.println("指定时间：" + formatString);
			System.out.println("时间差（毫秒）：" + diffInMillis);
			return diffInMillis;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns a signed countdown to the timestamp plus goodsPreSellTime days, truncated to the
	 * minute. It is positive while that moment lies ahead and negative once it has passed, and any
	 * parse failure yields 0.
	 */
	public static long getOrderPayTime(String timeString, long goodsPreSellTime) {
		// 定义时间字符串和日数
		Date currentDate = new Date();
		System.out.println("时间: " + timeString);
		System.out.println("时间 - 天数: " + goodsPreSellTime);
		// 定义日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long timestamp = 0;
		try {
			// 将时间字符串转换为毫秒时间戳并加上指定的天数
			String formatString = dealDateFormat(timeString, "yyyy-MM-dd HH:mm");
			// The minute-precision pattern must match the layout produced on the previous line, or
			// LocalDateTime.parse throws and 0 is returned.
			LocalDateTime dateTimeBegin = LocalDateTime.parse(formatString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
			LocalDateTime dateTime = dateTimeBegin.plusDays(goodsPreSellTime);
			// Example: a timestamp one day ago with goodsPreSellTime 3 gives about two days ahead,
			// roughly 172,800,000 ms.
			Duration duration = Duration.between(LocalDateTime.now(), dateTime);
			timestamp = duration.toMillis();
			System.out.println("距离发货时间的时间戳为: " + timestamp + "毫秒");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return timestamp;
	}

	/**
	 * Like the one-argument getOrderPayTime, but the target is shifted by goodsPreSellTime days
	 * before the absolute difference is taken.
	 */
	public static long getOrderPayTime1(String timeString, long goodsPreSellTime) {
		// 获取当前时间
		Date currentDate = new Date();

		// 定义日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// 将指定日期字符串转换为Date对象
		try {
			String formatString = dealDateFormat(timeString, "yyyy-MM-dd HH:mm:ss");
			Date specifiedDate = sdf.parse(formatString);

			// 增加指定天数的毫秒数
			long totalDaysInMillis = goodsPreSellTime * 24 * 60 * 60 * 1000L;
			specifiedDate.setTime(specifiedDate.getTime() + totalDaysInMillis);

			// 计算时间差（毫秒）
			long diffInMillis = Math.abs(currentDate.getTime() - specifiedDate.getTime());

			// 打印结果
			System.out.println("当前时间：" + sdf.format(currentDate));
			System.out.println("指定时间：" + formatString);
			System.out.println("时间差（毫秒）：" + diffInMillis);
			return diffInMillis;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	//数字转换大写
	public static String convert(int num) {
		//首先判断是否为0
		if (num == 0) {
			// Zero is handled up front because the section loop below produces nothing for 0.
			return nums[0];
		}
		//设置为最大数字20
		if (num > 20) {
			// Inputs above 20 are clamped, so the largest output is the numeral for twenty.
			num = 20;
		}
		// Splits num into four-digit sections from the low end, renders each with sectionTrans and
		// appends the 万 or 亿 weight for non-zero sections. Example: 15 gives section 15, rendered
		// as 一十五. A negative num skips the loop and returns "".
		String result = "";
		int section = 0;
		int needZero = 0;
		int power = 0;
		while (num > 0) {
			//按万分节
			section = num % 10000;
			// needZero comes from the previously processed lower section, so a zero character is
			// prepended when that section had fewer than four digits.
			if (needZero != 0) {
				result = nums[0] + result;
			}
			String secSTr = sectionTrans(section);
			//不等于0才跟权重
			secSTr += (section != 0) ? weight_units[power] : weight_units[0];
			result = secSTr + result;
			//当前的小节是否为个十百等，如果小于1000则为1
			needZero = (section < 1000 && section > 0) ? 1 : 0;
			num /= 10000;
			power = power + 1;
		}
		// Drops the leading 一 from two- or three-character results: 12 becomes 十二, and 10 becomes
		// 十.
		if ((result.length() == 2 || result.length() == 3) && result.contains("一十")) {
			result = result.substring(1, result.length());
		}
		// Catches a leading 一十 in results that the length check above does not cover.
		if (result.indexOf("一十") == 0) {
			result = result.replaceFirst("一十", "十");
		}
		return result;
	}

	/**
	 * Walks the digits from lowest to highest, prefixing digit and place unit. isZero starts true,
	 * so trailing zeros emit nothing and runs of inner zeros collapse into a single 零. Example:
	 * 1005 gives 五, then 零五, then 一千零五; 0 gives "".
	 */
	public static String sectionTrans(int secNum) {
		StringBuilder sectionStr = new StringBuilder();
		int weight = 0;
		//判断当前是否要0
		boolean isZero = true;
		while (secNum > 0) {
			int v = secNum % 10;
			if (v == 0) {
				if (!isZero) {
					isZero = true;
					sectionStr.insert(0, nums[0]);
				}
			} else {
				isZero = false;
				sectionStr.insert(0, pos_units[weight]);
				sectionStr.insert(0, nums[v]);
			}
			++weight;
			secNum = secNum / 10;
		}
		return sectionStr.toString();
	}

	/**
	 * Treats two as a percentage of one, passing a scale of 2 to CalcUtils.multiply. Example: one
	 * 50 and two 8 give 0.08 × 50 = 4.0.
	 */
	public static double calculate(double one,double two) {
		Double result = CalcUtils.divide(two, 100.0).doubleValue();
		return CalcUtils.multiply(result, one,2,null);
	}

	/**
	 * Returns the largest whole count whose cost, grown by useGold percent, fits in payGoldMoney.
	 * Example: 100 with 25 gives 100 / 1.25 = 80, and 100 with 30 gives 76.92, floored to 76.
	 */
	public static int getMaxNum(double payGoldMoney, double useGold) {
		double d = (1 + useGold/100);
		double e = payGoldMoney / d;
		return (int) Math.floor(e);
	}

	/**
	 * Math.round rounds halves upward, so 250 with pValue 100 gives 2.5, returned as 3.
	 */
	public static int getExchangeMaxNum(double payGoldMoney, int pValue) {
		long roundedNumber = Math.round(payGoldMoney / pValue);
		return  (int) roundedNumber;
	}

	public static void toWebView(Context mContext, String title, String url){
		WebViewActivity.open(mContext,title, url);
	}

	/**
	 * Wraps content in a page with black 14px body text. Only when the content contains the
	 * substring "img" does it enable JavaScript, the wide viewport, overview mode and mixed
	 * content, clear the cache, make the background transparent and re-measure after load. Both
	 * branches pass the page through HTMLFormat.getNewContent and load it with a null base URL.
	 */
	public static void setHtmlView(WebView tvHtml, String content) {
		String newHtmlData;
		if (!content.contains("img")) {
			String string = "<html><head><style>body { color: #000000; font-size: 14px;  }</style></head><body>";
			String string2 = "</body></html>";
			newHtmlData = string + content + string2;
		} else {
			String string = "<html><head><style>body {color: #000000; font-size: 14px;  }</style></head><body>";
			String string2 = "</body></html>";
			newHtmlData = string + content + string2;
			WebSettings settings = tvHtml.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			tvHtml.clearCache(true);
			tvHtml.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			tvHtml.setBackgroundColor(0);

			tvHtml.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					// Measuring with UNSPECIFIED specs once the page finishes lets the view take
					// its natural content size, so the images that caused this branch are
					// accounted for in layout.
					int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
					int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
					tvHtml.measure(width, height);
					super.onPageFinished(view, url);
				}
			});
		}
		tvHtml.loadDataWithBaseURL(null, HTMLFormat.getNewContent(newHtmlData), "text/html", "utf-8", null);
	}

	/**
	 * Uses a dark background with grey text and, unlike setHtmlView, loads the page without
	 * HTMLFormat processing and without changing any WebSettings.
	 */
	public static void showHtmlView(AgentWeb agentWeb, String content) {
		String string = "<html><head><style>body { background-color: #16161E; color: #696969 ; font-size: 14px; }</style></head><body>";
		String string2 = "</body></html>";
		String newHtmlData = string + content + string2;
		agentWeb.getAgentWebSettings().getWebSettings();
		agentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, newHtmlData, "text/html", "UTF-8", null);
	}

	public static void setTestType(TextView view, boolean bold) {
		TextPaint paint = view.getPaint();
		// Fake bold thickens strokes through the paint rather than switching typeface; invalidate
		// forces a redraw so the change shows immediately.
		paint.setFakeBoldText(bold);
		view.invalidate();
	}

	/**
	 * Blurs the bitmap in place: the result is copied back into the same instance that is
	 * returned, so the caller's original pixels are replaced. The U8_4 element expects 32-bit RGBA
	 * pixels.
	 */
	public static Bitmap blur(Context context, Bitmap bitmap) {
		RenderScript rs = RenderScript.create(context);
		final Allocation input = Allocation.createFromBitmap(rs, bitmap);
		final Allocation output = Allocation.createTyped(rs, input.getType());
		input.copyFrom(bitmap);
		ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		scriptIntrinsicBlur.setInput(input);
		scriptIntrinsicBlur.setRadius(20);
		scriptIntrinsicBlur.forEach(output);
		// The copy back must happen before the allocations and the RenderScript context are
		// destroyed below.
		output.copyTo(bitmap);
		input.destroy();
		output.destroy();
		scriptIntrinsicBlur.destroy();
		rs.destroy();
		return bitmap;
	}

	public static boolean checkPhone(String phone) {
		// Matches exactly 11 digits starting with 1 followed by any digit from 3 to 9. A string
		// beginning with 12, or one with 10 digits, fails.
		String regex = "^1(3|4|5|7|8|9|6)\\d{9}$";
		return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(phone).matches();
	}

	/**
	 * Uses the last occurrence of each key and takes the text between them, or to the end of the
	 * string when endKey is empty or absent. Example: "a=1&b=2" with startKey "b=" and endKey ""
	 * gives "2". If the end key falls before the start key, substring throws, the exception is
	 * caught, and "" is returned.
	 */
	public static String getValueAfterKey(String mystr,String startKey, String endKey) {
		String targetString = "";
		// 查找子字符串的开始位置
		try {
			int startIndexOfSubstring = mystr.lastIndexOf(startKey);
			int endIndexOfSubstring = -1;
			if (!TextUtils.isEmpty(endKey)) {
				endIndexOfSubstring = mystr.lastIndexOf(endKey);
			}
			if (startIndexOfSubstring != -1) {
				// 提取子字符串
				targetString = mystr.substring(startIndexOfSubstring + startKey.length(), endIndexOfSubstring != -1 ? endIndexOfSubstring : mystr.length());
			} else {
				System.out.println("子字符串未找到");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return targetString;
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context mContext) {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// Reads the default display's metrics through WindowManager; getScreenHeight below follows
		// the same path and returns heightPixels.
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Context mContext) {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * Shows a decimal string as an animated integer part in tie, a "." in jin and an animated
	 * fraction in tong, shrinking all three views as the integer part grows. Example: "1234567.05"
	 * animates 1234567 at size 21 and the fraction as "05", because its width of two digits is
	 * kept.
	 */
	public static void setNumberValueAnimator(String number,TextView tie, TextView jin, TextView tong) {
		try {
			// Resetting first means that empty input, or a parse failure caught below, leaves tie
			// showing 0 with no separator or fraction.
			tie.setText("0");
			jin.setText("");
			tong.setText("");
			if (!TextUtils.isEmpty(number)) {
				String[] split = number.split("\\.");
				if (split != null) {
					jin.setText(".");
					tong.setText("0");
					if (split.length >= 0) {
						setValueAnimator(Integer.parseInt(split[0]), tie);
						// Thresholds are checked largest first, so above 10,000,000 gives 20,
						// above 1,000,000 gives 21, above 100,000 gives 22, and anything else
						// gives 24.
						if (Integer.parseInt(split[0]) > 10000000) {
							tie.setTextSize(20);
							jin.setTextSize(20);
							tong.setTextSize(20);
						} else if (Integer.parseInt(split[0]) > 1000000) {
							tie.setTextSize(21);
							jin.setTextSize(21);
							tong.setTextSize(21);
						} else if (Integer.parseInt(split[0]) > 100000) {
							tie.setTextSize(22);
							jin.setTextSize(22);
							tong.setTextSize(22);
						} else {
							tie.setTextSize(24);
							jin.setTextSize(24);
							tong.setTextSize(24);
						}
					}
					if (split.length > 1)
						setValueAnimator(Integer.parseInt(split[1]), tong, split[1].length());
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Same split and animation as setNumberValueAnimator, without changing text sizes.
	 */
	public static void setNumberValueAnimator1(String number,TextView tie, TextView jin, TextView tong) {
		try {
			tie.setText("0");
			jin.setText("");
			tong.setText("");
			if (!TextUtils.isEmpty(number)) {
				String[] split = number.split("\\.");
				if (split != null) {
					jin.setText(".");
					tong.setText("0");
					if (split.length >= 0)
						setValueAnimator(Integer.parseInt(split[0]), tie);
					if (split.length > 1)
						setValueAnimator(Integer.parseInt(split[1]), tong, split[1].length());
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private static void setValueAnimator(int n,TextView textView) {
		// A width of 1 means no zero padding, so integer parts are shown exactly as counted.
		setValueAnimator(n, textView, 1);
	}

	/**
	 * Counts from 0 to n over 1000 ms, formatting each frame zero-padded to digits characters;
	 * with digits 2, a value of 5 shows "05". Locale.US keeps the digits ASCII.
	 */
	private static void setValueAnimator(int n, TextView textView, int digits) {
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, n);
		valueAnimator.setDuration(1000);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue();
				textView.setText(String.format(Locale.US, "%0" + digits + "d", value));
			}
		});
		valueAnimator.start();
	}

	public static boolean isValidPhoneNumber(String phoneNumber) {
		// Allows an optional prefix of 0, 86 or 17951, then 13x, 14x, 15x, 17x or 18x, then 8 more
		// digits. Unlike checkPhone, this rejects numbers starting 16 or 19 but accepts the
		// prefixes.
		String regex = "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(phoneNumber);
		return matcher.matches();
	}

	public static String formatNumber(int number) {
		// Only values strictly above 1000 are abbreviated, so 1000 stays "1000" while 1500 becomes
		// "1.50k". The decimal separator follows the default locale.
		if (number > 1000) {
			double result = number / 1000.0;
			return String.format("%.2f", result) + "k";
		} else {
			return String.valueOf(number);
		}
	}

	public static String formatNumber(double number) {
		// This overload uses one decimal place and truncates values up to 1000 to an int: 999.9
		// gives "999" and 1260 gives "1.3k".
		if (number > 1000) {
			double result = number / 1000.0;
			return String.format("%.1f", result) + "k";
		} else {
			return String.valueOf((int) number);
		}
	}

	/**
	 * Plays a file as raw 16-bit mono PCM at 44.1 kHz, writing its bytes as samples without
	 * parsing any header. The call returns only after playback finishes, and the track is then
	 * released and cleared, so each call builds a fresh static-mode track sized for its file.
	 */
	public static void openMusic(String filename){
		int bufsize = AudioTrack.getMinBufferSize(44100,
				AudioFormat.CHANNEL_OUT_MONO, // 单声道
				AudioFormat.ENCODING_PCM_16BIT); // 格式

		// The buffer is at least the platform minimum, so when the file is shorter, the
		// zero-filled remainder is also written and played.
		int size = Math.max(bufsize, (int) new File(filename).length());
		if (audioTrack==null){
			audioTrack =  new AudioTrack(AudioManager.STREAM_MUSIC, // 播放类型：音乐
					44100,   // 采样率
					AudioFormat.CHANNEL_OUT_MONO, // 单声道
					AudioFormat.ENCODING_PCM_16BIT,   // 格式
					size,
					AudioTrack.MODE_STATIC); // 数据加载模式
		}

		byte[] buffer = new byte[size];
		try (FileInputStream fis = new FileInputStream(new File(filename))) { // 通过输入流直接获取文件内容
			int off = 0, n;
			// Loops because a single read may return fewer bytes than requested; a read error
			// leaves whatever was filled so far.
			while (off < buffer.length && (n = fis.read(buffer, off, buffer.length - off)) > 0) {
				off += n;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		audioTrack.write(buffer, 0, size);
		audioTrack.play();

		// Each mono 16-bit frame is 2 bytes, so the head position is compared against size / 2
		// frames. An 88,200-byte buffer is 44,100 frames, which is one second.
		while (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
				&& audioTrack.getPlaybackHeadPosition() < size / 2) { // 等待播放结束
		}

		audioTrack.stop();
		audioTrack.release();
		audioTrack = null;
	}

	/**
	 * Both colours go through Color.parseColor, which needs forms such as "#RRGGBB" and throws on
	 * anything else. BOTTOM_TOP places value1 at the bottom edge and value2 at the top.
	 */
	public static void setBgTop(View mView, String value1, String value2){
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		//设置背景渐变色
		gradientDrawable.setColors(new int[]{Color.parseColor(value1), Color.parseColor(value2)});
		gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
		mView.setBackground(gradientDrawable);
	}

	public static void CSJLogin() {
		// A stored user id is required; with none saved, it logs and returns without contacting
		// the SDK.
		String uid = AccountUtils.getUserId();
		if (uid.isEmpty()) {
			Log.e("穿山甲登录", "uid==" + AccountUtils.getUserId());
			return;
		}
		//生成随机字符串
		String nonce = SignUtil.nonce();
		// The SDK signature takes the timestamp in seconds, hence the division of the millisecond
		// clock.
		long ts =System.currentTimeMillis() / 1000;
		Map<String, String> otherParams = new HashMap<>();
		otherParams.put("ouid",uid);
		String sign = DJXSdk.service().getSignString("YOUR_DJX_SECRET_KEY",nonce, ts, otherParams);
		// The outcome is only logged, so callers get no success or failure signal from this
		// method.
		DJXSdk.service().login(sign, new IDJXService.IDJXCallback<DJXUser>(){
			@Override
			public void onSuccess(DJXUser djxUser, DJXOthers djxOthers) {
				Log.e("穿山甲登录","穿山甲登录成功");
			}

			@Override
			public void onError(DJXError error) {
				Log.e("穿山甲登录","穿山甲登录失败");
			}
		});
	}

	public static void payForWeChat(Context context, WXPayBean payBean) {
		// Registers the app id from the bean, copies the prepared order fields into a PayReq and
		// sends it. TRAFFIC_TYPE is stored in the static WXPayEntryActivity.CURRENT_TYPE after
		// sending.
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); // 初始化一个WXAPI实例
		if (iwxapi != null) {
			iwxapi.registerApp(payBean.getAppid()); // 将该app注册到微信

			PayReq request = new PayReq(); //调起微信APP的对象
			request.appId = payBean.getAppid();//appid
			request.partnerId = payBean.getPartnerId();//商户号
			request.prepayId= payBean.getPrepayId();//预支付交易会话ID
			request.nonceStr= payBean.getNonceStr();//随机字符串
			request.timeStamp= payBean.getTimestamp();//时间戳
			request.packageValue = payBean.getPackageVal();//扩展字段
			request.sign= payBean.getSign();//签名
			iwxapi.sendReq(request);//发送调起微信的请求
			WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.TRAFFIC_TYPE;
		} else {
			Toast.makeText(context, "微信注册失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 除法保留两位小数
	 */
	public static double divide(double num, double divisor) {
		// new BigDecimal(double) takes the exact binary value before rounding HALF_UP to two
		// places, so 10 / 3 gives 3.33 and 2 / 3 gives 0.67. A zero divisor throws
		// ArithmeticException.
		return new BigDecimal(num).divide(new BigDecimal(divisor), 2, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 乘法保留整数，小于2时返回1
	 */
	public static String multiplication(double intervals, double exchangeNum) {
		// Pattern "0" rounds the product to a whole number with DecimalFormat's default HALF_EVEN
		// mode, so 2.5 gives "2" and 3.5 gives "4". Results below 2 become 1, so 1.4 gives "1".
		String pattern = "0";
		DecimalFormat decimalFormat = new DecimalFormat(pattern);
		String canExchangeNum = decimalFormat.format(intervals * exchangeNum);
		if (TextUtils.isEmpty(canExchangeNum)){
			canExchangeNum = "1";
		}else{
			int anInt = Integer.parseInt(canExchangeNum);
			if (anInt < 2){
				anInt = 1;
			}
			canExchangeNum = anInt+"";
		}
		return canExchangeNum;
	}

	/**
	 * Produces the 32-character lowercase hex MD5 of the input's bytes in the platform default
	 * charset.
	 */
	public static String encryptMD5(String input) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(input.getBytes());
			byte[] digest = md.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				String hex = Integer.toHexString(b & 0xFF);
				// Pads single-digit hex values so every byte takes two characters; for example,
				// 0x0a becomes "0a".
				while (hex.length() < 2) {
					hex = "0" + hex;
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 读取raw资源文件内容
	 */
	public static String readConfigFromRaw(Context context, int id) {
		// Appends '\n' after every line, so non-empty output always ends with a newline. An
		// IOException is swallowed and returns whatever was read before it.
		InputStream inputStream = context.getResources().openRawResource(id);
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder stringBuilder = new StringBuilder();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line).append('\n');
			}
			inputStream.close();
		} catch (IOException e) {
		}
		return stringBuilder.toString();
	}

	/**
	 * Fills a TakuBean from the ad info, the extras and the stored user id, signs it and returns
	 * it as Gson JSON. ilrd carries the full text form of the ad info, and adsource_price repeats
	 * the ecpm as text.
	 */
	public static String getTakuString(ATAdInfo info, LotteryMsgBean mExtras){
		String sign = "user_id="+AccountUtils.getUserId();
		TakuBean takuBean = new TakuBean();
		takuBean.setAdsource_id(info.getAdsourceId());
		takuBean.setCombinedId(mExtras.getCombinedId());
		takuBean.setEcpm(info.getEcpm());
		takuBean.setNetwork_firm_id(info.getNetworkFirmId());
		takuBean.setNetworkPlacementId(info.getNetworkPlacementId());
		takuBean.setPlacement_id(info.getPlacementId());
		takuBean.setReward_name(info.getScenarioRewardName());
		takuBean.setScenario_id(info.getScenarioId());
		takuBean.setScenario_reward_number(info.getScenarioRewardNumber());
		takuBean.setIlrd(info.toString());
		takuBean.setUser_id(AccountUtils.getUserId());
		takuBean.setAdsource_price(String.valueOf(info.getEcpm()));
		takuBean.setAdsource_isheaderbidding(info.isHeaderBiddingAdsource());
		//生成sign {user_id}_{ecpm}_{combined_id}_{app_version}_{secret}
		String mSign = encryptMD5(AccountUtils.getUserId() + "_" + info.getEcpm() + "_" + mExtras.getCombinedId() + "_" + App.getAppVersion() + "_" + mExtras.getSecret());
		takuBean.setSign(mSign);
		Gson gson = new Gson();
		String toJson = gson.toJson(takuBean);
		Log.d("auto广告", "服务器回调===" + toJson+",getNetworkPlacementId = "+info.getNetworkPlacementId());
		return toJson;
	}
}
