/*
 * An implementer receives three requests: retitle the toolbar and show or hide the drawer icon,
 * add a fragment, and fill the drawer from user info.
 */
package com.melvator.hondadealer.models.interfaces;

import android.support.v4.app.Fragment;

import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;

/**
 * Interface to communicate between activity and fragment
 */

public interface ActivityMessanger {
    public void  setToolbarTitle(String title,boolean enableDrawerIcon);
    public void addFragment(Fragment fragment);
    public void  setDrawerContent(UserInfoResponse userInfoResponse);


}
