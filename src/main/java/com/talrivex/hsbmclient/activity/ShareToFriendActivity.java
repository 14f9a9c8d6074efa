/*
 * Shows a grid of share targets (WeChat friends, WeChat Moments, QQ, QZone) and sends the link,
 * title, text and image passed in the launching Intent through ShareSDK. initView builds the
 * views, initData copies the Intent extras into fields, and initItemData fills the grid. A tap in
 * onItemClick picks a platform and calls Share, which builds its parameters in getShareParams.
 * ShareSDK's onComplete, onError and onCancel callbacks post a Message to thisHandler, which shows
 * a toast and, on success, returns RESULT_CODE_SHARE_COMPLETE and finishes. Flags read in
 * initData, chiefly mIsWorkAttend, mIsRed and mIsMainPage, decide whether sharing goes ahead and
 * whether a locally saved icon is attached.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.ShareGridViewAdapter;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.util.ShareSDKUtils;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.FileUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareToFriendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PlatformActionListener {

	//创建红包传过来的参数
	//链接地址
	public static final String SHARE_URL = "share_url";
	//分享标题
	public static final String SHARE_TITLE = "share_title";
	//分享内容
	public static final String SHARE_CONTENT = "share_content";
	//分享图片地址
	public static final String SHARE_IMG_URL = "share_img_url";
	//是否需要发送名片
	public static final String SHARE_IS_SEND_NAME_CARD = "share_is_send_name_card";
	//是否是分享红包
	public static final String SHARE_IS_RED = "share_is_red";
	//whether share work attend
	public static final String SHARE_IS_WORK_ATTEND = "share_is_work_attend";
	//whether share main page
	public static final String SHARE_IS_MAIN_PAGE = "share_is_main_page";
	//工作安排passbook Id
	public static final String SHARE_WORK_ATTEND_BOOK_ID = "share_work_attend_book_id";
	//工作安排startDate
	public static final String SHARE_WORK_ATTEND_START_DATE = "share_work_attend_start_date";
	//工作安排endDate
	public static final String SHARE_WORK_ATTEND_END_DATE = "share_work_attend_end_date";
	//whether the share is 粤微
	public static final String SHARE_IS_YUEWEI = "share_is_yuewei";
	//whether the share is news
	public static final String SHARE_IS_NEWS = "share_is_news";
	
	//发送名片时返回页面的ID
	public static final String SHARE_NAME_CARD_ID = "share_name_card_id";

	public static final int REQUEST_CODE = 1000;
	/**
	 * Set as the result code in thisHandler only after ShareSDK reports a completed share, so the
	 * caller can tell success from a plain back press.
	 */
	public static final int RESULT_CODE_SHARE_COMPLETE = 2000;
	
	//微信朋友圈
	private final String ITEM_TYPE_WECHATMOMENTS = "WechatMoments";
	//微信好友
	private final String ITEM_TYPE_WECHAT = "Wechat";
	//QQ
	private final String ITEM_TYPE_QQ = "QQ";
	//QQ空间
	private final String ITEM_TYPE_QZONE = "QZone";
	//短信
	private final String ITEM_TYPE_SMS = "SMS";
	
	//链接地址
	private String mShareUrl = "";
	//分享标题
	private String mShareTitle = "";
	//分享内容
	private String mShareContent = "";
	//分享图片地址
	private String mShareImgUrl = "";
	//是否需要发送名片
	private boolean mIsSendNameCard = false;
	//是否是分享红包
	private boolean mIsRed = false;
	//whether share work attend
	private boolean mIsWorkAttend = false;
	//whether share main page
	private boolean mIsMainPage = false;
	//whether share yuewei
	private boolean mIsYuewei = false;
	//是否是新闻详情的分享
	private boolean mIsNews = false;
	
	private GridView gv_share_list = null;
	private ShareGridViewAdapter adapter = null;
	private LinearLayout ll_edit_phone_container = null;
	private EditText et_send_phone = null;
	private LinearLayout ll_grid_container = null;
	/**
	 * Replaced in initData by Constant.APK_DOWN_URL_SHORT and appended to every SMS body built in
	 * onItemClick.
	 */
	String shareShortUrl = "";
	@Override
	protected void initView(Bundle savedInstanceState) {
		// ShareSDK is initialised here, before any ShareSDK.getPlatform call in Share.
		ShareSDK.initSDK(this);
		
		setContentView(R.layout.activity_share_to_friend);
		
		gv_share_list = (GridView) findViewById(R.id.gv_share_list);
		gv_share_list.setOnItemClickListener(this);
		
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		
		View rl_share_container = findViewById(R.id.rl_share_container);
		rl_share_container.setOnClickListener(this);
		
		ll_edit_phone_container = (LinearLayout) findViewById(R.id.ll_edit_phone_container);
		et_send_phone = (EditText) findViewById(R.id.et_send_phone);
		ImageView iv_send_to_sms = (ImageView) findViewById(R.id.iv_send_to_sms);
		iv_send_to_sms.setOnClickListener(this);
		
		ll_grid_container = (LinearLayout) findViewById(R.id.ll_grid_container);
		
		//设置状态栏透明
		if (android.os.Build.VERSION.SDK_INT >= 19) {  //19版本4.4.2
			// Translucent status bar is only requested on API 19 and above, where the flag exists.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //透明
		}
	}

	@Override
	protected void initData() {
		shareShortUrl = Constant.APK_DOWN_URL_SHORT;
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null for a missing key, which replaces the "" defaults; the
			// later emptiness checks use TextUtils.isEmpty, which treats null as empty.
			mShareUrl = intent.getStringExtra(SHARE_URL);
			mShareTitle = intent.getStringExtra(SHARE_TITLE);
			mShareContent = intent.getStringExtra(SHARE_CONTENT);
			mShareImgUrl = intent.getStringExtra(SHARE_IMG_URL);
			mIsSendNameCard = intent.getBooleanExtra(SHARE_IS_SEND_NAME_CARD, false);
			mIsRed = intent.getBooleanExtra(SHARE_IS_RED, false);
			mIsWorkAttend = intent.getBooleanExtra(SHARE_IS_WORK_ATTEND, false);
			mIsMainPage = intent.getBooleanExtra(SHARE_IS_MAIN_PAGE, false);
			mIsYuewei = intent.getBooleanExtra(SHARE_IS_YUEWEI, false);
			mIsNews = intent.getBooleanExtra(SHARE_IS_NEWS, false);
		}
		
		// initItemData uses gv_share_list, so initView must already have run when this is called.
		initItemData();
	}
	
	/**
	 * 初始化模块标题和ICON
	 */
	private void initItemData() {
		// The icon file is written only for the same three cases in which getShareParams later
		// attaches it by path.
		if (mIsRed || mIsWorkAttend || mIsMainPage) {
			//在默认路径下保存一份分享ICON
			saveShareIconBitmap();
		}
		
		// Each News entry carries a grid item: newsAuthor holds the platform key that onItemClick
		// compares against, commodityId the drawable and title the label.
		List<News> shareList = new ArrayList<News>();

		News news = new News();
		news.setNewsAuthor(ITEM_TYPE_WECHAT);
		news.setCommodityId(R.drawable.img_share_weixin);
		news.setTitle("微信");
		shareList.add(news);
		
		news = new News();
		news.setNewsAuthor(ITEM_TYPE_WECHATMOMENTS);
		news.setCommodityId(R.drawable.img_share_wemoment);
		news.setTitle("朋友圈");
		shareList.add(news);
		
		news = new News();
		news.setNewsAuthor(ITEM_TYPE_QQ);
		news.setCommodityId(R.drawable.img_share_qq);
		news.setTitle("QQ");
		shareList.add(news);
		
		news = new News();
		news.setNewsAuthor(ITEM_TYPE_QZONE);
		news.setCommodityId(R.drawable.img_share_qzone);
		news.setTitle("QQ空间");
		shareList.add(news);
		
		// On a repeat call the existing adapter gets the new list, so the grid is not given a
		// second adapter.
		if (adapter == null) {
			adapter = new ShareGridViewAdapter(this, shareList);
			
			gv_share_list.setAdapter(adapter);
		} else {
			adapter.setData(shareList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// Both the cancel text and the surrounding container close the screen, so a tap outside
		// the grid works like cancel.
		switch (v.getId()) {
		case R.id.tv_cancel:
		case R.id.rl_share_container:
			back();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void back() {
		// When the phone-number panel is showing, back only swaps it for the grid; a second back
		// leaves the activity.
		if (ll_edit_phone_container.getVisibility() == View.VISIBLE) {
			ll_edit_phone_container.setVisibility(View.GONE);
			ll_grid_container.setVisibility(View.VISIBLE);
		} else {
			super.back();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item is chosen by its newsAuthor string, so these keys must match the ones set in
		// initItemData.
		News info = adapter.getItem(position);
		if (info.getNewsAuthor().equals(ITEM_TYPE_WECHATMOMENTS)) {
			//分享到微信朋友圈
			//待办不支持分享
			if (!mIsWorkAttend && !TextUtils.isEmpty(mShareUrl)) {
				Share(ITEM_TYPE_WECHATMOMENTS, mShareUrl);
			}
		} else if (info.getNewsAuthor().equals(ITEM_TYPE_WECHAT)) {
			//分享到微信好友
			//待办不支持分享
			if (!mIsWorkAttend && !TextUtils.isEmpty(mShareUrl)) {
				Share(ITEM_TYPE_WECHAT, mShareUrl);
			}
		} else if (info.getNewsAuthor().equals(ITEM_TYPE_QQ)) {
			// The QQ client is checked here, before Share is called, and a toast explains the
			// required QQ version.
			if(!ShareSDKUtils.isValid(this)){
				Toast.makeText(this, "用户没有QQ客户端或者版本过低，请下载或者更新至QQ4.6以上", Toast.LENGTH_SHORT).show();
				return ;
			}

			//分享到QQ
			if (!mIsWorkAttend && !TextUtils.isEmpty(mShareUrl)) {
				Share(ITEM_TYPE_QQ, mShareUrl);
			}
		} else if (info.getNewsAuthor().equals(ITEM_TYPE_QZONE)) {
			//分享到QQ空间
			if (!mIsWorkAttend && !TextUtils.isEmpty(mShareUrl)) {
				Share(ITEM_TYPE_QZONE, mShareUrl);
			}
		} else if (info.getNewsAuthor().equals(ITEM_TYPE_SMS)) {
			// In name-card mode the SMS item swaps the grid for the phone entry panel and forces
			// the soft keyboard open on the number field.
			if (mIsSendNameCard) {
				//切换到手机界面，需要做的事情
				ll_grid_container.setVisibility(View.GONE);
				ll_edit_phone_container.setVisibility(View.VISIBLE);
				/*打开软键盘*/
				et_send_phone.requestFocus();
		        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
			} else if (!mIsWorkAttend){
				if (mIsYuewei){
					Uri smsToUri_tel = Uri.parse("smsto:");
					Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri_tel);
					
					// With title "A" and content "B" the body is 来自政务通App：【A，B】 followed by a
					// newline and the short download URL.
					String smsInfo = "来自政务通App：【" + mShareTitle + "，" + mShareContent + "】\n" + shareShortUrl;
					intent.putExtra("sms_body", smsInfo);
					startActivity(intent); 
				} else if (mIsNews){
					Uri smsToUri_tel = Uri.parse("smsto:");
					Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri_tel);
					
					//分享新闻的格式：新闻名称，新闻链接，跳转链接
					String smsInfo = mShareTitle + "，" + mShareUrl + "\n【来自" + 
							this.getResources().getString(R.string.app_name) + shareShortUrl + "】";
					intent.putExtra("sms_body", smsInfo);
					startActivity(intent); 
				}else {
					Uri smsToUri_tel = Uri.parse("smsto:");
					Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri_tel);
					
					// When the title is empty the content is used instead, so only one of the two
					// appears inside the brackets.
					String smsInfo = "来自政务通App：【" + 
							(TextUtils.isEmpty(mShareTitle) ? mShareContent : mShareTitle) + 
							"】\n" + shareShortUrl;
					intent.putExtra("sms_body", smsInfo);
					startActivity(intent); 
				}
			}
		}
	}

	private void Share(String which, String shareUrl) {
		// The ITEM_TYPE strings are used directly as ShareSDK platform names.
		Platform plat = ShareSDK.getPlatform(which);
		
		// 未安装微信或者微信版本号太低时如果直接调用微信。需要给出提示。
		if ( !plat.isClientValid()) {        
            if (which.equals(ITEM_TYPE_WECHATMOMENTS)
                    || which.equals(ITEM_TYPE_WECHAT)) {
            	
				Toast.makeText(this, "请安装微信后再分享", Toast.LENGTH_SHORT).show();
                return;
            }
            if(which.equals(ITEM_TYPE_QZONE)) {
				Toast.makeText(this, "请安装QQ空间或QQ后再分享", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        
		Platform.ShareParams sp = getShareParams(which, shareUrl);
		// The listener is set before share() so the outcome callbacks reach this activity.
		plat.setPlatformActionListener(this);
		plat.share(sp);
	}
	
	/**
	 * 按平台组装ShareSDK的分享参数
	 * @param which
	 * @param shareUrl
	 * @return
	 */
	private Platform.ShareParams getShareParams(String which, String shareUrl) {
		// WeChat, QQ and QZone get title and text separately, while Moments gets only a title. For
		// Moments, title "T" with content "C" gives "T\nC"; if either one is empty, only the other
		// is used.
		Platform.ShareParams sp = new Platform.ShareParams();
		try {
			if (which.equals(ITEM_TYPE_WECHAT)
					|| which.equals(ITEM_TYPE_QQ)
					|| which.equals(ITEM_TYPE_QZONE)) {
				// 设置分享内容
				sp.setTitle(mShareTitle);
				sp.setText(mShareContent);
			} else if (which.equals(ITEM_TYPE_WECHATMOMENTS)) {
				String temp = "";
				//朋友圈只设置标题：标题和内容合并，其中一个为空则只用另一个
				if (TextUtils.isEmpty(mShareTitle)) {
					temp = mShareContent;
				} else {
					if (TextUtils.isEmpty(mShareContent)) {
						temp = mShareTitle;
					} else {
						temp = mShareTitle + "\n" + mShareContent;
					}
				}
				sp.setTitle(temp);
			}
			
			// 标题链接
			sp.setTitleUrl(shareUrl);

			// 设置分享的链接
			sp.setUrl(shareUrl);
			// 确定分享的类型
			sp.setShareType(Platform.SHARE_WEBPAGE);
			// Only the file name after the last '/' is URL-encoded. For example, ".../img/a b.png"
			// splits at that slash into ".../img/" and "a b.png", giving ".../img/a+b.png". With
			// no '/', index is -1, so the whole string is encoded.
			if (!TextUtils.isEmpty(mShareImgUrl)) {
				//对图片地址中的文件名做URL编码
				int index = mShareImgUrl.lastIndexOf("/");
				String urlPart1 = mShareImgUrl.substring(0, index + 1);
				String urlPart2 = mShareImgUrl.substring(index + 1);
				String encodedImgUrl = urlPart1 + URLEncoder.encode(urlPart2, "utf-8");
				sp.setImageUrl(encodedImgUrl);
			}
			
			sp.setSite(getString(R.string.app_name));  
	        sp.setSiteUrl(shareUrl);  
	        
	        // These modes also attach the logo, both as the file written by saveShareIconBitmap
	        // and as an in-memory bitmap.
	        if (mIsRed || mIsWorkAttend || mIsMainPage) {
	        	//获取分享的图片路径
	        	File file = getshareIconFile();
	        	// A null file only skips the image path; the bitmap data is still set.
	        	if (file != null) {
	        		sp.setImagePath(file.getAbsolutePath());
	        	}
	        	//设置分享的图片
	        	sp.setImageData(getShareIconBitmap());
			}
		} catch (Exception e) {
		}
        
		// Any exception above is swallowed, so the params may come back only partly filled.
		return sp;
	}

	@Override
	public void onCancel(Platform plat, int action) {
		// arg1 encodes the outcome (1 complete, 2 error, 3 cancel) and arg2 the action, so the
		// toast and finish run on thisHandler's thread.
		Message message = new Message();
		message.arg1 = 3;
		message.arg2 = action;
		message.obj = plat;
		thisHandler.sendMessage(message);
	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		Message message = new Message();
		message.arg1 = 1;
		message.arg2 = action;
		message.obj = plat;
		thisHandler.sendMessage(message);
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		Message message = new Message();
		message.arg1 = 2;
		message.arg2 = action;
		message.obj = plat;
		thisHandler.sendMessage(message);
	}
	
	/**
	 * Created during field initialisation with no explicit Looper, so it is bound to the thread
	 * that constructs the activity.
	 */
	private Handler thisHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1:
				Toast.makeText(ShareToFriendActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
				// The result is set before finish so the caller receives
				// RESULT_CODE_SHARE_COMPLETE.
				ShareToFriendActivity.this.setResult(RESULT_CODE_SHARE_COMPLETE, new Intent());
				ShareToFriendActivity.this.finish();
				break;
			case 2:
				Toast.makeText(ShareToFriendActivity.this, "分享出现错误", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(ShareToFriendActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			
			// Returning false also lets the Handler's own handleMessage run, which here does
			// nothing more.
			return false;
		}
	});
	
	//获取分享时的icon素材
	private Bitmap getShareIconBitmap() {
		// Decodes the drawable on each call, so one share decodes it twice: once to save and once
		// for the params.
		Bitmap bap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_notification);
		return bap;
	}
	
	//获取分享时候icon存放的路径
	private File getshareIconFile() {
		// Saving and reading both go through this method, so they use the same fixed file name in
		// the same folder.
		File file = FileUtil.getOutputFile(Constant.PBBYW_IMAGE_FILE_PATH, "img_share_icon.png");
		
		return file;
	}
	
	//保存分享时的icon
	private void saveShareIconBitmap() {
		FileUtil.writeBitmapToFile(getshareIconFile(), getShareIconBitmap());
	}
	
	
}
