/*
 * Adds all three fragments once, in one transaction. Switching tabs shows one fragment and hides
 * the rest, so each keeps its state across switches. Child i of the tab bar selects fragments[i].
 */
package hao.xiu.tu.activty;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import hao.xiu.tu.R;
import hao.xiu.tu.base.BaseActivity;
import hao.xiu.tu.fragment.HomeFrament;
import hao.xiu.tu.fragment.SettingFragment;
import hao.xiu.tu.fragment.Tab2Frament;

/**
 * The main screen: the home, tools and settings tabs, switched by the bar at the bottom.
 */
public class MainActivity extends BaseActivity {

    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new SettingFragment()};
    private ViewGroup tabs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        tabs = findViewById(R.id.tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            int index = i;
            // The tab bar needs at least as many children as there are fragments, and each child
            // must be a TextView for the cast in select.
            tabs.getChildAt(i).setOnClickListener(v -> select(index));
            transaction.add(R.id.container, fragments[i]);
        }
        // commitNow finishes the adds before select's show and hide run on the same fragments.
        transaction.commitNow();
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#653D80") : Color.GRAY);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }
}
