/*
 * Feedback screen with one text field. The submit and back buttons share one click handler, which
 * the ViewBinding class wires up.
 */
package hao.xiu.tu.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import hao.xiu.tu.R;
import hao.xiu.tu.ad.AdActivity;

public class FeedbackActivity extends AdActivity {


    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.tijiao, R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Submit shows a "提交成功" toast, clears the field and closes the screen. The back button
            // only closes it.
            case R.id.tijiao:
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
