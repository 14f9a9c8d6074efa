/*
 * Shows the profile of a service user passed in through the intent: slide image, name, sex and
 * age, level, ID-card audit status, declaration and, when asked, score. initView reads the extras
 * and sets up a title bar with only the back arrow; initData fills the views from serviceUser, or
 * closes the screen when that extra was absent. Tapping the image opens every slide URL in
 * ShowBigImgActivity.
 */
package com.talrivex.hsbmclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.util.ImageLoaderUtil;

public class ServiceUsersDetailActivity extends BaseActivity {
    /**
     * Read from the "serviceUser" serializable extra; null if absent.
     */
    Order.ServiceUsersBean serviceUser;
    /**
     * Comma-split slide URLs, each passed through formatImgUrl; stays null when the slide string
     * is empty.
     */
    String[] userSlideImgs;
    @BindView(R.id.ivNavBack)
    ImageView ivNavBack;
    @BindView(R.id.layNavBackBg)
    View layNavBackBg;
    @BindView(R.id.ivNavFinish)
    ImageView ivNavFinish;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserGrade)
    TextView tvUserGrade;
    @BindView(R.id.tvUserSexAndAge)
    TextView tvUserSexAndAge;
    @BindView(R.id.tvDeclaration)
    TextView tvDeclaration;
    @BindView(R.id.layNavFinishBg)
    View layNavFinishBg;
    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.vNavDivider)
    View vNavDivider;
    @BindView(R.id.vStatusBar)
    View vStatusBar;
    @BindView(R.id.ttb_title_bar)
    RelativeLayout ttbTitleBar;
    @BindView(R.id.tvAuditStatus)
    TextView tvAuditStatus;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.ivUserGrade)
    ImageView ivUserGrade;
    @BindView(R.id.layScore)
    LinearLayout layScore;
    @BindView(R.id.ivUserSlide)
    ImageView ivUserSlide;
    @BindView(R.id.ivAuditStatus)
    ImageView ivAuditStatus;
    /**
     * From the "isShowScore" extra, false by default; decides whether the score row shows.
     */
    boolean isShowScore;

    @Override
    protected void initView(Bundle savedInstanceState) {
        serviceUser = (Order.ServiceUsersBean) getIntent().getSerializableExtra("serviceUser");
        isShowScore = getIntent().getBooleanExtra("isShowScore", false);
        setContentView(R.layout.activity_service_users_detail);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        setStatusBarSpaceShow(findViewById(R.id.vStatusBar), true);
        findViewById(R.id.ivNavFinish).setVisibility(View.GONE);
        findViewById(R.id.layNavFinishBg).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ivNavBack)).setImageResource(R.drawable.arrow_white);
    }

    @Override
    protected void initData() {
        // With no user there is nothing to fill in, so the screen closes.
        if (serviceUser == null) {
            finish();
        } else {
            if (!TextUtils.isEmpty(serviceUser.getSlide())) {
                // Example: "a.jpg,b.jpg" gives two entries; only the first is shown here, while
                // all are passed to the image viewer.
                userSlideImgs = serviceUser.getSlide().split(",");
                for (int i = 0; i < userSlideImgs.length; i++) {
                    userSlideImgs[i] = StringAppUtil.formatImgUrl(userSlideImgs[i]);
                }
                ImageLoaderUtil.getInstance().displayImage(userSlideImgs[0], ivUserSlide, false, -1);
            }
            tvUserName.setText(serviceUser.getUserName());
            // The sex code is turned into a name by User; the age is followed by the age unit.
            tvUserSexAndAge.setText(User.formatSexCodeToSexName(serviceUser.getSex()) + "  " + serviceUser.getAge() + "岁");
            if (isShowScore) {
                layScore.setVisibility(View.VISIBLE);
                tvScore.setText(serviceUser.getScore() + "");
            } else {
                layScore.setVisibility(View.GONE);
            }
            tvUserGrade.setText(serviceUser.getLevelText());
            // Only level 2 shows the grade icon; other levels leave it as the layout set it.
            if (serviceUser.getLevel() == 2) {
                ivUserGrade.setVisibility(View.VISIBLE);
            }
            // Audit status 2 shows the recorded text and icon; any other value shows the
            // not-recorded pair.
            if (serviceUser.getAuditStatus() == 2) {
                tvAuditStatus.setText("身份证已备案");
                ivAuditStatus.setBackgroundResource(R.drawable.ic_idcard_ok);
            } else {
                tvAuditStatus.setText("身份证未备案");
                ivAuditStatus.setBackgroundResource(R.drawable.ic_idcard_not);
            }
            tvDeclaration.setText(serviceUser.getDeclaration());
        }
    }




    /**
     * The back arrow and its background both go back; the image opens the viewer at index 0 only
     * when slide URLs exist.
     */
    @OnClick({R.id.ivNavBack, R.id.ivUserSlide, R.id.layNavBackBg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivNavBack:
            case R.id.layNavBackBg:
                back();
                break;
            case R.id.ivUserSlide:
                if (userSlideImgs != null && userSlideImgs.length > 0) {
                    ShowBigImgActivity.startWithParam(ServiceUsersDetailActivity.this, userSlideImgs, 0, false);
                }
                break;
        }
    }
}
