/*
 * Inflates the subclass's layout, binds its views with ButterKnife and calls init before the view
 * is returned, so init can use bound views.
 */
package hao.xiu.tu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(getLayoutId(), container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    /**
     * Nothing in the app shows a loading view yet, so there is nothing to hide.
     */
    protected void hideLoading() {
    }
}
