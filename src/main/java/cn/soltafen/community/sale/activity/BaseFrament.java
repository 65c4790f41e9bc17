/*
 * Fragment base whose findView casts a looked-up view to the type the caller expects.
 */
package cn.soltafen.community.sale.activity;

import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFrament extends Fragment {
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int resId) {
		return (T) getView().findViewById(resId);
	}
}
