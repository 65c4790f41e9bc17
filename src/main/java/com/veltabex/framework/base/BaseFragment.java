/*
 * Empty Fragment subclass that adds nothing to the platform class.
 */
package com.veltabex.framework.base;

import android.app.Fragment;

public class BaseFragment extends Fragment {

}
