/*
 * Settings tab with three entries: the privacy policy and the user agreement, both shown by
 * PrivacyActivity with a mode constant, and the feedback screen. Unlike the other tabs, these
 * clicks act at once, with no ad shown first.
 */
package hao.xiu.tu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hao.xiu.tu.R;
import hao.xiu.tu.activty.FeedbackActivity;
import hao.xiu.tu.activty.PrivacyActivity;
import hao.xiu.tu.ad.AdFragment;

public class SettingFragment extends AdFragment {

    @BindView(R.id.tv1)
    TextView t1;

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        // Each id opens a different screen; an id not listed here is ignored.
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
    }


}
