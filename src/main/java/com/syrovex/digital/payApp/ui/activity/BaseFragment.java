package com.syrovex.digital.payApp.ui.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.syrovex.digital.payApp.api.client.ApiClient;
import com.syrovex.digital.payApp.util.AppUtils;

/**
 * Parent of the tab fragments. The progress and message helpers, and the BaseView defaults, go to
 * the host activity when it is a BaseActivity. onVisibilityChanged is called when the pager shows
 * or hides the tab.
 */
public class BaseFragment extends Fragment {

    public Activity getHostActivity() {
        return getActivity();
    }

    private BaseActivity getBaseHost() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    /**
     * Hook for the subclasses; they call super.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    private boolean pagerHints;
    private boolean hintFromLifecycle;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!hintFromLifecycle) {
            pagerHints = true;
        }
        onVisibilityChanged(isVisibleToUser);
    }

    /**
     * A pager that resumes only its current page gives no visibility hint: there, resuming shows
     * the tab and pausing hides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendLifecycleHint(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        sendLifecycleHint(false);
    }

    private void sendLifecycleHint(boolean visible) {
        if (!pagerHints) {
            hintFromLifecycle = true;
            setUserVisibleHint(visible);
            hintFromLifecycle = false;
        }
    }

    /**
     * Called before a request: shows the host's progress dialog.
     */
    public void hideProgress() {
        BaseActivity host = getBaseHost();
        if (host != null) {
            host.showProgress();
        }
    }

    public void dismissDialog() {
        BaseActivity host = getBaseHost();
        if (host != null) {
            host.dismissDialog();
        }
    }

    public void dismissProgress() {
        dismissDialog();
    }

    public void showDialog(String title, String msg) {
        BaseActivity host = getBaseHost();
        if (host != null) {
            host.showDialog(title, msg);
        }
    }

    public void showAlert(String title, String msg) {
        showDialog(title, msg);
    }

    public boolean isConnected() {
        return ApiClient.isOnline();
    }

    public void refreshData() {
        BaseActivity host = getBaseHost();
        if (host != null) {
            host.refreshData();
        }
    }

    public String getLanguage() {
        return "en";
    }

    public String getAuthToken() {
        return AppUtils.getJwtToken(getActivity());
    }

    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getActivity());
    }
}
