/*
 * First-launch gate: on the first run it shows a consent dialog whose text links to the user
 * agreement and privacy policy, otherwise it goes straight to LauncherActivity. The flag lives in
 * the LuckyPrivacy preferences under the key first; only the positive button clears it. initView,
 * refreshView and initEvent run in that order on both paths, because finish only schedules closing
 * and does not leave init.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hao.xiu.tu.R;
import hao.xiu.tu.base.BaseActivity;

public class StartActivity extends BaseActivity {


    /**
     * The dialog's views are found with findViewById in initView rather than by binding, and
     * initEvent uses them, so initView must run before initEvent.
     */
    private QMUIAlphaImageButton negtiveBn;

    private QMUIAlphaImageButton positiveBn;

    private TextView titleTv;


    private TextView tv_yd;
    private TextView messageTv;

    @BindView(R.id.dialog)
    View dialog;


    @Override
    protected void init() {


        SharedPreferences sharedPreferences = getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // An absent key counts as a first run.
        boolean first = sharedPreferences.getBoolean("first", true);

        if (first) {

            dialog.setVisibility(View.VISIBLE);
        } else {
            // init keeps going after this, so the setup below also runs on this path and needs the
            // dialog's views in the layout.
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }

        initView();
        refreshView();
        initEvent();



    }


    private void initEvent(){
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
                // The flag is cleared only on acceptance, so the next launch skips the dialog;
                // apply writes in the background without blocking the click.
                sharedPreferences.edit().putBoolean("first", false).apply();
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }
        });

        // Declining leaves first true, so the dialog appears again on the next start.
        negtiveBn.setOnClickListener(view -> {
            finish();
        });
    }


    /**
     * Rebuilds the same linked consent text as initView, but with a separate StyleSpan object for
     * each range; its final setText replaces the text initView set.
     */
    private void refreshView() {



        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("点击阅读《用户协议》和《隐私政策》");

        ClickableSpan userTV = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens PrivacyActivity with type 1, the user agreement.
                PrivacyActivity.showRule(StartActivity.this,PrivacyActivity.ShowUserAgreement);

            }
        };


        ClickableSpan privacyTV = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens PrivacyActivity with type 0, the privacy policy.
                PrivacyActivity.showRule(StartActivity.this,PrivacyActivity.ShowPolicy);
            }
        };


        // Offsets index the literal above: 4..10 covers 《用户协议》 and 11..17 covers 《隐私政策》. Changing
        // the text means updating every offset.
        builder.setSpan(userTV,4,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击部分的点击事件
        builder.setSpan(privacyTV,11,17,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_yd.setText(builder);





        // TextView keeps its own copy of the text, so the colour and bold-italic spans added after
        // the first setText show up only because the builder is set again below.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#653D80")); //设置颜色


        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#653D80")); //设置颜色


        builder.setSpan(colorSpan2, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD_ITALIC);
        //设置字体为粗斜体
        builder.setSpan(styleSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleSpan2, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan onClick handlers; without it the
        // ranges would be styled but not clickable.
        tv_yd.setMovementMethod(LinkMovementMethod.getInstance());
        tv_yd.setText(builder);



        tv_yd.setMovementMethod(LinkMovementMethod.getInstance());
        tv_yd.setText(builder);
    }

    /**
     * Finds the dialog views by id, then builds and installs the linked consent text; tv_yd must
     * be found before its text is set.
     */
    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        titleTv = findViewById(R.id.title);
        tv_yd = findViewById(R.id.tv_yd);
        messageTv = findViewById(R.id.message);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("点击阅读《用户协议》和《隐私政策》");

        ClickableSpan userTV = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showRule(StartActivity.this,PrivacyActivity.ShowUserAgreement);
            }
        };


        ClickableSpan privacyTV = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showRule(StartActivity.this,PrivacyActivity.ShowPolicy);
            }
        };


        //设置文字的单击事件
        builder.setSpan(userTV,4,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击部分的点击事件
        builder.setSpan(privacyTV,11,17,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_yd.setText(builder);


        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#653D80")); //设置颜色


        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#653D80")); //设置颜色


        builder.setSpan(colorSpan2, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD_ITALIC);

        //设置字体为粗斜体
        builder.setSpan(styleSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleSpan, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_yd.setMovementMethod(LinkMovementMethod.getInstance());
        tv_yd.setText(builder);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }
}
